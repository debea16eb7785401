package app.patrol.start;

/**
 * One of the fragment injector types that ViewComponentBase gathers. No fragment base of this
 * package casts its component to it, so it declares no inject method.
 */
public interface PatrolMapFragmentInjector {
}
