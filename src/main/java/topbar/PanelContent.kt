/*
 * Lays out a top-bar panel as two nested layout nodes. An outer column with top arrangement and
 * start alignment holds a header row padded by scope, and the body sits below that row. Kind 0
 * emits this layout. Any other kind picks a content alpha from the current content color and the
 * theme, provides it, and runs a kind-0 PanelContent with the same padding, header and body inside
 * it. That way the alpha reaches both the header and the body.
 */
package topbar

import composable.ComposableLambda
import composable.ComposableLambdas
import graphics.Color2
import graphics.ColorUtils
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScope
import layout.RowScopeHolder
import layout.PaddingValues
import layout.RowPolicies
import layout.TopBarScope
import material.Colors
import material.ColorsHolder
import material.ContentAlphaHolder
import R.ContentColorHolder
import node.NodeSetters
import runtime.ComposeRuntime
import runtime.Composer
import support.NodeUpdates
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier

/** Top-bar panel: a full-width column holding a padded header row above the body. */
class PanelContent(
  /** Padding applied to the header row. */
  @JvmField val scope: PaddingValues,
  /** Header row content. */
  @JvmField val header: ComposableLambda,
  /** Content placed below the header row. */
  @JvmField val body: ComposableLambda,
  /** 0 lays the panel out; any other value provides a theme-based content alpha around kind 0. */
  @JvmField val kind: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val empty = EmptyModifier.INSTANCE
          val columnModifier = androidx.compose.foundation.layout.c_2.c(empty, 1.0f)
          // Top arrangement with start alignment stacks the header row above the body, both
          // aligned to the start edge.
          val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
          val columnKeyHash = composer.compoundKeyHash
          val columnLocals = composer.currentCompositionLocalMap()
          val materializedColumn = ComposedModifiers.materialize(composer, columnModifier)
          val constructor = NodeSetters.constructor
          // The column node opened here stays open until the last end(true). Everything emitted in
          // between, the header row and the body, becomes its children.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = NodeSetters.setMeasurePolicy
          ComposeRuntime.updateNode(composer, columnPolicy, setMeasurePolicy)
          val setLocals = NodeSetters.setLocals
          ComposeRuntime.updateNode(composer, columnLocals, setLocals)
          val setKeyHash = NodeSetters.setCompositeKeyHash
          // The key hash is written only for a new node or when the remembered value differs from
          // the current compound key hash.
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
          }
          val setModifier = NodeSetters.setModifier
          ComposeRuntime.updateNode(composer, materializedColumn, setModifier)
          val columnScope = TopBarScope.INSTANCE

          // Header row: full width, padded and fixed in height.
          val rowModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.c(empty, 1.0f), scope),
            TopBarDimensions.barHeight,
          )
          // Space-between pushes the header's first and last children to the row's two ends.
          // Vertical centering keeps them aligned within the bar height.
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
          val rowKeyHash = composer.compoundKeyHash
          val rowLocals = composer.currentCompositionLocalMap()
          val materializedRow = ComposedModifiers.materialize(composer, rowModifier)
          // The row node opens inside the open column and reuses the column's constructor and
          // setters.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
          ComposeRuntime.updateNode(composer, rowLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
          }
          ComposeRuntime.updateNode(composer, materializedRow, setModifier)
          val rowScope = RowScopeHolder.INSTANCE
          // The header receives the row scope and emits into the row node.
          header.invoke(rowScope, composer, 6)
          // Closing the row before body runs makes body a sibling of the row inside the column,
          // not a child of the row.
          composer.end(true)
          body.invoke(columnScope, composer, 6)
          // Closes the column node opened at the start of this branch.
          composer.end(true)
        }
      }
      else -> {
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Example: in a light theme, a content color of luminance 0.8 gives 0.74 and one of 0.2
          // gives 0.6. A dark theme gives the reverse. A luminance of exactly 0.5 gives 0.6 in
          // both themes, because both comparisons are strict.
          val localAlpha = ContentAlphaHolder.localContentAlpha
          val contentColor = (composer.consume(ContentColorHolder.localContentColor) as Color2).value
          // Higher alpha when the content color contrasts with the light or dark theme.
          val alpha = localAlpha.provides(
            if (if ((composer.consume(ColorsHolder.localColors) as Colors).isLight()) ColorUtils.luminance(contentColor) > 0.5 else ColorUtils.luminance(contentColor) < 0.5) 0.74f
            else 0.6f
          )
          val header = this.header
          // The kind-0 panel is passed through rememberLambda under a fixed key. provideLocal then
          // runs it with the chosen alpha in scope.
          ComposeRuntime.provideLocal(alpha, ComposableLambdas.rememberLambda(-508873911, PanelContent(scope, header, body, 0), composer), composer, 56)
        }
      }
    }
  }
}
