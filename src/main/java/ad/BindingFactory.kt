/*
 * Acts as a one-argument function whose behavior depends on mode. Mode 0 accepts a ViewBinding and
 * returns Unit, and any other mode turns a fragment's root view into a RaterDialogBinding. The six
 * view lookups run in a fixed order and stop at the first one that returns null. The variable i
 * always holds the ID of the latest lookup, so the error reports exactly the view that was
 * missing.
 */
package ad

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.RaterDialogBinding
import com.google.android.material.button.MaterialButton
import app.common.CommonUtils
import it.mivenia.android.R

// Mode 0 is a no-op callback; any other mode binds the fragment's view
public class BindingFactory(
    val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Returns Unit in mode 0 and a RaterDialogBinding otherwise; it throws instead of returning
     * null when the layout is incomplete.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if p1 is not a ViewBinding, even though the
                // value is otherwise ignored.
                val it: ViewBinding = p1 as ViewBinding
                return Unit
            }
            else -> {
                val fragment: Fragment = p1 as Fragment
                val view: View = fragment.requireView()
                // i is reassigned before each lookup, so after a failed lookup it still names the
                // view that was not found.
                var i: Int = R.id.binding_factory_int
                val btnClose = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                if (btnClose != null) {
                    i = R.id.binding_factory_view
                    val btnGoodRating = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                    if (btnGoodRating != null) {
                        i = R.id.binding_factory_view_2
                        val btnCancel = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                        if (btnCancel != null) {
                            i = R.id.binding_factory_view_3
                            val btnBadRating = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                            if (btnBadRating != null) {
                                i = R.id.binding_factory_view_4
                                val tvDescription = CommonUtils.findViewInChildren(view, i) as TextView?
                                if (tvDescription != null) {
                                    i = R.id.binding_factory_view_5
                                    val tvTitle = CommonUtils.findViewInChildren(view, i) as TextView?
                                    if (tvTitle != null) {
                                        // The root view must be a LinearLayout; any other root
                                        // type throws ClassCastException here.
                                        return RaterDialogBinding(
                                            view as LinearLayout,
                                            btnClose,
                                            btnGoodRating,
                                            btnCancel,
                                            btnBadRating
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if the close button is
                // found but binding_factory_view is missing, i equals R.id.binding_factory_view
                // and that resource name appears in the message.
                val resourceName: String = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    public companion object {
        /**
         * A shared mode-0 instance, passed where a callback that ignores its ViewBinding is
         * needed.
         */
        public val noOp: BindingFactory = BindingFactory(0)
    }
}
