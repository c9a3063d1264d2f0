package telretro

import app.analytics2.AnalyticsManager
import io.sentry.internal.debugmeta.c_2
import org.json.JSONObject
import proposalstate.AdPriceProposalState
import remoteconfig.RemoteConfigFlagsProvider
import java.text.NumberFormat

/*
 * The texts of the price proposal screen ([PhoneNumberFormatter]) and the allowed deviations of a
 * proposed price from the ad's price, as the screen's view model reads them.
 */

/**
 * The text of kind [kind] for the price proposal of [proposal]: 13 the title, 14 the rule under
 * it, 16 the field's hint (the ad's price), 17 the error of a price under the lower bound, 18 the
 * error of a price over the upper bound. [label] names the text for the logs; null for any other
 * kind.
 */
internal fun AnalyticsManager.Companion.getPlaceholder(kind: Int, proposal: AdPriceProposalState, label: String): String? {
    val price = NumberFormat.getIntegerInstance().format(proposal.releaseDate)
    return when (kind) {
        13 -> "Propose a price"
        14 -> "Offer the advertiser the price you would pay: it can differ from the asking price only within the allowed range."
        16 -> "Asking price: $price €"
        17 -> "The price proposed is too low compared with the asking price ($price €)"
        18 -> "The price proposed is too high compared with the asking price ($price €)"
        else -> {
            logging.Logger.w("PriceProposalTexts", "No text of kind $kind ($label)")
            null
        }
    }
}

/**
 * The allowed deviations of a proposed price, one per contract type, as fractions of the price
 * (0.2 allows 20% under and over it).
 */
class PriceDeviations(private val deviations: Map<String, Any?>) {

    /** The deviations by contract type. */
    fun b(): Map<String, Any?> = deviations
}

/**
 * The price deviations of the app's remote config (the chained flags of this holder): the JSON
 * object of contract type to deviation under "price_proposal_deviations", from the first provider
 * holding it; none when no provider holds it or it cannot be read, so that a proposal must match
 * the asking price.
 */
fun c_2.f(): PriceDeviations {
    val json = (b as List<*>).firstNotNullOfOrNull { (it as RemoteConfigFlagsProvider).getString("price_proposal_deviations") }
        ?: return PriceDeviations(emptyMap())
    val deviations = runCatching {
        val jsonObject = JSONObject(json)
        jsonObject.keys().asSequence().associateWith { key -> jsonObject.optDouble(key).takeUnless { it.isNaN() } }
    }.getOrDefault(emptyMap())
    return PriceDeviations(deviations)
}
