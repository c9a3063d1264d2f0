/*
 * Base for the app's activities. It wraps the base context with the current locale, keeps only
 * uiMode from an override configuration, and can apply a stored debug theme before creation. After
 * super.onCreate it runs setUp, which inflates the layout unless getLayoutId returns NO_LAYOUT,
 * then calls setupObservers and then init.
 */
package app.main

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import app.helpers.LocaleProvider
import app.usecase.AppServiceLocator

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity() {

    companion object {
        const val NO_LAYOUT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val config = AppServiceLocator.getConfig()
        // setTheme has to run before super.onCreate and before any view is inflated to take
        // effect, so the debug theme is chosen first.
        if (config.isDebugThemeEnabled()) {
            val prefs = getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
            val themeResId = prefs.getInt("debug_theme_res_id", 0)
            setTheme(themeResId)
        }
        super.onCreate(savedInstanceState)
        setUp(savedInstanceState)
    }

    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let { config ->
            val uiMode = config.uiMode
            // The override takes every field of the base context's configuration, so only its own
            // uiMode survives from what was passed in.
            config.setTo(baseContext.resources.configuration)
            config.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reading the provider fails fast if it has not been initialized yet.
        ev?.let { AppServiceLocator.provider }
        return super.dispatchTouchEvent(ev)
    }

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleProvider.wrapContext(
                newBase,
                LocaleProvider.currentLocale()
            )
        )
    }

    open fun setUp(savedInstanceState: Bundle?) {
        val layoutId = getLayoutId()
        if (layoutId != NO_LAYOUT) {
            setContentView(layoutId)
        }
        setupObservers()
        init(savedInstanceState)
    }

    abstract fun getLayoutId(): Int

    abstract fun setupObservers()

    abstract fun init(savedInstanceState: Bundle?)

}
