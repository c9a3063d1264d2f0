/*
 * Provides the two functions handed to the sheet's view-binding delegate. Kind 0 accepts an
 * ArgumentBundle and returns Unit. Any other kind binds a fragment's root view into a
 * FeedbackBinding by looking up four required child views by id, and it throws
 * NullPointerException naming the first id that is missing.
 */
package app.ui.controls

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.FeedbackBinding
import app.ui.common.ArgumentBundle
import it.mivenia.android.R

class FeedbackBindingFactory(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> { p1 as ArgumentBundle; Unit }
            else -> {
                val fragment = p1 as Fragment
                val rootView = fragment.requireView()
                // Holds the id currently being looked up, assigned through also, so the error
                // message can name the resource that was not found.
                var id: Int
                val animation = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.animation.also { id = it }) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
                val message = ViewBindings.findChildViewById<TextView>(rootView, R.id.message.also { id = it }) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
                val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title.also { id = it }) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
                // safe_area is looked up only so that its absence throws, and it is not passed to
                // FeedbackBinding.
                val safeArea = ViewBindings.findChildViewById<View>(rootView, R.id.safe_area.also { id = it }) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
                // The fragment's root view must be a FrameLayout, or the cast throws.
                FeedbackBinding(rootView as FrameLayout, animation, message, title)
            }
        }
    }

    companion object {
        val INSTANCE = FeedbackBindingFactory(0)
    }
}
