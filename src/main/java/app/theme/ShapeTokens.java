/*
 * Builds the brand FontFamily once, at class load, from two font resources: regular paired with
 * FontStyle.normal and bold paired with FontStyle.bold. It stores the family in the field named
 * shapes and also holds one default Material Shapes instance.
 */
package app.theme;

import it.mivenia.android.R;
import util.CollectionUtils;

import font.FontEntry;
import font.FontFamily;
import font.FontStyle;

import com.google.android.gms.internal.measurement.T1_2;

public abstract class ShapeTokens {
    public static final FontFamily shapes;

    /** The default Material corner shapes (small, medium, large...) of the app's surfaces. */
    public static final androidx.compose.material3.Shapes defaultShapes = new androidx.compose.material3.Shapes();

    static {
        FontEntry[] array = new FontEntry[2];
        FontEntry entry = T1_2.c(
              R.font.brand_regular,
              FontStyle.normal
        );
        array[0] = entry;
        FontEntry c = T1_2.c(
              R.font.brand_bold,
              FontStyle.bold
        );
        array[1] = c;
        shapes = new FontFamily(CollectionUtils.asList(array));
    }
}
