package app.shapes;

import android.graphics.ColorFilter;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

import app.shared.TypedHelper;

/**
 * A content of an animation that can be reached by a key path, so that a value callback can be set
 * on one of its animated properties.
 */
public interface KeyPathElement {

    /**
     * Adds to accumulator the key paths, from currentPartialKeyPath on, that keyPath matches at
     * this element, which sits at depth.
     */
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    /** Sets the callback that gives the value of the property named by property. */
    void addValueCallback(ColorFilter property, TypedHelper callback);
}
