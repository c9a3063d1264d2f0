@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import ad.detail.AdDetailFragment
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.proposal.AdTelreTroState
import it.mivenia.android.ad.telretro.presentation.TelreTroActivity
import app.locality.flow.SearchModeFragment
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import app.locality.flow.PermissionDialogClickListener
import it.mivenia.android.R
import localityflow.LocalityActionsListener

/*
 * Library members under the names that [ReferenceDispatcher]'s branches call them by.
 */

/** Stores [value] under [key]. */
fun SavedStateHandle.save(value: Any?, key: String) {
    set(key, value)
}

/**
 * The number of a focus move: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit
 * (0 for none of these).
 */
val FocusDirection.value: Int
    get() = when (this) {
        FocusDirection.Next -> 1
        FocusDirection.Previous -> 2
        FocusDirection.Left -> 3
        FocusDirection.Right -> 4
        FocusDirection.Up -> 5
        FocusDirection.Down -> 6
        FocusDirection.Enter -> 7
        FocusDirection.Exit -> 8
        else -> 0
    }

/** The listeners the view runs once the pending composition changes are applied. */
@Suppress("UNCHECKED_CAST")
internal val AndroidComposeView.K0: MutableVector<() -> Unit>
    get() = AndroidComposeView::class.java.getDeclaredField("endApplyChangesListeners")
        .apply { isAccessible = true }
        .get(this) as MutableVector<() -> Unit>

/** True when [element] is in this vector. */
internal fun <T> MutableVector<T>.h(element: T): Boolean = contains(element)

/** Adds [element] at the end of this vector. */
internal fun <T> MutableVector<T>.b(element: T): Boolean = add(element)

/** The bounds of the focused Compose node, in the view's coordinates; null when none is focused. */
internal fun AndroidComposeView.u(): Rect? =
    AndroidComposeView::class.java.getDeclaredMethod("onFetchFocusRect")
        .apply { isAccessible = true }
        .invoke(this) as Rect?

/**
 * The type of the property that holds the value of this value class when that property is named
 * [name]; null when the class has no such property.
 */
fun DeserializedClassDescriptor.K0(name: Name): SimpleType? =
    DeserializedClassDescriptor::class.java.getDeclaredMethod("getValueClassPropertyType", Name::class.java)
        .apply { isAccessible = true }
        .invoke(this, name) as SimpleType?

/** The host's map actions, when the activity the screen is attached to offers them. */
val SearchModeFragment.listener: LocalityActionsListener?
    get() = this.activity as? LocalityActionsListener

/** The combiner of the field's dead keys (accents typed before the letter they go on). */
internal val TextFieldKeyInput.deadKeyCombiner: DeadKeyCombiner
    get() = TextFieldKeyInput::class.java.getDeclaredField("keyCombiner")
        .apply { isAccessible = true }
        .get(this) as DeadKeyCombiner

/** The accent of the last dead key typed, waiting for the next key; null when there is none. */
internal var DeadKeyCombiner.deadKeyCode: Int?
    get() = deadKeyCodeField.get(this) as Int?
    set(value) {
        deadKeyCodeField.set(this, value)
    }

private val deadKeyCodeField by lazy {
    DeadKeyCombiner::class.java.getDeclaredField("deadKeyCode").apply { isAccessible = true }
}

/** Where the field's cursor moves keep their horizontal position between lines. */
internal val TextFieldKeyInput.selectionState: TextPreparedSelectionState
    get() = preparedSelectionState

/** Applies [commands] to the field's value and reports the new value. */
internal fun TextFieldKeyInput.applyCommands(commands: List<EditCommand>) {
    TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java)
        .apply { isAccessible = true }
        .invoke(this, commands)
}

/** Where the field reports each new value. */
@Suppress("UNCHECKED_CAST")
internal val TextFieldKeyInput.onValueChange: (TextFieldValue) -> Unit
    get() = TextFieldKeyInput::class.java.getDeclaredField("onValueChange")
        .apply { isAccessible = true }
        .get(this) as (TextFieldValue) -> Unit

/** The field's key bindings, giving each key press its command number. */
internal val TextFieldKeyInput.keyMapping: KeyCommandNumbers
    get() = KeyCommandNumbers(
        TextFieldKeyInput::class.java.getDeclaredField("keyMapping")
            .apply { isAccessible = true }
            .get(this) as KeyMapping
    )

/** Key bindings that answer with command numbers: one more than the command's place, 0 for none. */
internal class KeyCommandNumbers(private val mapping: KeyMapping) {
    fun map(event: android.view.KeyEvent): Int =
        mapping.map(androidx.compose.ui.input.key.KeyEvent(event))?.let { it.ordinal + 1 } ?: 0
}

/** The field's laid-out text; null before the first layout. */
internal fun LegacyTextFieldState.layoutResult(): TextLayoutResultProxy? = layoutResult

/** True when the next change is kept as its own undo step; setting it to true asks for that. */
internal var UndoManager.forceNextSnapshot: Boolean
    get() = UndoManager::class.java.getDeclaredField("forceNextSnapshot")
        .apply { isAccessible = true }
        .getBoolean(this)
    set(value) {
        if (value) forceNextSnapshot() else UndoManager::class.java.getDeclaredField("forceNextSnapshot")
            .apply { isAccessible = true }
            .setBoolean(this, false)
    }

/** The location permission is granted: the search starts again from the user's current position. */
fun SelectLocalityActivity.onLocationPermissionGranted() {
    replaceFragment(goCurrent = true, isSearchMode = isSearchMode())
}

/** Tells why the location is needed, offering the app's settings where it is granted. */
fun SelectLocalityActivity.showLocationPermissionRationale() {
    dialogs.AlertBuilder(this)
        .setMessage(R.string.location_permission_message)
        .setPositiveButton(R.string.settings_label, PermissionDialogClickListener(this, 1))
        .setNegativeButton(R.string.location_not_now, PermissionDialogClickListener(this, 0))
        .show()
}

/** Opens the TelreTro (price proposal) screen of the ad with [state]. */
fun AdDetailFragment.showTelreTro(state: AdTelreTroState) {
    startActivity(
        Intent(requireContext(), TelreTroActivity::class.java).putExtra("arg_price_proposal_data", state)
    )
}
