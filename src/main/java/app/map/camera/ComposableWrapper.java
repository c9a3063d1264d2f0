package app.map.camera;

import R.L_2;
import R.M_2;

import androidx.compose.runtime.Composer;

import c0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableWrapper implements Function2 {
    /**
     * 0 draws the content under a color from the first constructor; any other value wraps a mode 0
     * instance.
     */
    public final int mode;
    public final long color;
    public final b_2 content;

    // Constructor for Mode 0
    public ComposableWrapper(b_2 content, long color) {
        this.mode = 0; // Setting the mode to 0 for the first behavior
        this.content = content;
        this.color = color;
    }

    // Constructor for Mode 1
    public ComposableWrapper(long color, b_2 content) {
        this.mode = 1; // Setting the mode to 1 for the second behavior
        this.color = color;
        this.content = content;
    }

    // Implementing the invoke method with conditional behavior based on the mode
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                return handleMode0((Composer) composerArg, (Number) changedArg);
            default:
                return handleMode1((Composer) composerArg, (Number) changedArg);
        }
    }

    // Behavior for mode 0
    private Unit handleMode0(Composer composer, Number flags) {
        // Low two bits equal to 2 with composer.x() true means nothing changed, so the group is
        // skipped via K().
        if ((flags.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            b_2 targetComposable = this.content;
            // Q and p(false) bracket one group; they must stay paired or the composer's group
            // stack goes out of balance.
            composer.startReplaceGroup(1594652825);
            U.d_2.a(ContentLocals.contentAlpha(color), targetComposable, composer, 8);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    // Behavior for mode 1: wraps the content in a mode 0 instance
    private Unit handleMode1(Composer composer, Number flags) {
        if ((flags.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inner wrapper is built with the content-first constructor, so it always runs
            // mode 0, avoiding endless nesting.
            U.d_2.a(ContentLocals.contentColor(this.color), c0.c_2.c(-960710878, new ComposableWrapper(this.content, this.color), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
