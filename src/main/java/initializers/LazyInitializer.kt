package initializers

import app.helpers.MeasureHelper
import app.helpers.SettingsKeys

/**
 * Builds one of the search defaults on first access; [id] picks which one:
 * 6 the user's measure system code, 7 the surface unit symbol of that system,
 * 8 the symbol of the user's currency, 9 the user's currency code.
 */
class LazyInitializer(private val id: Int) : () -> String {

    override fun invoke(): String = when (id) {
        6 -> MeasureHelper.measureCode
        7 -> MeasureHelper.measureSymbol
        8 -> SettingsKeys.getCurrency().symbol
        9 -> SettingsKeys.currencyCode()
        else -> throw IllegalArgumentException("No search default for id $id")
    }
}
