/*
 * Routes the subscribe, next, error and completion signals of one stream to a target fixed at
 * construction, with the integer type choosing how the target is cast and what each signal does to
 * it. Types 0 and 1 relay to a downstream, 2 to a credential callback, 3 into a blocking queue and
 * 4 to a RetryingObserver. Any other type drives an AccordionSelectionStrategy's view.
 */
package ads

import ad.description.view.DescriptionStatus
import app.common.AlertBuilder
import app.credentials.GetCredentialCallback
import app.notification.ErrorResult
import app.notification.LocalityHeaderState
import app.notification.Sentinels
import app.observers.RetryingObserver
import gms.auth.AccordionSelectionStrategy
import app.translation.TranslationData
import it.mivenia.android.R
import java.util.concurrent.LinkedBlockingQueue

// Forwards events to one of several targets, selected by [type]
class ForwardingObserver : RemoteActivity {
    /**
     * Fixed per instance and switched on by every override, so target must be of the class its
     * branch casts to, or a ClassCastException follows.
     */
    private val type: Int
    private val target: Any

    constructor(target: Any, type: Int) : super() {
        this.type = type
        this.target = target
    }

    constructor(target: GetCredentialCallback) : super() {
        type = 2
        this.target = target
    }

    /**
     * Passes the child to the superclass with true, and wraps it in a RetryingObserver that
     * receives every signal under type 4.
     */
    constructor(child: RemoteActivity) : super(child, true) {
        type = 4
        target = RetryingObserver(child)
    }

    private fun discard(v: Any?) {}

    /**
     * Only type 1 stores the upstream in the target's holder instead of letting the superclass
     * handle it.
     */
    override fun onSubscribe(d: Upstream) {
        when (type) {
            1 -> (target as LocalityHeaderState).upstreamHolder.setUpstream(d)
            else -> super.onSubscribe(d)
        }
    }

    override fun onError(e: Throwable) {
        when (type) {
            0 -> (target as AdInfo).downstream.onError(e)
            1 -> (target as LocalityHeaderState).downstream.onError(e)
            2 -> (target as GetCredentialCallback).onError(e)
            // offer never blocks on a LinkedBlockingQueue, and wrapping the error in ErrorResult
            // lets a consumer tell it apart from a value.
            3 -> (target as LinkedBlockingQueue<Any>).offer(ErrorResult(e))
            4 -> (target as RetryingObserver).onError(e)
            else -> {
                // For any other type, the view is told of the error and then shows a
                // non-cancelable alert with a single OK button.
                val p = target as AccordionSelectionStrategy
                p.view.onTranslationError()
                p.view.let { view ->
                    AlertBuilder(view.context)
                        .setTitle(view.context.getString(R.string.error_ads_on_map_title))
                        .setMessage(view.context.getString(R.string.error_ads_on_map_message))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, null)
                        .create().show()
                }
            }
        }
    }

    override fun onComplete() {
        when (type) {
            0 -> (target as AdInfo).downstream.onComplete()
            1 -> (target as LocalityHeaderState).downstream.onComplete()
            // Type 2 forwards nothing on completion, so its callback hears only onSuccess or
            // onError.
            2 -> target as GetCredentialCallback
            3 -> (target as LinkedBlockingQueue<Any>).offer(Sentinels.COMPLETE)
            4 -> (target as RetryingObserver).onComplete()
            else -> (target as AccordionSelectionStrategy).dispose()
        }
    }

    override fun onNext(t: Any?) {
        when (type) {
            0 -> Unit
            1 -> (target as LocalityHeaderState).downstream.onNext(t)
            2 -> (target as GetCredentialCallback).onSuccess(t)
            // LinkedBlockingQueue rejects null, so a null value is queued as NULL_VALUE.
            3 -> (target as LinkedBlockingQueue<Any>).offer(t ?: Sentinels.NULL_VALUE)
            4 -> (target as RetryingObserver).onNext(t)
            else -> {
                val result = t as TranslationData
                val description = result.description
                val p = target as AccordionSelectionStrategy

                // A blank description such as "  " leaves the ad untouched and hides the
                // translation button. Otherwise the ad takes the text and the status view shows
                // LOADED.
                if (!description.isBlank()) {
                    val ad = p.ad
                    ad.description = description
                    p.view.binding.statusView.setStatus(DescriptionStatus.LOADED)
                } else {
                    p.view.setTranslationButtonVisible(false)
                }
            }
        }
    }
}
