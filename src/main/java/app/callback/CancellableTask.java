/*
 * Contract for work started by execute and stoppable through cancel.
 */
package app.callback;

public interface CancellableTask {
    void execute();

    void cancel();
}
