/*
 * Packs several composable bodies into one class. The three-argument invoke picks a body by core
 * and takes its inputs from first and second. The two-argument invoke, reached through the
 * constructor taking a ComposableLambda, only runs that lambda. Bodies 1 to 4 and the fallback
 * skip their work when the change bits allow it and the composer is skipping, while body 0 runs on
 * every call. Several bodies store derived objects with rememberedValue and updateRememberedValue,
 * building them on first composition or when a keyed input changes. The companion holds two spacer
 * items for lists.
 */
package app.ui.controls

import ads.list.HeaderClickAction
import ads.list.ListHeader
import ads.list.ListHeaderState
import android.content.Context
import android.support.v4.media.session.BodyText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.map.camera.ZoomState
import app.style.Dimens
import app.style.TextStyles
import app.theme.AppColorLocals
import app.theme.AppColors
import app.theme.ShapeTokens
import app.typography.Typography
import app.theme.TypographyLocals
import app.ui.button.ButtonComposables
import app.ui.button.ComponentSize
import chat.AttachmentMessage
import chat.VisitRequestMessage
import com.google.android.gms.internal.measurement.PrimaryText
import com.google.android.gms.internal.measurement.SecondaryText
import com.google.android.gms.internal.measurement.StringLookup
import image.RemoteImage
import it.mivenia.android.R
import outline.ComposeOutlines
import request.ImageLoadRequest

