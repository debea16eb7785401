/*
 * Declares what each base screen supplies for data binding.
 */
package app.base.ui;

public interface BaseView<VM extends BaseViewModel> {

    int initContentView();

    VM initViewModel();

    int initVariableId();


}
