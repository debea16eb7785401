package app.river.locmap.ui;

/**
 * The type InjectableFragmentA hands to InjectedFragmentInjector; a fragment on that base that is
 * injected through it implements this.
 */
public interface InjectedFragment {
}
