package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import it.mivenia.android.feedback.presentation.widget.FeedbackRadioTextGroup;
import it.mivenia.android.widget.FormTextInputEditText;
import it.mivenia.android.widget.FormTextInputLayout;

/**
 * Binding of the send feedback screen: the feedback type, the email and description fields and
 * the send button.
 */
public final class SendFeedbackFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton button;

    public final ChipGroup chipGroup;

    public final AdDetailFormBinding form;

    public final FormTextInputEditText emailInput;

    public final FormTextInputEditText descriptionInput;

    public final LinearLayout layout;

    public final FeedbackRadioTextGroup feedbackTypeGroup;

    public final LinearLayout secondLayout;

    public final NestedScrollView scrollView;

    public final FormTextInputLayout emailLayout;

    public final FormTextInputLayout descriptionLayout;

    public final MaterialToolbar toolbar;

    public SendFeedbackFragmentBinding(LinearLayout rootView, MaterialButton button, ChipGroup chipGroup,
            AdDetailFormBinding form, FormTextInputEditText emailInput, FormTextInputEditText descriptionInput,
            LinearLayout layout, FeedbackRadioTextGroup feedbackTypeGroup, LinearLayout secondLayout,
            NestedScrollView scrollView, FormTextInputLayout emailLayout, FormTextInputLayout descriptionLayout,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.chipGroup = chipGroup;
        this.form = form;
        this.emailInput = emailInput;
        this.descriptionInput = descriptionInput;
        this.layout = layout;
        this.feedbackTypeGroup = feedbackTypeGroup;
        this.secondLayout = secondLayout;
        this.scrollView = scrollView;
        this.emailLayout = emailLayout;
        this.descriptionLayout = descriptionLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The privacy consent part of the form (its check box), as the screen's state collector reads it; same as {@link #form}. */
    public AdDetailFormBinding getPrivacyConsent() {
        return form;
    }

    /** Same as {@link #emailLayout}. */
    public FormTextInputLayout getEmailInputLayout() {
        return emailLayout;
    }

    /** Same as {@link #emailInput}. */
    public FormTextInputEditText getEmailEditText() {
        return emailInput;
    }

    /** Same as {@link #descriptionInput}. */
    public FormTextInputEditText getDescriptionEditText() {
        return descriptionInput;
    }

    /** The chips of the attached file; same as {@link #chipGroup}. */
    public ChipGroup getAttachmentChips() {
        return chipGroup;
    }

    /** What is shown while no file is attached, the button that attaches one; same as {@link #button}. */
    public MaterialButton getAttachmentHint() {
        return button;
    }

    /** The part shown while the form offers its feedback types, their group; same as {@link #feedbackTypeGroup}. */
    public LinearLayout getPrivacyContainer() {
        return feedbackTypeGroup;
    }
}
