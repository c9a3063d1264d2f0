package webview;

/**
 * Injector of the publish web view fragment, implemented by the fragment component; the fragment
 * casts its component to it on the first attach.
 */
public interface WebViewPublishFragmentInjector {
}
