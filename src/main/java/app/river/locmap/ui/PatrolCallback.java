/*
 * Single-method callback that receives a chosen fragment instance.
 */
package app.river.locmap.ui;

public interface PatrolCallback {
    void onItemChosen(LocMapFragment2 fragment);
}
