package app.patrol.start;

/**
 * The problem sheet's name for the marker detail sheet base; everything lives in BaseBottomSheet0.
 */
public abstract class BaseDetailBottomSheet extends BaseBottomSheet0 {
}
