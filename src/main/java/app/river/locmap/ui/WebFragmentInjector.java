/*
 * Injection entry point that fills a WebViewFragment's members; InjectableFragmentD calls it.
 */
package app.river.locmap.ui;

public interface WebFragmentInjector {
    void inject(WebViewFragment fragment);
}
