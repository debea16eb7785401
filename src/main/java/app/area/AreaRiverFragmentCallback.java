package app.area;

/**
 * ComponentDialogFragmentBase casts its generated component to this type to inject.
 */
public interface AreaRiverFragmentCallback {
    void inject(AreaRiverSelectFragment areaRiverSelectFragment);
}
