/*
 * Exposes the layout node factory and property setters of ComposeUiNode as fields, so layouts can
 * build a node and then set its measure policy, locals, key hash and modifier.
 */
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The layout node factory and setters of [ComposeUiNode], under the names the layouts use.
 */
object NodeSetters {
    @JvmField
    val nodeFactory: () -> Any = ComposeUiNode.Constructor

    /**
     * The same factory as nodeFactory, under a second name.
     */
    @JvmField
    val constructor: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy: Any.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setLocals: Any.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setCompositeKeyHash: Any.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    /**
     * The same setter as setCompositeKeyHash, under a second name.
     */
    @JvmField
    val setKeyHash: Any.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setModifier: Any.(Modifier) -> Unit = ComposeUiNode.SetModifier
}
