/*
 * Single-method callback that hands an implementer a LocMapFragment instance.
 */
package app.river.locmap.ui;

public interface  LocMapFragmentListener {
    void onFragmentReady(LocMapFragment fragment);
}
