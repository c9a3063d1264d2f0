/*
 * Wraps one of three behaviours behind a single one-argument function, chosen by kind. It either
 * passes the input to a stored function, draws a border on a Modifier with the stored shape and
 * adId, or turns an AdResponse into an AdResult through the state's loader.
 */
package ad2

import ad.data.model.AdResponse
import ads.AdResult
import app.ui.format.Modifier
import app.ui.modifier.border
import app.ui.shape.CornerShape
import app.ui.theme.BorderWidth

class AdFunctionAdapter private constructor(
    val kind: Int,
    val owner: Any,
    val adId: Long
) : Function1<Any?, Any?> {

    constructor(adId: Long, shape: CornerShape) : this(1, shape, adId)

    constructor(state: AgencyDetailLoadingState, adId: Long) : this(0, state, adId)

    /**
     * A step of an ad task's stream: [function] runs on each input; [index] only tells the call
     * sites apart.
     */
    constructor(function: (Any?) -> Any?, index: Int) : this(KIND_FUNCTION, function, index.toLong())

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? {
        // Checked first so the function kind, -1, never reaches the nonzero border branch below.
        if (this.kind == KIND_FUNCTION) {
            return (owner as (Any?) -> Any?)(input)
        }
        if (this.kind != 0) {
            val arg = input as Modifier
            return arg.border(BorderWidth, adId, owner as CornerShape)
        }

        // Kind 0: the cast to DefaultAdLoader throws ClassCastException if the state holds another
        // loader type.
        val adResponse = input as AdResponse
        val model = (owner as AgencyDetailLoadingState).adLoader as DefaultAdLoader
        return AdResult.from(
            Collector(
                adResponse,
                model,
                adId,
                true,
                false
            )
        )
    }

    private companion object {
        const val KIND_FUNCTION = -1
    }
}
