/*
 * Supplies values on demand through a no-argument Kotlin function whose single selector, fixed at
 * construction, picks what invoke returns. Depending on the selector, it calls static factories in
 * the outgoing-model and response packages, or returns the shared Unit singleton, null, fixed
 * message text or a new NamedValue. Three selectors build serializers for messaging enums from
 * their constants and serial names.
 */
package app.braze.deferred2;

import com.braze.models.outgoing.d;
import com.braze.models.outgoing.h;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.models.response.m;

import it.mivenia.android.messaging.data.model.MessageStatus;
import it.mivenia.android.messaging.data.model.MessageThreadStatusType;
import it.mivenia.android.messaging.data.model.ParticipantType;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.PluginExceptions;

import model.NamedValue;

public final class ModelDeferredCall implements Function0 {
    /**
     * Only 0 through 28 have their own case; every other value, negative ones too, yields the
     * ParticipantType result.
     */
    public final int selector;

    public ModelDeferredCall(int $selector) {
        this.selector = $selector;
    }

    // The selector picks which value is produced.
    @Override
    public Object invoke() {
        switch (selector) {
            case 0:
                return d.a();
            case 1:
                return d.b();
            case 2:
                return h.c();
            case 3:
                // A new instance is made on each invoke, unlike the Unit branches, which always
                // hand back the same shared object.
                return new NamedValue();
            case 4:
                return com.braze.models.outgoing.event.a_2.b();
            case 5:
                return com.braze.models.outgoing.event.a_2.q("feed_displayed");
            case 6:
                return com.braze.models.outgoing.event.a_2.c();
            case 7:
                return com.braze.models.outgoing.event.b.c();
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Callers must accept a null result from this selector.
                return null;
            case 15:
                // Selectors 15 and 16 bind no value, so the same constant text comes back every
                // time.
                return "Failed to parse action field long. Returning default.";
            case 16:
                return "Failed to parse action field boolean. Returning default.";
            case 17:
                return m.d();
            case 18:
                return m.i();
            case 19:
                return m.h();
            case 20:
                return m.f();
            case 21:
                return m.e();
            case 22:
                return m.b();
            case 23:
                return m.c();
            case 24:
                return m.a();
            case 25:
                return m.g();
            case 26:
                return Unit.INSTANCE;
            case 27:
                // The two arrays run parallel, two serial names and one null annotation slot for
                // each, passed alongside MessageStatus.values(); keep their lengths and order in
                // step with the enum's constants whenever it changes.
                return PluginExceptions.d(
                        "it.mivenia.android.messaging.data.model.MessageStatus",
                        MessageStatus.values(),
                        new String[]{"read", "not-read"},
                        new Annotation[][]{null, null});
            case 28:
                // Same pattern with six serial names, lowercase and hyphenated as in phone-only,
                // and six matching null annotation slots.
                return PluginExceptions.d(
                        "it.mivenia.android.messaging.data.model.MessageThreadStatusType",
                        MessageThreadStatusType.values(),
                        new String[]{"active", "blocked", "offensive", "other", "fraud", "phone-only"},
                        new Annotation[][]{null, null, null, null, null, null});
            default:
                // Also reached for any unmatched selector; these three names are uppercase, unlike
                // the names in the two branches above.
                return PluginExceptions.d(
                        "it.mivenia.android.messaging.data.model.ParticipantType",
                        ParticipantType.values(),
                        new String[]{"PRIVATE", "AGENT", "AGENCY"},
                        new Annotation[][]{null, null, null});
        }
    }
}
