package app.summary

import android.content.Context
import app.helpers.MeasureHelper
import app.helpers.SettingsKeys
import app.json.GsonHolder
import app.logging2.Logger2
import app.usecase.AppServiceLocator
import com.fenrorix.android.FenroRixApplication
import java.text.NumberFormat
import java.util.Locale

class LocalizedFormatter(
    val context: Context,
    val serializer: GsonHolder,
    val logger: Logger2
) {
    fun getStringResource(resId: Int): String {
        return context.getString(resId)
    }
    
    /**
     * Casts the service locator's provider to FenroRixApplication, so it throws
     * ClassCastException if the provider is any other type.
     */
    fun getProviderList(): List<ad.mapping.SortOrderItem> {
        val app = AppServiceLocator.provider as FenroRixApplication
        return app.createDataSources().providers
    }
    
    fun getUnitLabels(): Map<String, String> {
        return mapOf(
            "measure_area" to MeasureHelper.getMeasureSymbol(),
            "currency_symbol" to SettingsKeys.getCurrency().symbol,
            "measure" to MeasureHelper.getMeasureCode(),
            "currency" to SettingsKeys.getCurrencyCode()
        )
    }
    
    fun formatNumber(value: String): Map<String, String> {
        val locale = Locale.getDefault()
        // Arabic locales are formatted with Latin digits
        val formatter = if (locale.language == "ar") {
            NumberFormat.getInstance(Locale.US)
        } else {
            NumberFormat.getInstance(locale)
        }
        // Whole numbers only; the formatter's default half-even rounding applies.
        formatter.maximumFractionDigits = 0
        val formatted = formatter.format(value.toDouble())
        return mapOf("value" to value, "formatted" to formatted)
    }

    /** Same as [getStringResource], as the property mapping calls it. */
    fun getString(resId: Int): String = getStringResource(resId)

    /** Same as [formatNumber], as the property mapping formats prices with it. */
    fun formatPrice(value: String): Map<String, String> = formatNumber(value)

    /** Same as [getUnitLabels], as the property mapping reads the currency symbol from it. */
    fun getCurrencyInfo(): Map<String, String> = getUnitLabels()

    /** Same as [getUnitLabels], as the share model reads the currency and area symbols from it. */
    fun getSettings(): Map<String, String> = getUnitLabels()

    /** Same as [formatNumber], as the share model formats prices and surfaces with it. */
    fun format(value: String): Map<String, String> = formatNumber(value)
}
