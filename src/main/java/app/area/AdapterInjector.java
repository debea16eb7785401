package app.area;

/**
 * ComponentFragmentBase casts its generated component to this type to inject.
 */
public interface AdapterInjector {
    void inject(AreaDataFragment areaDataFragment);
}
