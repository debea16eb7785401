/*
 * No-argument action that ClickUtils runs on a throttled click.
 */
package app.ui.common;

public interface ClickCommand {
    void execute();
}
