package app.shapes;

import keyframes.BaseAnimation;

/**
 * A content that changes the outline of the shapes drawn before it in its group (for example by
 * rounding their corners), following modifierAnimation. The shapes apply it to their outline
 * before it becomes their path.
 */
public abstract class ShapeModifierContent implements Content, com.airbnb.lottie.animation.content.ShapeModifierContent {
    public final BaseAnimation modifierAnimation;

    protected ShapeModifierContent(BaseAnimation modifierAnimation) {
        this.modifierAnimation = modifierAnimation;
    }
}
