/*
 * Runs one composable content slot in one of three ways, chosen by kind. Kinds 0 and 1 provide a
 * content alpha of 1 around it. Kind 2 emits a row layout node with center arrangement and
 * vertical centering, and invokes the content inside that node. Any other kind calls the content
 * directly. Every branch skips to the group end when the changed bits report no change and the
 * composer is skipping.
 */
package topbar

import composable.ComposableLambda
import layout.Arrangements
import layout.ColumnScope
import layout.RowScopeHolder
import layout.RowPolicies
import material.ContentAlphaHolder
import node.NodeSetters
import runtime.ComposeRuntime
import runtime.Composer
import support.NodeUpdates
import ui.Alignments
import ui.ComposedModifiers

/** Top-bar content container. */
class ContentBox(
  /** Content composable. */
  @JvmField val content: ComposableLambda,
  /** 0 and 1 provide full content alpha, 2 centers the content in a filling row, others call it directly. */
  @JvmField val kind: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0, 1 -> {
        // (changed and 3) == 2 is the no-change case. The body is skipped only when this holds and
        // the composer also allows skipping.
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          ComposeRuntime.provideLocal(ContentAlphaHolder.localContentAlpha.provides(1.0f), content, composer, 8)
        }
      }
      2 -> {
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val fillMaxSize = androidx.compose.foundation.layout.c_2.b
          // The row policy is built before the node opens. The node uses it to measure and place
          // the content's children.
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentCompositionLocalMap()
          val materialized = ComposedModifiers.materialize(composer, fillMaxSize)
          val constructor = NodeSetters.constructor
          composer.startReusableNode()
          // When inserting, a fresh node is created from the constructor. On recomposition the
          // existing node is reused, so the updates below apply to it.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          ComposeRuntime.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy)
          ComposeRuntime.updateNode(composer, locals, NodeSetters.setLocals)
          val setKeyHash = NodeSetters.setCompositeKeyHash
          // The key hash is written only for a new node or when the remembered value differs from
          // the current compound key hash. Unchanged recompositions skip the write.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          ComposeRuntime.updateNode(composer, materialized, NodeSetters.setModifier)
          val rowScope = RowScopeHolder.INSTANCE
          // Content is invoked while the node is still open, so whatever it emits becomes the
          // row's children. end(true) then closes the node started by startReusableNode.
          content.invoke(rowScope, composer, 6)
          composer.end(true)
        }
      }
      else -> {
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          content.invoke(composer, 0)
        }
      }
    }
  }
}
