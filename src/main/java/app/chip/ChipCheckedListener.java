/*
 * One checked-change listener serves several unrelated views, picking a branch by kind and casting
 * target to the type that branch expects. Kind 0 updates a chip group's state and then forwards to
 * the chip's own listener. Kind 1 passes the toggle to a filters adapter, kind 2 to an edit-search
 * callback, and kind 3 to report-error scroll events. Every other kind updates the privacy consent
 * of a feedback form.
 */
package app.chip;

import ad.report.errors.AdReportErrorViewModel;
import ad.report.errors.BottomSheetCompanion;
import ad.report.errors.ReportErrorsFragment;
import app.bridge.MultiCallback;
import app.cache.CacheHelper;
import app.callbacks.FiltersAdapter;
import app.feedback.SendFeedbackFragment;
import app.feedback.SendFeedbackViewModel;
import app.help.PrivacyConsentState;
import app.rows.Switch;
import app.widget2.SwitchRowView;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import it.mivenia.android.search.presentation.edit.EditSearchActiveSearchCardBodySection;

import kotlin.jvm.functions.Function1;

import ui.ChipStateHolder;

public final class ChipCheckedListener
implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kind fixes the type that target must have; a mismatch ends in a ClassCastException at the
     * cast in that branch.
     */
    public final int kind;
    public final Object target;

    public ChipCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.target;
        switch (this.kind) {
            // Any kind other than 0 to 3 comes here, so target must be a SendFeedbackFragment; the
            // consent error receives FALSE before the new consent state built from isChecked.
            default: {
                SendFeedbackViewModel viewModel = ((SendFeedbackFragment)target).getViewModel();
                viewModel.privacyConsentError.m(null, Boolean.FALSE);
                viewModel.privacyConsentState.m(null, new PrivacyConsentState(true, isChecked));
                break;
            }
            case 3: {
                BottomSheetCompanion companion = ReportErrorsFragment.Companion;
                AdReportErrorViewModel viewModel = ((ReportErrorsFragment)target).getViewModel();
                // The reason event gets the new checked value, while the detail event is always
                // given FALSE.
                viewModel.shouldScrollToSelectAReasonToReportEvent.m(null, isChecked);
                viewModel.shouldScrollToSelectADetailToReportEvent.m(null, Boolean.FALSE);
                break;
            }
            case 2: {
                Function1 function1 = ((EditSearchActiveSearchCardBodySection)target).onSwitchActiveSearchClickListener;
                // With no callback set, the toggle is ignored.
                if (function1 == null) break;
                function1.invoke(isChecked);
                break;
            }
            case 1: {
                // The listener must be a MultiCallback whose payload is a FiltersAdapter and whose
                // target is a Switch.
                Object listener = ((SwitchRowView)target).checkedChangedListener;
                if (listener == null) break;
                MultiCallback callback = (MultiCallback)listener;
                ((FiltersAdapter)callback.payload).getOnTagAction().invoke((Switch)callback.target, isChecked);
                break;
            }
            case 0: {
                Chip chip = (Chip)target;
                // Group handling comes first: the holder checks or unchecks the chip, passing its
                // required flag, and notifyChanged runs only when that call returns true.
                target = ChipListeners.groupListener(chip);
                if (target != null) {
                    target = (ChipStateHolder)((CacheHelper)target).getTarget();
                    if (isChecked ? ((ChipStateHolder)target).check(chip) : ((ChipStateHolder)target).uncheck(chip, ((ChipStateHolder)target).required)) {
                        ((ChipStateHolder)target).notifyChanged();
                    }
                }
                // Afterwards the chip's own listener, if any, gets the same button and value, so
                // it sees the change after the group does.
                if ((target = ChipListeners.ownListener(chip)) == null) break;
                ((CompoundButton.OnCheckedChangeListener)target).onCheckedChanged(compoundButton, isChecked);
            }
        }
    }
}
