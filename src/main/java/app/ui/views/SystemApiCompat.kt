/*
 * Wraps platform calls from newer API levels behind plain methods, each doing one lookup on its
 * argument. Parameters declared nullable are forced with !!, so null throws NullPointerException;
 * the Icon getters take Any and cast it, so a non-Icon throws ClassCastException.
 */
package app.ui.views

import android.app.Application
import android.app.job.JobParameters
import android.content.pm.PackageInfo
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.net.Network
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.PrecomputedText
import android.view.DisplayCutout
import android.view.ViewConfiguration
import android.widget.TextView
import text.CompatTextView

object SystemApiCompat {
    fun getDigitStrings(decimalFormatSymbols: DecimalFormatSymbols): Array<String> {
        return decimalFormatSymbols.digitStrings
    }

    fun getTextMetricsParams(precomputedText: CompatTextView): PrecomputedText.Params {
        return precomputedText.textMetricsParams
    }

    fun getSafeInsetBottom(displayCutout: DisplayCutout?): Int {
        return displayCutout!!.safeInsetBottom
    }

    fun getSafeInsetLeft(displayCutout: DisplayCutout?): Int {
        return displayCutout!!.safeInsetLeft
    }

    fun getSafeInsetRight(displayCutout: DisplayCutout?): Int {
        return displayCutout!!.safeInsetRight
    }

    fun getSafeInsetTop(displayCutout: DisplayCutout?): Int {
        return displayCutout!!.safeInsetTop
    }

    fun setFirstBaselineToTopHeight(textView: TextView, height: Int) {
        textView.setFirstBaselineToTopHeight(height)
    }

    fun getScaledHoverSlop(configuration: ViewConfiguration): Int {
        return configuration.scaledHoverSlop
    }

    fun createAsyncHandler(looper: Looper): Handler {
        // Handler.createAsync makes a Handler whose messages are asynchronous, so they are not
        // held back by synchronization barriers.
        return Handler.createAsync(looper)
    }

    fun createHandler(looper: Looper): Handler {
        return Handler.createAsync(looper)
    }

    fun getNetwork(
        jobParameters: JobParameters?): Network? {
        return jobParameters!!.network
    }

    fun getProcessName2(): String {
        // Application.getProcessName reports the name of the current process.
        return Application.getProcessName()
    }

    fun getShouldShowMenuShortcutsWhenKeyboardPresent(viewConfiguration: ViewConfiguration): Boolean {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent()
    }

    fun getIconResPackage(`object`: Any): String? {
        // The platform throws IllegalStateException for this getter unless the icon is a resource
        // icon; getIconResId follows the same rule.
        return (`object` as Icon).resPackage
    }

    fun getIconType(`object`: Any): Int {
        return (`object` as Icon).type
    }

    fun getLongVersionCode(packageInfo: PackageInfo?): Long {
        // longVersionCode holds versionCodeMajor in the high 32 bits and versionCode in the low 32
        // bits.
        return packageInfo!!.longVersionCode
    }

    fun getIconUri(`object`: Any): Uri? {
        // The platform allows uri only on URI-based icons and throws IllegalStateException for
        // other types.
        return (`object` as Icon).uri
    }

    fun getIconResId(`object`: Any): Int {
        return (`object` as Icon).resId
    }
}
