/*
 * Packs many parameterless value producers into one Function0 type. The int fixed at construction
 * picks, on each invoke, one of three kinds of result: a static call on one of several manager or
 * model classes, the Kotlin Unit singleton, or one of two constant messages. Only the selector is
 * stored, so an instance stays bound to one branch, and the delegated call runs again on every
 * invoke rather than being cached.
 */
package app.braze.callbacks;

import com.braze.managers.s0_2;
import com.braze.managers.t0_2;
import com.braze.managers.t_2;
import com.braze.managers.v_2;
import com.braze.managers.y_2;
import com.braze.managers.z_2;
import com.braze.models.Banner;
import com.braze.models.FeatureFlag;
import com.braze.models.a;
import com.braze.models.n;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueDispatcher implements Function0 {
    public final int selector;

    public DefaultValueDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 28 each have their own case; any other value, negative or above 28, falls
        // to the default and calls n.c(), so an out-of-range selector never throws here.
        switch (selector) {
            case 0:
                return s0_2.f();
            case 1:
                return s0_2.b();
            case 2:
                return t_2.e();
            case 3:
                return t_2.g();
            case 4:
                return t_2.a();
            case 5:
                return t0_2.a();
            case 6:
                return t0_2.b();
            case 7:
                return t0_2.c();
            case 8:
                return t0_2.d();
            case 9:
                return t0_2.e();
            case 10:
                return t0_2.f();
            case 11:
                return v_2.a();
            case 12:
                return y_2.b();
            case 13:
                return y_2.c();
            case 14:
                return y_2.d();
            case 15:
                return y_2.e();
            case 16:
                return z_2.a();
            case 17:
                return z_2.b();
            case 18:
                // Selectors 18 through 24 all return Unit.INSTANCE, Kotlin's no-value result, so
                // these instances behave as no-op lambdas that still satisfy Function0.
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                // Selectors 25 and 26 compute nothing and return fixed text about a failed JSON
                // build.
                return "Caught exception creating Banner Json.";
            case 26:
                return "Caught exception creating FeatureFlag Json.";
            case 27:
                return a.a();
            case 28:
                return a.b();
            default:
                return n.c();
        }
    }
}
