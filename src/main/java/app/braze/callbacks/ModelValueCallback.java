/*
 * Carries an l model and a selector; invoke hands the model to one of five static r_2 methods and
 * returns that result. Selectors other than 0 to 3 all go to r_2.e.
 */
package app.braze.callbacks;

import com.braze.managers.r_2;
import com.braze.models.l;

import kotlin.jvm.functions.Function0;

public final class ModelValueCallback implements Function0 {
    public final int selector;
    public final l model;

    public ModelValueCallback(l model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return r_2.b(model);
            case 1:
                return r_2.c(model);
            case 2:
                return r_2.d(model);
            case 3:
                return r_2.a(model);
            default:
                return r_2.e(model);
        }
    }
}
