package appcompat

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The settings of an alert dialog being built by [builder], under the names the screens set them
 * by: each one set goes straight to the builder, so the dialog it creates shows them.
 */
class AlertParams private constructor(builder: AlertDialog.Builder) {

    // Held weakly so that the map entry keyed by the builder can be cleared once the builder is dropped.
    private val builderRef = WeakReference(builder)

    private val builder: AlertDialog.Builder
        get() = builderRef.get()!!

    /** The context the dialog is built in; texts are read from its resources. */
    val context: Context
        get() = builder.context

    var title: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var message: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }

    var positiveButtonText: CharSequence? = null
        set(value) {
            field = value
            builder.setPositiveButton(value, positiveButtonListener)
        }

    var positiveButtonListener: DialogInterface.OnClickListener? = null
        set(value) {
            field = value
            builder.setPositiveButton(positiveButtonText, value)
        }

    var negativeButtonText: CharSequence? = null
        set(value) {
            field = value
            builder.setNegativeButton(value, negativeButtonListener)
        }

    var negativeButtonListener: DialogInterface.OnClickListener? = null
        set(value) {
            field = value
            builder.setNegativeButton(negativeButtonText, value)
        }

    /** Whether back and taps outside close the dialog; true until set. */
    var cancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }

    companion object {
        private val paramsByBuilder = WeakHashMap<AlertDialog.Builder, AlertParams>()

        /** The settings of [builder]: the same object each time for one builder. */
        @JvmStatic
        fun of(builder: AlertDialog.Builder): AlertParams =
            synchronized(paramsByBuilder) { paramsByBuilder.getOrPut(builder) { AlertParams(builder) } }
    }
}
