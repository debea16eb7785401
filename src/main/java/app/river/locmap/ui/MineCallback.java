/*
 * Single-method callback that receives a MineFragment through onAttach.
 */
package app.river.locmap.ui;

public interface MineCallback {
    void onAttach(MineFragment mineFragment);
}
