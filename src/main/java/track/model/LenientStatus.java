/*
 * A status check that accepts either code 1 or code 0.
 */
package track.model;

public class LenientStatus {
    public static boolean isRunningOrStopped(int status) {
        return 1 == status || status == 0;
    }
}
