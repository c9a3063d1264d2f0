/*
 * A Compose-backed view for entering tags. Title, icon, the tag list and the typed text are kept
 * in snapshot states. content remembers the title and icon states and draws TagInputFieldContent
 * inside a ThemeWrapper. The tag editor body in FilterComposables reads items, text, helperText,
 * placeholder and the two limits from this object. The setters only write to the states, so
 * changes show up on the next recomposition.
 */
package app.widget2

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import composelambdas.ComposableLambdaFactory
import composeviews.CallbackBaseView
import groups.GroupHelper
import providers.ProviderHolder
import runtime.ComposeUpdater
import runtime.ComposerDefaults
import runtime.ComposerHandle
import runtime.DismissEvent
import runtime.EmptyMarker
import runtime.ListState
import runtime.MutableStateHolder
import themevariants.ThemeVariant
import themewrappers.ThemeWrapper

class TagInputField(
    context: Context,
    @JvmField val placeholder: String?,
    @JvmField val helperText: String?
) : CallbackBaseView(context, null) {

    /**
     * These two limits are passed to TagEditor: at most 30 tags and 100 characters.
     */
    @JvmField
    val tagCountLimit: Int? = 30

    @JvmField
    val textLengthLimit: Int = 100

    @JvmField
    val titleState: DismissEvent = ComposeUpdater.mutableStateOf("", EmptyMarker.DEFAULT_POLICY)

    /**
     * Starts at -1 until setIcon stores a drawable id.
     */
    @JvmField
    val iconState: ListState = ComposeUpdater.mutableIntStateOf(-1)

    @JvmField
    val itemsState: DismissEvent = ComposeUpdater.mutableStateOf(emptyList<String>(), EmptyMarker.DEFAULT_POLICY)

    @JvmField
    val textState: DismissEvent = ComposeUpdater.mutableStateOf("", EmptyMarker.DEFAULT_POLICY)

    var onTagsChangedListener: ((List<String>, String) -> Unit)? = null

    var onTextChangeListener: ((String) -> Unit)? = null

    override fun content(i: Int, composer: ComposerHandle) {
        composer.startReplaceGroup(331514364)
        composer.startReplaceGroup(-288218546)
        var titleValue = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // The title state is stored in the composer on the first run only, and the same holder is
        // returned on later runs.
        if (titleValue === empty) {
            titleValue = titleState
            composer.updateRememberedValue(titleValue)
        }
        val title = titleValue as MutableStateHolder
        // The icon state follows the same store-once pattern, with its slot reached through
        // GroupHelper.switchGroup.
        var iconValue = GroupHelper.switchGroup(composer, false, -288217299)
        if (iconValue === empty) {
            iconValue = iconState
            composer.updateRememberedValue(iconValue)
        }
        val icon = iconValue as ListState
        composer.endGroup(false)
        // Reading the provider fails early when it has not been initialized
        ProviderHolder.provider
        ThemeWrapper.wrap(
            ThemeVariant.DEFAULT,
            false,
            ComposableLambdaFactory.create(-1412439425, TagInputFieldContent(title, icon, this, 0), composer),
            composer,
            384
        )
        composer.endGroup(false)
    }

    val items: MutableStateHolder
        get() = itemsState

    val text: MutableStateHolder
        get() = textState

    fun setTitle(value: String?) {
        // A null title leaves the current title in place rather than clearing it.
        if (value != null) {
            titleState.setValue(value)
        }
    }

    fun setTitle(@StringRes id: Int) {
        // The string is resolved once, at call time, and stored as plain text.
        titleState.setValue(context.getString(id))
    }

    fun setIcon(@DrawableRes id: Int) {
        iconState.setValue(id)
    }
}
