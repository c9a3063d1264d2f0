package app.braze.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Defers a call whose only argument is a Braze instance; codes 0 to 7 are matched and any other
 * value runs P0.
 */
public final class BrazeSingleCall implements Function0 {
    public final Braze braze;
    public final int operation;

    public BrazeSingleCall(Braze braze, int operation) {
        this.operation = operation;
        this.braze = braze;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            case 0 -> result = Braze.y(braze);
            case 1 -> result = Braze.C(braze);
            case 2 -> result = Braze.C0(braze);
            case 3 -> result = Braze.j0(braze);
            case 4 -> result = Braze.v1(braze);
            case 5 -> result = Braze.n0(braze);
            case 6 -> result = Braze.f(braze);
            case 7 -> result = Braze.F(braze);
            default -> result = Braze.P0(braze);
        }
        return result;
    }
}
