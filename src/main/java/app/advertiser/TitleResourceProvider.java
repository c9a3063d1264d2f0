package app.advertiser;

import model.ContactArguments;

import kotlin.jvm.functions.Function0;

public final class TitleResourceProvider
implements Function0 {
    public final int kind;
    public final ContactAdvertiserViewModel host;

    /**
     * kind selects which title resource invoke returns.
     */
    public TitleResourceProvider(ContactAdvertiserViewModel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // When a preset is present it always wins; otherwise the result depends on the enabled
            // setting and whether a selection exists.
            case 0: {
                ContactArguments arguments = this.host.getArguments();
                return arguments.preset != null ? 2132017954 : (arguments.settings.enabled && arguments.selection != null ? 2132018017 : (arguments.settings.enabled ? 2132017453 : 2132017454));
            }
        }
        ContactArguments arguments = this.host.getArguments();
        // Any kind other than 0 lands here. The selection-based resource is used only when
        // settings are enabled and a selection exists.
        return !arguments.settings.enabled || arguments.selection == null ? (arguments.preset != null ? 2132017680 : 2132017679) : 2132017681;
    }
}