class ContentLambda
(val core: Int, val first: Any?, val second: Any?) : Function3<Any?,
		Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {

	/**
	 * A body that runs [content] as it is, for the providers that wrap content in composition
	 * locals; [kind] tells those callers apart. It is invoked with the composer and change bits.
	 */
	constructor(content: androidx.compose.runtime.internal.ComposableLambda, kind: Int) : this(WRAPPED_CONTENT, content, kind)

	/** Runs the wrapped content (see the constructor taking it) with the composer and change bits. */
	override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
		(first as androidx.compose.runtime.internal.ComposableLambda)
			.invoke(composerValue as Composer, (changedValue as Number).toInt())
		// Both function interfaces return Any?, so Unit has to be returned explicitly.
		return Unit
	}
	companion object {
		/** The core of a body that only runs wrapped content. */
		const val WRAPPED_CONTENT = -1

		/**
		 * Shared by top and bottom, which differ only in the integer passed beside it. The Spacer
		 * is 0 dp wide, so only its 8 dp height takes up space.
		 */
		private val gap: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
			androidx.compose.foundation.layout.Spacer(Modifier.size(0.dp, 8.dp))
		}

		/** The fixed first item of a list: an 8 dp gap above its rows. */
		@JvmField
		val top: composable.ComposableLambda = composable.ComposableLambda(false, -1417734912, gap)

		/** The fixed last item of a list: an 8 dp gap below its rows. */
		@JvmField
		val bottom: composable.ComposableLambda = composable.ComposableLambda(false, 1806468191, gap)
	}

	override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
		// rememberedValue returns Composer.Empty for a slot that holds nothing yet. Each remember
		// below compares against it so that it builds its value on first composition.
		val empty = Composer.Empty
		when (core) {
			0 -> {
				// Body 0 draws a remote image that follows the zoom state given as receiver. first
				// is the load request and second is the state that receives the measured size.
				// There is no skip check here.
				val zoomState = receiver as ZoomState
				val composer = composerValue as Composer
				val modifier = Modifier
				// The replace group gives the updater its own slot. It has no key, so it is built
				// once with the state that second holds at that time and is reused afterwards.
				composer.startReplaceGroup(-1696816062)
				var sizeUpdater: Any? = composer.rememberedValue()
				if (sizeUpdater === empty) {
					sizeUpdater = SizeUpdater(second as MutableState<*>, 0)
					composer.updateRememberedValue(sizeUpdater)
				}
				@Suppress("UNCHECKED_CAST")
				val onSize = sizeUpdater as Function1<IntSize, Unit>
				composer.endReplaceGroup()
				// onSizeChanged comes before graphicsLayer, and graphicsLayer only changes
				// drawing, so the size sent to the updater is the unzoomed layout size.
				val sizedModifier = modifier.onSizeChanged(onSize)
				val offset = zoomState.offset
				val x = offset.x
				val y = offset.y
				val scale = zoomState.scale
				// The layer scales about its centre and then shifts. With scale 2 and offset (30,
				// 0), the image is drawn twice as large and moved 30 px to the right.
				val zoomedModifier = sizedModifier.graphicsLayer(
						scaleX = scale,
						scaleY = scale,
						translationX = x,
						translationY = y
				)
				RemoteImage.remoteImage(first as ImageLoadRequest, zoomedModifier, null, composer, 48, 4072)
			}

			// Body 1 shows the string in first as button text, at the ComponentSize in second.
			1 -> {
				val composer = composerValue as Composer
				val changed = (changedValue as Number).toInt()
				// (changed and 17) == 16 holds when bit 0 is clear and bit 4 is set, and only
				// then, while the composer is skipping, is the body skipped. A value of 16 can
				// skip, while 17 or 0 always composes. The same test guards bodies 2, 3, 4 and the
				// fallback.
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else ButtonComposables.buttonText(first as String, second as ComponentSize, false, composer, 196608)
			}

			// Body 2 is a list header titled from a string resource, with the count taken from the
			// ListHeaderState in first.
			2 -> {
				val composer = composerValue as Composer
				val changed = (changedValue as Number).toInt()
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val title = StringLookup.stringResource(R.string.content_title, composer)
					val count = (first as ListHeaderState).count
					composer.startReplaceGroup(43600838)
					val onClick = second as Function1<*, *>
					// composer.changed keys the remembered HeaderClickAction on the callback in
					// second, so passing a new callback rebuilds the action instead of keeping the
					// old one.
					val onClickChanged = composer.changed(onClick)
					var clickAction: Any? = composer.rememberedValue()
					if (onClickChanged || clickAction === empty) {
						clickAction = HeaderClickAction(onClick, 0)
						composer.updateRememberedValue(clickAction)
					}
					val action = clickAction as Function0<*>
					composer.endReplaceGroup()
					ListHeader.listHeader(title, count, true, action, composer, 384)
				}
			}

			// Body 3 shows the name of the attachment in first, then a secondary label only when
			// second is not null. second is read only for that null test.
			3 -> {
				val composer = composerValue as Composer
				val changed = (changedValue as Number).toInt()
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val colorsLocal = AppColorLocals.localColors
					val contentColor = (composer.consume(colorsLocal) as AppColors).content()
					PrimaryText.text((first as AttachmentMessage).attachment.name, null, contentColor, 0, 0, null, composer, 0, 122)
					if ((second as Function1<*, *>?) != null) {
						val secondaryColor = (composer.consume(colorsLocal) as AppColors).contentVariant()
						SecondaryText.text(StringLookup.stringResource(R.string.secondary_label, composer), null, secondaryColor, 0, 0, composer, 0, 122)
					}
				}
			}

			// Body 4 is a full-width row holding an outlined icon from first, next to a column
			// whose content is the lambda in second.
			4 -> {
				val composer = composerValue as Composer
				val changed = (changedValue as Number).toInt()
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val modifier = Modifier
					val bubblePadding = Dimens.bubblePadding
					val rowModifier = modifier.fillMaxWidth().padding(vertical = bubblePadding)
					// The row and the column are built by hand as layout nodes with the same
					// steps. Each starts a reusable node, creates it while inserting or reuses the
					// existing one, then sets measure policy, composition locals, key hash and
					// modifier.
					val rowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 54)
					val rowKeyHash = composer.compoundKeyHash
					val rowLocals = composer.currentCompositionLocalMap
					val rowMaterialized = composer.materializeModifier(rowModifier)
					val constructor = ComposeUiNode.Constructor
					composer.startReusableNode()
					if (composer.inserting) composer.createNode(constructor) else composer.useNode()
					val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
					Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
					val setLocals = ComposeUiNode.SetResolvedCompositionLocals
					Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
					val setKeyHash = ComposeUiNode.SetCompositeKeyHash
					// The key hash is written only on insert or when the stored hash differs, so
					// it is not reset on every recomposition.
					if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
						ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
					}
					val setModifier = ComposeUiNode.SetModifier
					Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
					val colorsLocal = AppColorLocals.localColors
					val surfaceColor = (composer.consume(colorsLocal) as AppColors).surface()
					val shapes = ShapeTokens.defaultShapes
					// Modifiers apply from outer to inner: the surface and outline cover the
					// padding, and size sets the inner icon area. An icon size of 24 dp with 8 dp
					// padding gives a 40 dp outlined box.
					val iconModifier = modifier.background(surfaceColor, shapes.medium)
							.border(1.dp, (composer.consume(colorsLocal) as AppColors).outline(), shapes.medium)
							.padding(bubblePadding)
							.size(Dimens.iconSize)
					val tint = (composer.consume(colorsLocal) as AppColors).content()
					Icon(first as ImageVector, null, iconModifier, tint, composer, 48, 0)
					val columnModifier = modifier.padding(start = bubblePadding)
					val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
					val columnKeyHash = composer.compoundKeyHash
					val columnLocals = composer.currentCompositionLocalMap
					val columnMaterialized = composer.materializeModifier(columnModifier)
					// This column node starts before the row node ends, so it becomes the row's
					// second child, after the icon.
					composer.startReusableNode()
					if (composer.inserting) composer.createNode(constructor) else composer.useNode()
					Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
					Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
					if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
						ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
					}
					Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
					(second as ComposableLambdaImpl).invoke(ColumnScopeInstance, composer, 6)
					// The first endNode closes the column and the second closes the row. Dropping
					// or reordering either would nest the following nodes wrongly.
					composer.endNode()
					composer.endNode()
				}
			}

			else -> {
				// Any other core shows a visit request summary. second is the text placed after a
				// label, and first is the VisitRequestMessage whose two details appear under their
				// own labels.
				val composer = composerValue as Composer
				val changed = (changedValue as Number).toInt()
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val label = StringLookup.stringResource(R.string.content_label, composer)
					val colorsLocal = AppColorLocals.localColors
					val contentColor = (composer.consume(colorsLocal) as AppColors).content()
					composer.startReplaceGroup(-1510837239)
					// The span style is remembered keyed on the content color, so it is rebuilt
					// when the color local changes.
					val colorChanged = composer.changed(contentColor)
					var remembered: Any? = composer.rememberedValue()
					if (colorChanged || remembered === empty) {
						val style = SpanStyle(
								color = contentColor,
								fontSize = TextStyles.fontSize,
								fontWeight = TextStyles.fontWeight,
								fontFamily = TextStyles.fontFamily
						)
						composer.updateRememberedValue(style)
						remembered = style
					}
					val spanStyle = remembered as SpanStyle
					composer.endReplaceGroup()
					composer.startReplaceGroup(-1510829179)
					val str = second as String
					// Remembered keyed on label, the string in second and the span style, so a
					// later change of any of them rebuilds this text.
					val textChanged = composer.changed(label) or composer.changed(str) or composer.changed(spanStyle)
					var text: Any? = composer.rememberedValue()
					if (textChanged || text === empty) {
						// Builds the label, a space, then str under the span style, so label L and
						// str S give "L S" with only S styled. pop runs in finally so the style is
						// closed even if append throws.
						val builder = AnnotatedString.Builder()
						builder.append(label)
						builder.append(" ")
						val index = builder.pushStyle(spanStyle)
						try {
							builder.append(str)
						} finally {
							builder.pop(index)
						}
						text = builder.toAnnotatedString()
						composer.updateRememberedValue(text)
					}
					val annotated = text as AnnotatedString
					composer.endReplaceGroup()
					// The remembered annotated string is shown in the body style read from the
					// typography local.
					Text(annotated, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
							(composer.consume(TypographyLocals.localTypography) as Typography).body, composer, 6, 0, 131070)
					val modifier = Modifier
					val spacing = Dimens.lineSpacing
					// Each label gets top padding equal to the line spacing to separate the pairs,
					// while the values have none.
					val firstLabelModifier = modifier.padding(top = spacing)
					val firstLabelColor = (composer.consume(colorsLocal) as AppColors).content()
					PrimaryText.text(StringLookup.stringResource(R.string.first_label, composer), firstLabelModifier, firstLabelColor, 0, 0, null, composer, 0, 120)
					val firstValueColor = (composer.consume(colorsLocal) as AppColors).content()
					val message = first as VisitRequestMessage
					val firstDetail = message.primaryDetail
					val contextLocal = LocalContext
					// Each detail is resolved against the Context from LocalContext just before it
					// is shown.
					BodyText.text(firstDetail.resolve(composer.consume(contextLocal) as Context), null, firstValueColor, 0, 0, composer, 0, 122)
					val secondLabelModifier = modifier.padding(top = spacing)
					val secondLabelColor = (composer.consume(colorsLocal) as AppColors).content()
					PrimaryText.text(StringLookup.stringResource(R.string.second_label, composer), secondLabelModifier, secondLabelColor, 0, 0, null, composer, 0, 120)
					val secondValueColor = (composer.consume(colorsLocal) as AppColors).content()
					val context = composer.consume(contextLocal) as Context
					BodyText.text(message.secondaryDetail.resolve(context), null, secondValueColor, 0, 0, composer, 0, 122)
				}
			}
		}
		return Unit
	}
}
