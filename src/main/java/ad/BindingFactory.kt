package ad

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding.RaterDialogBinding
import bundle.ArgumentBundle
import com.google.android.material.button.MaterialButton
import app.common.CommonUtils

// Mode 0 is a no-op callback; any other mode binds the fragment's view
public class BindingFactory(
    val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Mode 0 ignores its argument apart from the cast and returns Unit; any other mode expects a
     * Fragment whose view already exists.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val it: ArgumentBundle = p1 as ArgumentBundle
                return Unit
            }
            else -> {
                val fragment: Fragment = p1 as Fragment
                val view: View = fragment.requireView()
                // The lookups run in order and stop at the first missing view; i keeps the ID of
                // that view so the error below can name it.
                var i: Int = 2131427624
                val btnClose = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                if (btnClose != null) {
                    i = 2131427648
                    val btnGoodRating = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                    if (btnGoodRating != null) {
                        i = 2131427650
                        val btnCancel = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                        if (btnCancel != null) {
                            i = 2131427672
                            val btnBadRating = CommonUtils.findViewInChildren(view, i) as MaterialButton?
                            if (btnBadRating != null) {
                                i = 2131429063
                                val tvDescription = CommonUtils.findViewInChildren(view, i) as TextView?
                                if (tvDescription != null) {
                                    i = 2131429064
                                    val tvTitle = CommonUtils.findViewInChildren(view, i) as TextView?
                                    if (tvTitle != null) {
                                        // The description and title views are required to be
                                        // present but are not passed to the binding.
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
                // Reached only when one lookup returned null, so i holds the failing ID and
                // getResourceName turns it into a readable name.
                val resourceName: String = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    public companion object {
        /**
         * Shared mode-0 instance passed as the second callback to the view-binding delegate.
         */
        public val noOp: BindingFactory = BindingFactory(0)
    }
}
