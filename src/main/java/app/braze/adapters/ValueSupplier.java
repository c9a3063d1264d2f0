/*
 * Produces one of several values on demand, with the integer kind chosen at construction deciding
 * which when invoke runs. Some kinds call static factories in the Braze packages, and others build
 * an enum serializer or a regex. Some return fixed log message strings, and a few throw an
 * exception naming a value that was not provided. Nothing is cached, so each invoke for the regex
 * or serializer kinds allocates a new instance.
 */
package app.braze.adapters;

import ad.data.model.VisibilityType;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import serialization.PluginExceptions;

import json.JsonFactory;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 are handled explicitly, and any other value, negatives included, returns
        // the geofences-not-enabled message.
        switch (this.kind) {
            case 0:
                return com.braze.events.a_2.l();
            case 1:
                return com.braze.events.a_2.S();
            case 2:
                return com.braze.events.a_2.T();
            case 3:
                return com.braze.events.a_2.J();
            case 4:
                return com.braze.events.a_2.K();
            case 5:
                return com.braze.events.a_2.P();
            case 6:
                return com.braze.events.a_2.Q();
            case 7:
                return com.braze.events.a_2.Y();
            case 8:
                return com.braze.events.a_2.Z();
            case 9:
                return com.braze.events.d_2.b();
            case 10:
                // The name and annotation arrays both hold three entries side by side, and their
                // order has to line up with the constants from VisibilityType.values().
                return PluginExceptions.createEnumSerializer("it.mivenia.android.ad.data.model.VisibilityType", VisibilityType.values(), new String[]{"exact_location", "approximate_location", "hidden_location"}, new Annotation[][]{null, null, null});
            case 11:
                return JsonFactory.INSTANCE;
            case 12:
                return com.braze.events.internal.dispatchmanager.a.a();
            case 13:
                // Matches a bracketed segment, brackets included. The lazy match makes "[a][b]"
                // yield "[a]" and "[b]" as two matches rather than one span.
                return new Regex("\\[(.*?)]");
            case 14:
                // Lookbehind and lookahead keep the brackets out of the match, so for "[a][b]" the
                // matches are "a" and "b".
                return new Regex("(?<=\\[).+?(?=])");
            case 15:
                // sneakyThrow lets the checked Exception leave invoke, which declares none. Its
                // RuntimeException return type only lets the call follow throw, and it never
                // returns normally.
                throw sneakyThrow(new Exception("LocalOpusColors not provided"));
            case 16:
                throw sneakyThrow(new Exception("LocalOpusShapes not provided"));
            case 17:
                throw sneakyThrow(new Exception("OpusTypography not provided"));
            case 18:
                return "Cannot retrieve bitmap with a blank image url";
            case 19:
                return "Cannot retrieve bitmap with blank image url";
            case 20:
                return "Cache is currently in offline mode. Not downloading bitmap.";
            case 21:
                return com.braze.images.c.a();
            case 22:
                return com.braze.images.d.a();
            case 23:
                return com.braze.images.d.b();
            case 24:
                return com.braze.images.d.c();
            case 25:
                return "Single location request was unsuccessful, not storing last updated time.";
            case 26:
                return "Fine grained location permissions not found. Geofences not enabled.";
            case 27:
                return "Google Play Services not available. Geofences not enabled.";
            case 28:
                return "Deleting locally stored geofences.";
            default:
                return "Braze geofences not enabled. Not requesting geofences.";
        }
    }

    // Throws a checked exception without declaring it, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generics are erased at run time, so this cast does nothing then and the original
        // Throwable is thrown unchanged.
        throw (T) throwable;
    }
}
