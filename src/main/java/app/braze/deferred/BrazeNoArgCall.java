package app.braze.deferred;

import android.os.Build;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Selects one of thirty parameterless static calls by code, so a single class covers them all.
 */
public final class BrazeNoArgCall implements Function0 {
    public final int operation;

    public BrazeNoArgCall(int operation) {
        this.operation = operation;
    }

    @Override
    public Object invoke() {
        Object result;
        // Codes 0 to 28 are matched; everything else, including negatives, runs d1.
        switch (operation) {
            case 0 -> result = Braze.v0();
            case 1 -> result = Braze.a1();
            case 2 -> result = Braze.z1();
            case 3 -> result = Braze.b();
            case 4 -> result = Braze.N0();
            case 5 -> result = Braze.D();
            case 6 -> result = Braze.Q0();
            case 7 -> result = Braze.L();
            case 8 -> result = Braze.K();
            case 9 -> result = Braze.e();
            case 10 -> result = Braze.d0();
            case 11 -> result = Braze.a();
            case 12 -> result = Braze.z0();
            case 13 -> result = Braze.i1();
            case 14 -> result = Braze.P();
            case 15 -> result = Braze.t();
            case 16 -> result = Braze.r0();
            case 17 -> result = Braze.y0();
            case 18 -> result = Braze.q1();
            case 19 -> result = Braze.s();
            case 20 -> result = Braze.w1();
            case 21 -> {
                // The model value is read but not passed on; the result comes from h alone.
                String model = Build.MODEL;
                result = Braze.h();
            }
            case 22 -> result = Braze.U0();
            case 23 -> result = Braze.i();
            case 24 -> result = Braze.B();
            case 25 -> result = Braze.s1();
            case 26 -> result = Braze.t1();
            case 27 -> result = Braze.J();
            case 28 -> result = Braze.O();
            default -> result = Braze.d1();
        }
        return result;
    }
}
