/*
 * Routes a switch's checked change to one of four optional callbacks on an
 * EditSearchAlertsCardBodySection, chosen by classId: 0 goes to push, 1 to email, 2 to immediate,
 * and any other value to daily. The new checked state is boxed and passed as the callback's only
 * argument.
 */
package app.search.alerts;

import android.widget.CompoundButton;

import it.mivenia.android.search.presentation.edit.EditSearchAlertsCardBodySection;

import kotlin.jvm.functions.Function1;

public final class SectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int classId;
    public final EditSearchAlertsCardBodySection section;

    public SectionCheckedListener(EditSearchAlertsCardBodySection editSearchAlertsCardBodySection, int i) {
        this.classId = i;
        this.section = editSearchAlertsCardBodySection;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Each callback field is read when the event fires, not at construction, so a listener
        // assigned to the section after this object is attached still receives changes. While a
        // field is null, the change is dropped silently.
        switch (this.classId) {
            case 0:
                Function1 pushListener = this.section.onSwitchPushClickListener;
                if (pushListener != null) {
                    pushListener.invoke(Boolean.valueOf(z));
                    return;
                }
                return;
            case 1:
                Function1 emailListener = this.section.onSwitchEmailClickListener;
                if (emailListener != null) {
                    emailListener.invoke(Boolean.valueOf(z));
                    return;
                }
                return;
            case 2:
                Function1 immediateListener = this.section.onSwitchImmediateClickListener;
                if (immediateListener != null) {
                    immediateListener.invoke(Boolean.valueOf(z));
                    return;
                }
                return;
            default:
                Function1 dailyListener = this.section.onSwitchDailyClickListener;
                if (dailyListener != null) {
                    dailyListener.invoke(Boolean.valueOf(z));
                    return;
                }
                return;
        }
    }
}
