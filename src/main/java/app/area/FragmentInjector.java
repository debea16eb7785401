package app.area;

/**
 * One of the fragment injector types that ViewComponentBase gathers. No fragment base casts its
 * component to it, so it declares no inject method.
 */
public interface FragmentInjector {
}
