/*
 * Callback with one method for confirmation and one for submitted text.
 */
package app.base.ui;

public interface ClickCallback {
    void onConfirm();
    void onInput(String data);
}
