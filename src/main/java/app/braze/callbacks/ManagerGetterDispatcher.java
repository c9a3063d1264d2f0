/*
 * Bundles thirty parameterless static calls, on m and several manager classes, behind one
 * Function0, picked by the selector fixed at construction. Each invoke runs the chosen call again
 * and returns its value unchanged.
 */
package app.braze.callbacks;

import com.braze.managers.legacy.m;
import com.braze.managers.n0_2;
import com.braze.managers.n_2;
import com.braze.managers.o_2;
import com.braze.managers.p_2;
import com.braze.managers.q_2;
import com.braze.managers.r_2;
import com.braze.managers.s0_2;
import com.braze.managers.s_2;

import kotlin.jvm.functions.Function0;

public final class ManagerGetterDispatcher implements Function0 {
    public final int selector;

    public ManagerGetterDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 12 go to m, and later cases run through n_2, n0_2, o_2, p_2, q_2, r_2, s_2
        // and s0_2. Since callers keep only the int, inserting or renumbering a case changes what
        // every instance with a later number returns.
        switch (selector) {
            case 0:
                return m.i();
            case 1:
                return m.e();
            case 2:
                return m.x();
            case 3:
                return m.E();
            case 4:
                return m.A();
            case 5:
                return m.D();
            case 6:
                return m.j();
            case 7:
                return m.v();
            case 8:
                return m.k();
            case 9:
                return m.l();
            case 10:
                return m.m();
            case 11:
                return m.g();
            case 12:
                return m.r();
            case 13:
                return n_2.c();
            case 14:
                return n_2.d();
            case 15:
                return n0_2.a();
            case 16:
                return n0_2.b();
            case 17:
                return o_2.a();
            case 18:
                return p_2.a();
            case 19:
                return q_2.a();
            case 20:
                return r_2.e();
            case 21:
                return r_2.j();
            case 22:
                return r_2.b();
            case 23:
                return r_2.c();
            case 24:
                return r_2.m();
            case 25:
                return s_2.a();
            case 26:
                return s0_2.j();
            case 27:
                return s0_2.h();
            case 28:
                return s0_2.d();
            // Selector 29 and any value outside 0 to 28 reach s0_2.e(), so no selector throws
            // here.
            default:
                return s0_2.e();
        }
    }
}
