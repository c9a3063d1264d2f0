/*
 * Supplies the string resource for a contact screen title from the view model's current arguments,
 * read on each invoke. The two kinds rank the preset, settings and selection differently.
 */
package app.advertiser;

import it.mivenia.android.R;
import model.ContactArguments;

import kotlin.jvm.functions.Function0;

public final class TitleResourceProvider
implements Function0 {
    public final int kind;
    public final ContactAdvertiserViewModel host;

    public TitleResourceProvider(ContactAdvertiserViewModel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                ContactArguments arguments = this.host.getArguments();
                // A non-null preset wins first. Next, enabled settings with a selection give the
                // settings title, enabled settings alone give the enabled title, and anything else
                // gives the default.
                return arguments.preset != null ? R.string.contact_preset_request_title : (arguments.settings.enabled && arguments.selection != null ? R.string.contact_settings_title : (arguments.settings.enabled ? R.string.contact_title_enabled : R.string.contact_title_default));
            }
        }
        ContactArguments arguments = this.host.getArguments();
        // Enabled settings with a non-null selection give the selection title. Otherwise a
        // non-null preset gives the preset title, else contact_advertiser.
        return !arguments.settings.enabled || arguments.selection == null ? (arguments.preset != null ? R.string.contact_preset_title : R.string.contact_advertiser) : R.string.contact_selection_title;
    }
}
