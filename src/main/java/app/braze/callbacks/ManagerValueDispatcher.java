/*
 * Another selector-driven Function0 that fans out to static calls on b0_2, f_2, g_2, h_2, i_2,
 * k_2, l0_2 and m, returning whatever each yields. The selector is final, so an instance is bound
 * to one branch, and each invoke repeats the call.
 */
package app.braze.callbacks;

import com.braze.managers.b0_2;
import com.braze.managers.d_2;
import com.braze.managers.f_2;
import com.braze.managers.g_2;
import com.braze.managers.h_2;
import com.braze.managers.i_2;
import com.braze.managers.k_2;
import com.braze.managers.l0_2;
import com.braze.managers.legacy.m;

import kotlin.jvm.functions.Function0;

public final class ManagerValueDispatcher implements Function0 {
    public final int selector;

    public ManagerValueDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return b0_2.e();
            case 1:
                return b0_2.b();
            case 2:
                return b0_2.j();
            case 3:
                return b0_2.k();
            case 4:
                // Cases 4, 5 and 7 pass a literal null, so these branches never forward any caller
                // data to their targets.
                return f_2.b(null);
            case 5:
                return g_2.c(null);
            case 6:
                return h_2.c();
            case 7:
                // The cast to d_2 fixes which h_2.b overload is chosen at compile time; a bare
                // null could match more than one reference-typed overload and fail to compile.
                return h_2.b((d_2) null);
            case 8:
                return h_2.a();
            case 9:
                return h_2.b();
            case 10:
                return h_2.k();
            case 11:
                return h_2.g();
            case 12:
                return h_2.h();
            case 13:
                return h_2.j();
            case 14:
                return h_2.f();
            case 15:
                return h_2.e();
            case 16:
                return i_2.b();
            case 17:
                return i_2.a();
            case 18:
                return k_2.c();
            case 19:
                return l0_2.a();
            case 20:
                return m.s();
            case 21:
                return m.t();
            case 22:
                return m.b();
            case 23:
                return m.y();
            case 24:
                return m.c();
            case 25:
                return m.a();
            case 26:
                return m.p();
            case 27:
                return m.q();
            case 28:
                return m.n();
            // Selector 29 and every out-of-range value land on m.h().
            default:
                return m.h();
        }
    }
}
