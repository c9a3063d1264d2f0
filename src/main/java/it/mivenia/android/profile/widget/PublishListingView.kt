/*
 * A frame that holds the publish button and forwards its clicks to a replaceable listener.
 */
package it.mivenia.android.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.PublishListingViewBinding
import listing.PublishListingListener

class PublishListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = PublishListingViewBinding.inflate(LayoutInflater.from(context), this)

    var publishListener: PublishListingListener? = null

    init {
        // The listener is read at click time, so replacing or clearing publishListener later takes
        // effect, and a null listener just ignores the click.
        binding.btnPublish.setOnClickListener {
            publishListener?.onPublishClick()
        }
    }

    /**
     * Has the same effect as assigning publishListener directly.
     */
    fun setOnPublishClickListener(listener: PublishListingListener?) {
        publishListener = listener
    }
}
