package app.river.locmap.ui;

/**
 * Injector that InjectableFragmentA casts the fragment component to.
 */
public interface InjectedFragmentInjector {
    void inject(InjectedFragment fragment);
}
