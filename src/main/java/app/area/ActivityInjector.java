package app.area;

/**
 * An activity injector type that InjectorRegistry implements; no screen of this tree casts its component
 * to it, so it declares nothing.
 */
public interface ActivityInjector {
}
