package webview;

/**
 * Injector of the web view fragment, implemented by the fragment component.
 */
public interface WebViewFragmentInjector {
}
