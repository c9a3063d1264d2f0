/*
 * Supplies preferences for the context held in an AccordionSelectionStrategy each time it is
 * invoked, with the int type given at construction choosing where they come from.
 */
package app.context;

import android.content.Context;

import app.math2.ChatScreenKt;

import gms.auth.AccordionSelectionStrategy;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    public final int type;
    public final AccordionSelectionStrategy strategy;

    public ContextSupplier(AccordionSelectionStrategy strategy, int type) {
        this.type = type;
        this.strategy = strategy;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ChatScreenKt.getAppPreferences(this.strategy.context);
            // Only type 0 is special-cased; any other value, such as 1 or 5, opens the private
            // preferences file named by strategy.name.
            default:
                AccordionSelectionStrategy accordionSelectionStrategy = this.strategy;
                Context context = accordionSelectionStrategy.context;
                return context.getSharedPreferences(accordionSelectionStrategy.name, Context.MODE_PRIVATE);
        }
    }
}
