/*
 * Lets a component inject dependencies into a SelectAreaFragment.
 */
package app.area;

public interface SelectAreaFragmentInjector {
    void inject(SelectAreaFragment selectAreaFragment);
}
