/*
 * A status check that accepts only code 1 and rejects 0.
 */
package track.model;

public class StrictStatus {
    public static boolean isRunning(int status) {
        return 1 == status;
    }
}
