/*
 * One Function3 class serves as four different composable bodies, picked by kind, with owner
 * holding the object that body captured. In every branch p2 is the composer and p3 the changed
 * flags. Each branch skips its body when the flags allow it and the composer is skipping. Kind 0
 * draws a TagEditor for a TagInputField. Kind 1 draws a hint ahead of an inner text field. Kind 2
 * wraps a TextMessage content lambda. Any other kind shows a text built from a string resource,
 * passing owner as a Function0.
 */
package app.widget2

import androidx.compose.foundation.layout.a_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.z1_2
import composelambdas.ComposableLambdaFactory
import app.ui.controls.ComposeContentLambda
import groups.GroupHelper
import it.mivenia.android.filters.R
import chat.TextMessage
import modifiers.EmptyModifier
import runtime.ComposerDefaults
import runtime.ComposerHandle
import runtime.MutableStateHolder
import tagcallbacks.TagActionCallback
import tageditor.TagEditor
import textcallbacks.TagTextCallback
import theme.ThemeColors
import theme.ThemeLocals
import wrappers.ContentWrapper

class FilterComposables(@JvmField val owner: Any?, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                // The body is skipped only when, of the flag bits 0x1 and 0x10, just 0x10 is set.
                // For example, changed = 16 skips, while 17 runs the body.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(2082679692)
                    // On the first composition the slot holds ComposerDefaults.EMPTY, so the
                    // field's items state is stored once. Later recompositions get back the same
                    // holder.
                    var itemsValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    val field = owner as TagInputField
                    if (itemsValue === empty) {
                        itemsValue = field.items
                        composer.updateRememberedValue(itemsValue)
                    }
                    val itemsState = itemsValue as MutableStateHolder
                    // The text state uses the same store-once pattern, with its slot reached
                    // through GroupHelper.switchGroup.
                    var textValue = GroupHelper.switchGroup(composer, false, 2082681323)
                    if (textValue === empty) {
                        textValue = field.text
                        composer.updateRememberedValue(textValue)
                    }
                    val textState = textValue as MutableStateHolder
                    composer.endGroup(false)
                    // Reading the list through getValue inside composition ties this body to later
                    // changes of the items state.
                    val value = itemsState.getValue() as List<String>
                    val helperText = field.helperText
                    composer.startReplaceGroup(2082687577)
                    // The text callback is rebuilt when the field instance changed or nothing was
                    // stored yet. Otherwise the cached TagTextCallback is reused, so TagEditor
                    // keeps the same lambda across recompositions.
                    val fieldChanged = composer.changed(field)
                    var textCallback = composer.rememberedValue()
                    if (fieldChanged || textCallback === empty) {
                        textCallback = TagTextCallback(2, field, textState)
                        composer.updateRememberedValue(textCallback)
                    }
                    val onTextChange = textCallback as (String) -> Unit
                    composer.endGroup(false)
                    composer.startReplaceGroup(2082699313)
                    // Same rule for the tags callback, kept in its own replace group so each
                    // callback has its own slot.
                    val fieldChangedAgain = composer.changed(field)
                    var tagsCallback = composer.rememberedValue()
                    if (fieldChangedAgain || tagsCallback === empty) {
                        tagsCallback = TagActionCallback(field, 19)
                        composer.updateRememberedValue(tagsCallback)
                    }
                    val onTagsChange = tagsCallback as (List<String>) -> Unit
                    composer.endGroup(false)
                    val placeholder = field.placeholder
                    // Passes the current tag list, the helper text, and the field's limits (30
                    // tags and 100 characters as set in TagInputField). It also passes the
                    // placeholder and the two cached callbacks.
                    TagEditor.show(
                        value,
                        helperText,
                        null,
                        false,
                        field.tagCountLimit,
                        field.textLengthLimit,
                        placeholder,
                        null,
                        onTextChange,
                        onTagsChange,
                        composer,
                        0
                    )
                }
                return Unit
            }

            1 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as ComposerHandle
                var changed = (p3 as Number).toInt()

                // When the low bits 6 hold no information about innerTextField, they are filled by
                // comparison: 4 if the lambda changed, 2 if it is the same one.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerTextField)) 4 else 2)
                }
                // Skips only when bits 0x2 and 0x10 are set and 0x1 is clear. For example, 18
                // skips, while 22 (the lambda changed) runs the body.
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(817228650)
                    // The hint is drawn only while the owner string is empty. It takes its text
                    // from the tag field hint resource and its colour from the hint colour of the
                    // current ThemeColors.
                    if ((owner as String).length == 0) {
                        s1_2.a(
                            z1_2.H(R.string.ui_filters_tag_field_hint, composer),
                            null,
                            (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).hintColor(),
                            0,
                            0,
                            null,
                            composer,
                            0,
                            122
                        )
                    }
                    composer.endGroup(false)
                    // The inner text field is always drawn after the hint group, and receives only
                    // bits 0xe of the flags.
                    innerTextField.invoke(composer, changed and 0xe)
                }
                return Unit
            }

            2 -> {
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // owner must be a TextMessage here. It is captured in a ComposeContentLambda,
                    // and ContentWrapper.render draws that lambda.
                    ContentWrapper.render(
                        null,
                        ComposableLambdaFactory.create(
                            1514822955,
                            ComposeContentLambda(owner as TextMessage, 8),
                            composer
                        ),
                        composer,
                        48,
                        1
                    )
                }
                return Unit
            }

            else -> {
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val aText: String = z1_2.H(R.string.ui_search_field_clean, composer)
                    val modifier = a_2.j(EmptyModifier.INSTANCE, 0f, 0f, 12f, 0f, 11)
                    z1_2.b(
                        aText,
                        owner as Function0<Unit>,
                        modifier,
                        null,
                        false,
                        composer,
                        384,
                        248
                    )
                }
                return Unit
            }
        }
    }
}
