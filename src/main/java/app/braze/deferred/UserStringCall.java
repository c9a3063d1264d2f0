package app.braze.deferred;

import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.m0_2;

import kotlin.jvm.functions.Function0;

/**
 * Holds one string and an operation code so a static helper can be called later with no arguments;
 * the code alone decides which of thirty targets runs.
 */
public final class UserStringCall implements Function0 {
    public final String value;
    public final int operation;

    public UserStringCall(String value, int operation) {
        this.operation = operation;
        this.value = value;
    }

    @Override
    public Object invoke() {
        Object result;
        // Codes 0 to 28 each map to one helper; any other value, including out-of-range or
        // negative codes, goes to the last branch.
        switch (operation) {
            // Renumbering these cases changes what every existing caller runs, because callers
            // pass raw integers, not names.
            case 0 -> result = BrazeUser.l(value);
            case 1 -> result = BrazeUser.C(value);
            case 2 -> result = BrazeUser.w(value);
            case 3 -> result = BrazeUser.M(value);
            case 4 -> result = BrazeUser.F(value);
            case 5 -> result = BrazeUser.v(value);
            case 6 -> result = BrazeUser.f(value);
            case 7 -> result = BrazeUser.Q(value);
            case 8 -> result = BrazeUser.h(value);
            case 9 -> result = BrazeUser.q(value);
            case 10 -> result = BrazeUser.U(value);
            case 11 -> result = BrazeUser.s(value);
            case 12 -> result = BrazeUser.d(value);
            case 13 -> result = BrazeUser.A(value);
            case 14 -> result = BrazeUser.S(value);
            case 15 -> result = BrazeUser.R(value);
            case 16 -> result = BrazeUser.V(value);
            case 17 -> result = BrazeUser.T(value);
            case 18 -> result = BrazeUser.E(value);
            case 19 -> result = BrazeUser.c(value);
            case 20 -> result = m0_2.a(value);
            case 21 -> result = com.braze.analytics.b_2.e(value);
            case 22 -> result = com.braze.analytics.b_2.f(value);
            case 23 -> result = com.braze.communication.dust.g_2.a(value);
            case 24 -> result = com.braze.communication.dust.h_2.a(value);
            case 25 -> result = com.braze.communication.dust.h_2.b(value);
            case 26 -> result = com.braze.communication.dust.h_2.c(value);
            case 27 -> result = com.braze.communication.dust.h_2.d(value);
            case 28 -> result = BrazeConfigurationProvider.r(value);
            default -> result = com.braze.configuration.e_2.a(value);
        }
        return result;
    }
}
