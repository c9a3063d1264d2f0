package app.web

/**
 * The steps a web view screen fills in for [WebViewBaseFragment]; each has a default, so a
 * screen overrides only what it needs. Some screens name the steps differently (readArguments,
 * attachJsBridge, trackScreen, isToolbarVisible); the base steps run those by default.
 */
interface WebViewHooks {

    /**
     * Called first in onViewCreated, before the toolbar is set up; by default reads the arguments,
     * then sets up the observers and the listeners.
     */
    fun initViews() = onViewCreated2()

    /**
     * Same step as [initViews], under the name some screens use: reads the arguments, then sets up
     * the observers and the listeners.
     */
    fun onViewCreated2() {
        readArguments()
        setupObservers()
        setupListeners()
    }

    /** Reads what the screen needs from its arguments. */
    fun readArguments() = Unit

    /** Starts collecting the screen's state. */
    fun setupObservers() = Unit

    /** Sets the screen's click and input listeners. */
    fun setupListeners() = Unit

    /**
     * Whether the screen takes the back key itself; while false, the back key goes back in the
     * page history (see [BoardListener]).
     */
    fun isBackHandled(): Boolean = handlesBackNavigation()

    /** Same as [isBackHandled], under the name the sell screen uses. */
    fun handlesBackNavigation(): Boolean = !canGoBack()

    /** Whether the back key may take the page back in its history; the opposite of [isBackHandled]. */
    fun canGoBack(): Boolean = true

    /** Runs after the back key took the page back in its history. */
    fun onGoBack() = Unit

    /** The layout inflated into the toolbar stub; 0 (none) shows the error layout instead. */
    fun getLayoutResId(): Int = getContentLayout()

    /** Same as [getLayoutResId], under the name the virtual tour uses. */
    fun getContentLayout(): Int = 0

    /** Adds the page's JavaScript interfaces to the web view, before the first load. */
    fun addJsBridge() = attachJsBridge()

    /** Same step as [addJsBridge], under the name some screens use. */
    fun attachJsBridge() = setupWebView()

    /** Same step as [addJsBridge], under the name the home and sell screens use. */
    fun setupWebView() = addJavascriptInterface()

    /** Same step as [addJsBridge], under the name the profile screen uses. */
    fun addJavascriptInterface() = setupWebBridge()

    /** Same step as [addJsBridge], under the name the virtual tour uses. */
    fun setupWebBridge() = Unit

    /** Whether the app's bottom bar stays shown under the web view; the home page hides it. */
    fun shouldShowBottomBar(): Boolean = true

    /** Sends the screen's page view to analytics; called on every resume, after [onResume2]. */
    fun trackMortgageView() {
        onResume2()
        trackScreen()
    }

    /** Runs on every resume of the screen, before its page view is sent. */
    fun onResume2() = onViewReady()

    /** Same step as [onResume2], under the name the sell screen uses. */
    fun onViewReady() = onShowWebView()

    /** Same step as [onResume2], under the name the profile screen uses: the page is shown again. */
    fun onShowWebView() = Unit

    /**
     * Same step as [trackMortgageView], under the name some screens use: sends [trackPage] when
     * the page [isTrackable].
     */
    fun trackScreen() {
        if (isTrackable()) trackPage()
    }

    /** Whether the page sends a page view; none does unless it says so. */
    fun isTrackable(): Boolean = false

    /** Sends the page view of the page shown. */
    fun trackPage() = Unit

    /** Whether the toolbar is shown above the web view. */
    fun isToolbarEnabled(): Boolean = isToolbarVisible()

    /** Same as [isToolbarEnabled], under the name some screens use; hidden by default. */
    fun isToolbarVisible(): Boolean = shouldShowToolbar()

    /** Same as [isToolbarVisible], under the name the virtual tour uses. */
    fun shouldShowToolbar(): Boolean = false

    /** Runs each time the screen pauses. */
    fun onPauseHook() = Unit

    /** Runs when the screen's view is destroyed, after the web view is released. */
    fun onDestroyViewHook() = Unit

    /** The string resource of the page's title, resolved from its url; 0 when it has none. */
    fun getTitleRes(): Int = getTitleResId()

    /** Same as [getTitleRes], under the name the profile screen uses. */
    fun getTitleResId(): Int = getPageType()

    /** Same as [getTitleRes], under the name some screens use; 0 when the page has none. */
    fun getPageType(): Int = getScreenId()

    /** Same as [getPageType], under the name the home screen uses; 0 when the page has none. */
    fun getScreenId(): Int = themeResId

    /** Same as [getScreenId], under the name the sell screen uses; 0 when the page has none. */
    val themeResId: Int
        get() = 0
}
