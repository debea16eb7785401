package app.area;

import app.patrol.start.BaseBottomSheet0;

/**
 * The area picker's base: the same injected bottom sheet as the marker detail sheets.
 */
public abstract class HiltBaseFragment extends BaseBottomSheet0 {
}
