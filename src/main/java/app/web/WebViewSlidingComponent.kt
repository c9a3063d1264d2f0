package app.web

/**
 * Injection entry of the sliding web view activity, implemented by the component Hilt generates
 * for it; the activity casts its generated component to this type when it is injected.
 */
interface WebViewSlidingComponent
