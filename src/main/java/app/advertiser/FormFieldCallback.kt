package app.advertiser

import app.feedback.SendFeedbackViewModel
import app.help.HelpReason

/**
 * A form field's change callback, bound to the [receiver]'s method named [name] (of [owner], with
 * JVM [signature], taking [arity] arguments; [flags] as a function reference holds them); [kind]
 * selects the method. Kind 7 is SendFeedbackViewModel.updateFeedback, told of the feedback reason
 * checked.
 */
class FormFieldCallback(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> (receiver as SendFeedbackViewModel).updateFeedback(p1 as HelpReason)
            else -> throw IllegalArgumentException("No form field callback of kind $kind")
        }
    }
}
