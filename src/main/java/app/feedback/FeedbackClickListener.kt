package app.feedback

import android.view.View
import analytics.event.AttachmentFeedbackModalEvent

/**
 * One click listener shared by several buttons; buttonType selects the action, and any unknown
 * value acts as back.
 */
public class FeedbackClickListener(
    private val fragment: SendFeedbackFragment,
    private val buttonType: Int
) : View.OnClickListener {

    public override fun onClick(view: View) {
        when (this.buttonType) {
            0 -> {
                // Clearing the file flow makes the next state AttachmentCleared, which removes the
                // chip.
                this.fragment.viewModel.fileState.value = null;
                return
            }
            1 -> {
                this.fragment.viewModel.eventBus.trackEvent(
                    AttachmentFeedbackModalEvent.instance
                );
                // Opens the content picker limited to image MIME types.
                this.fragment.resultLauncher.a("image/*", null);
                return
            }
            2 -> {
                this.fragment.sendFeedback();
                return
            }
            else -> {
                this.fragment.requireActivity().onBackPressed();
                return
            }
        }
    }
}
