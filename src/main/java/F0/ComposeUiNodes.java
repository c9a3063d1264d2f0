package F0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's constructor and setters, for code that emits layout nodes through the composer
 * itself.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeUiNodes {
    /** Creates the layout node. */
    public static final Function0<Object> Constructor = (Function0) ComposeUiNode.Companion.getConstructor();

    /** Sets the node's modifier. */
    public static final Function2<Object, Modifier, Unit> SetModifier = (Function2) ComposeUiNode.Companion.getSetModifier();

    /** Sets the composition locals the node resolves. */
    public static final Function2<Object, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** Sets the node's measure policy. */
    public static final Function2<Object, MeasurePolicy, Unit> SetMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();

    /** Sets the hash of the node's position in the composition. */
    public static final Function2<Object, Integer, Unit> SetCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposeUiNodes() {
    }
}
