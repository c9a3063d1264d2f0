/*
 * Collects the fragment's flows and applies each emitted value to the screen. Mode 0 handles
 * navigation: EditSearchContext sets the result and presses back. Any other mode treats values as
 * FeedbackUiModel. VisibleUiState updates the consent checkbox, email and description fields,
 * attachment chips and privacy container. CloseScreenEvent navigates away, FeedbackError shows a
 * toast and clears the error, and NoOpEvent does nothing.
 */
package app.feedback

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.navigation.EditSearchContext
import app.ui.controls.ClosableChip
import it.mivenia.android.R
import it.mivenia.android.widget.ImmoCheckBox
import kotlinx.coroutines.flow.FlowCollector
import util.ContextUtils

public class UiStateCollector(
    private val fragment: SendFeedbackFragment,
    private val collectFlow: Int
) : FlowCollector<Any?> {

    public override suspend fun emit(value: Any?) {
        // collectFlow picks the role: 0 for navigation events, any other value for UI models.
        when (this.collectFlow) {
            0 -> {
                if (value == EditSearchContext) {
                    val activity = this.fragment.requireActivity();
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1);
                    activity.onBackPressedDispatcher.onBackPressed();
                }
            }
            else -> {
                // The cast throws if a value that is not a FeedbackUiModel reaches this collector.
                val model = value as FeedbackUiModel;
                if (model is VisibleUiState) {
                    // onRefresh runs on every visible state, before any widget is updated.
                    this.fragment.onRefresh();
                    val binding = this.fragment.binding;

                    val consentCheckbox = binding.privacyConsent.checkBox as ImmoCheckBox;
                    when (model.privacyConsentUiState) {
                        is PrivacyChecked -> {
                            // The checkbox is written only when it differs from the state, so
                            // repeated emissions do not toggle it again.
                            if (!consentCheckbox.isChecked()) {
                                consentCheckbox.setChecked(true);
                            }
                            consentCheckbox.setVisibility(View.VISIBLE);
                        }
                        is PrivacyUnchecked -> {
                            if (consentCheckbox.isChecked()) {
                                consentCheckbox.setChecked(false);
                            }
                            consentCheckbox.setVisibility(View.VISIBLE);
                        }
                        is PrivacyHidden -> {
                            consentCheckbox.setVisibility(View.GONE);
                        }
                        is PrivacyError -> {
                            // The error state shows the checkbox error and leaves visibility
                            // unchanged.
                            consentCheckbox.setErrorShown(true);
                        }
                    }

                    val emailInputLayout = binding.emailInputLayout;
                    // The current layout error decides whether to set or clear it, so the error
                    // text is written once and not on every emission.
                    var showEmailError = emailInputLayout.getError() != null;
                    when (val emailFieldUiState = model.emailFieldUiState) {
                        is EmailEdit -> {
                            if (showEmailError) {
                                emailInputLayout.setError(null);
                            }
                            val newEmail = emailFieldUiState.email;
                            // Text is replaced only when it differs and is non-empty, so an empty
                            // state never wipes the field and the field is not rewritten with its
                            // own text.
                            if (binding.emailEditText.getText().toString() != newEmail && newEmail.length > 0) {
                                binding.emailEditText.setText(newEmail);
                            }
                        }
                        EmailHidden -> {
                            emailInputLayout.setVisibility(View.GONE);
                        }
                        is EmailUnchanged -> {
                            if (!showEmailError) {
                                // EmailUnchanged shows the invalid-email error without touching
                                // the typed text.
                                emailInputLayout.setError(this.fragment.getString(R.string.email_invalid));
                            }
                        }
                    }

                    val attachmentSectionUiState = model.attachmentSectionUiState;
                    when (attachmentSectionUiState) {
                        is FileAttachment -> {
                            // A chip is added only when none exists, so repeated FileAttachment
                            // emissions do not stack chips; a new name while a chip is shown
                            // leaves the old chip.
                            if (binding.attachmentChips.getChildCount() == 0) {
                                val fileName = attachmentSectionUiState.fileName;
                                if (fileName.length > 0) {
                                    binding.attachmentHint.setVisibility(View.GONE);
                                    binding.attachmentChips.setVisibility(View.VISIBLE);
                                    val context = this.fragment.requireContext();
                                    val chip = ClosableChip(context, null, 0x7F04010A);
                                    // -2 is LayoutParams.WRAP_CONTENT for both width and height.
                                    chip.setLayoutParams(LinearLayout.LayoutParams(-2, -2));
                                    chip.applyStyle();
                                    chip.setText(fileName);
                                    val context2 = this.fragment.requireContext();
                                    chip.setChipIcon(ContextUtils.getDrawable(context2, R.drawable.ic_feedback_attachment));
                                    // The close icon uses listener mode 0, which nulls fileState
                                    // and leads to AttachmentCleared, which removes the chip.
                                    chip.setOnCloseIconClickListener(FeedbackClickListener(this.fragment, 0x0));
                                    binding.attachmentChips.addView(chip);
                                }
                            }
                        }
                        is AttachmentCleared -> {
                            // Clearing shows the hint again and removes every chip, so the next
                            // FileAttachment can add a fresh one.
                            binding.attachmentChips.setVisibility(View.GONE);
                            binding.attachmentHint.setVisibility(View.VISIBLE);
                            binding.attachmentChips.removeAllViews();
                        }
                        is AttachmentEmpty -> {
                            // With the type group disabled, both the hint and the chips stay
                            // hidden.
                            binding.attachmentHint.setVisibility(View.GONE);
                            binding.attachmentChips.setVisibility(View.GONE);
                        }
                    }

                    val descriptionLayout = binding.descriptionLayout;
                    var showDescError = descriptionLayout.getError() != null;
                    when (val descriptionFieldUiState = model.descriptionFieldUiState) {
                        is DescriptionEdit -> {
                            if (showDescError) {
                                descriptionLayout.setError(null);
                            }
                            val newDesc = descriptionFieldUiState.description;
                            // After the text is replaced, the cursor is moved to the end, so
                            // further typing appends.
                            if (binding.descriptionEditText.getText().toString() != newDesc && newDesc.length > 0) {
                                binding.descriptionEditText.setText(newDesc);
                                binding.descriptionEditText.setSelection(binding.descriptionEditText.length());
                            }
                        }
                        is DescriptionUnchanged -> {
                            if (!showDescError) {
                                // DescriptionUnchanged shows the empty-description error once,
                                // based on the same check as the email field.
                                descriptionLayout.setError(this.fragment.getString(R.string.feedback_description_empty));
                            }
                        }
                    }

                    // The privacy container is visible only while the feedback type group is
                    // enabled.
                    binding.privacyContainer.setVisibility(
                        when (model.feedbackTypeGroupUiState) {
                            is CheckedFeedbackType -> View.VISIBLE
                            is FeedbackTypeUnset -> View.GONE
                        }
                    );
                } else if (model == CloseScreenEvent) {
                    val activity2 = this.fragment.requireActivity();
                    this.fragment.onNavigate(activity2);
                } else if (model is FeedbackError) {
                    val context3 = this.fragment.requireContext();
                    var errorMsg = model.errorMessage;
                    // An empty error message, as SendFeedbackLambda sets when the exception has
                    // none, falls back to a string resource.
                    if (errorMsg.length == 0) {
                        errorMsg = context3.getString(R.string.measurement_record_text);
                    }
                    Toast.makeText(context3, errorMsg, Toast.LENGTH_LONG).show();
                    // Resetting to null makes the next combination rebuild the visible form
                    // instead of repeating the toast.
                    this.fragment.viewModel.errorMessageState.value = null;
                } else {
                    // NoOpEvent, the initial stateIn value, is ignored; any other model type
                    // throws.
                    if (model != NoOpEvent) {
                        throw NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }
}
