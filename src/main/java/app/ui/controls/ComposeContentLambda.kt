/*
 * One composable function object renders a different screen for each kind value, casting captured
 * to the type that kind expects, so a wrong kind and object pair throws ClassCastException. Every
 * branch first checks the changed flags and skips the group when nothing changed. Branches backed
 * by a view model collect its uiState into Compose State, keep their callbacks in remembered slots
 * keyed on the view model or fragment, and hand both to a screen composable. Several branches wrap
 * their content in UnfoldedItemIconAnimator.withTheme using AppThemeFactory.instance.
 */
package app.ui.controls

import ads.list.AdsCollectionDialog
import ads.list.CollectionDialogAction
import ads.list.CollectionNameInputUiState
import ads.list.ModifyCollectionsAction
import ads.list.ModifyUserCollectionsFragment
import ads.list.ModifyUserCollectionsScreen
import ads.list.ModifyUserCollectionsUiState
import ads.list.SelectAdsCollectionAction
import ads.list.SelectAdsCollectionFragment
import ads.list.SelectAdsCollectionScreen
import ads.list.SelectAdsCollectionUiState
import android.app.Activity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import animation.UnfoldedItemIconAnimator
import app.parcel2.IntentExtras
import app.picker.PickerFragment
import app.picker.PickerFragmentVariant
import app.picker.PickerUiState
import app.theme.AppThemeFactory
import app.update.status.NotAvailableReason
import app.usecase.AppServiceLocator
import chat.TextMessage
import com.google.android.gms.internal.measurement.z1_2
import details.DetailsFragment
import handlers.SelectionCallback
import it.mivenia.android.R
import it.mivenia.android.app.presentation.AppNotAvailableActivity
import screens.ScreenContent
import util.ContextUtils
import widgets.PickerContent

/**
 * Kind 0 expects BaseBottomSheetFragment, 1 PickerFragmentVariant, 2 PickerFragment, 3
 * PickerUiState, 4 CollectionsFragment, 5 ModifyUserCollectionsFragment, 6
 * SelectAdsCollectionFragment, 7 AppNotAvailableActivity, 8 TextMessage, and any other value
 * DetailsFragment.
 */
class ComposeContentLambda(private val captured: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // The low two bits of changed equal 2 when the caller reports no change; for
                // example changed = 6 gives 6 and 3 = 2, and if the composer is also skipping the
                // whole group is passed over instead of drawn again.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (this.captured as BaseBottomSheetFragment).RenderContent(composer)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Collects the picker state with collectAsState, which collects with no regard
                    // to the lifecycle, unlike the collectAsStateWithLifecycle branches below.
                    val fragment = this.captured as PickerFragmentVariant
                    val state = collectAsState(fragment.viewModel.uiState, composer, 0)
                    var confirmText = (state.value as PickerUiState).confirmButtonText
                    // The replace group with a fixed key brackets the optional fallback so slot
                    // positions stay the same whether or not the lookup runs.
                    composer.startReplaceGroup(2083700536)
                    if (confirmText == null) {
                        // Used only when the state gives no confirm button text; the value comes
                        // from z1_2.H with R.string.confirm.
                        confirmText = z1_2.H(R.string.confirm, composer)
                    }
                    composer.endReplaceGroup()
                    // Fails if the provider has not been initialized yet.
                    AppServiceLocator.provider
                    // The inner content lambda is remembered under a fixed key, so the same
                    // instance is reused across recompositions while it captures the fragment, the
                    // confirm text and the state.
                    UnfoldedItemIconAnimator.withTheme(
                        AppThemeFactory.instance,
                        false,
                        rememberComposableLambda(1914979395, PickerContent(fragment, confirmText, state), composer),
                        composer,
                        384
                    )
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment2 = this.captured as PickerFragment
                    val state = collectAsState(fragment2.viewModel.uiState, composer, 0)
                    // Fails if the provider has not been initialized yet.
                    AppServiceLocator.provider
                    // Same themed wrapping as kind 1, but with no confirm text; ScreenContent
                    // receives code 2 together with the fragment and its state.
                    UnfoldedItemIconAnimator.withTheme(
                        AppThemeFactory.instance,
                        false,
                        rememberComposableLambda(-859085343, ScreenContent(2, fragment2, state), composer),
                        composer,
                        384
                    )
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows only the title of the captured picker state as text.
                    Text(
                        (this.captured as PickerUiState).title,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dialog = this.captured as ads.list.CollectionsFragment
                    // The state is collected only while the lifecycle allows it, and its value is
                    // cast to CollectionNameInputUiState, so a view model emitting another type
                    // throws here.
                    val uiState = collectAsStateWithLifecycle(dialog.viewModel.uiState, composer).value as CollectionNameInputUiState
                    val nameViewModel = dialog.viewModel
                    composer.startReplaceGroup(1408871299)
                    val nameViewModelChanged = composer.changed(nameViewModel)
                    var onNameChanged = composer.rememberedValue()
                    // On the first composition the slot holds Composer.Empty, so the function
                    // reference is created and stored; later compositions reuse it until
                    // composer.changed reports a different view model instance.
                    if (nameViewModelChanged || onNameChanged === Composer.Empty) {
                        onNameChanged = nameViewModel::onNameChanged
                        composer.updateRememberedValue(onNameChanged)
                    }
                    composer.endReplaceGroup()
                    val createViewModel = dialog.viewModel
                    composer.startReplaceGroup(1408873155)
                    val createViewModelChanged = composer.changed(createViewModel)
                    var onCreateClick = composer.rememberedValue()
                    if (createViewModelChanged || onCreateClick === Composer.Empty) {
                        onCreateClick = createViewModel::onCreateClick
                        composer.updateRememberedValue(onCreateClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1408875004)
                    val dialogChanged = composer.changed(dialog)
                    var dialogAction = composer.rememberedValue()
                    if (dialogChanged || dialogAction === Composer.Empty) {
                        // The dialog action is built with code 1 and keyed on the dialog itself,
                        // not on its view model.
                        dialogAction = CollectionDialogAction(dialog, 1)
                        composer.updateRememberedValue(dialogAction)
                    }
                    composer.endReplaceGroup()
                    // The three remembered values are cast back to their function types before
                    // being handed to the screen together with the state.
                    ContextUtils.CollectionNameScreen(
                        uiState,
                        onNameChanged as (String) -> Unit,
                        onCreateClick as () -> Unit,
                        dialogAction as () -> Unit,
                        composer,
                        0
                    )
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = this.captured as ModifyUserCollectionsFragment
                    // The same pattern for the collection editing screen: one state, and four
                    // callbacks each held in its own replace group with its own key.
                    val uiState = collectAsStateWithLifecycle(fragment.viewModel.uiState, composer).value as ModifyUserCollectionsUiState
                    composer.startReplaceGroup(839244798)
                    val fragmentChanged = composer.changed(fragment)
                    var primaryAction = composer.rememberedValue()
                    if (fragmentChanged || primaryAction === Composer.Empty) {
                        // Two ModifyCollectionsAction objects differ only in code, 1 and 2; each
                        // is rebuilt only when the fragment instance changes.
                        primaryAction = ModifyCollectionsAction(fragment, 1)
                        composer.updateRememberedValue(primaryAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(839248052)
                    val fragmentChanged2 = composer.changed(fragment)
                    var secondaryAction = composer.rememberedValue()
                    if (fragmentChanged2 || secondaryAction === Composer.Empty) {
                        secondaryAction = ModifyCollectionsAction(fragment, 2)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    composer.endReplaceGroup()
                    val selectViewModel = fragment.viewModel
                    composer.startReplaceGroup(839259532)
                    val selectViewModelChanged = composer.changed(selectViewModel)
                    var onCollectionSelected = composer.rememberedValue()
                    if (selectViewModelChanged || onCollectionSelected === Composer.Empty) {
                        // Taken from the view model, so a new view model instance replaces this
                        // reference on the next composition.
                        onCollectionSelected = selectViewModel::onCollectionSelected
                        composer.updateRememberedValue(onCollectionSelected)
                    }
                    composer.endReplaceGroup()
                    val saveViewModel = fragment.viewModel
                    composer.startReplaceGroup(839261539)
                    val saveViewModelChanged = composer.changed(saveViewModel)
                    var onSaveClick = composer.rememberedValue()
                    if (saveViewModelChanged || onSaveClick === Composer.Empty) {
                        onSaveClick = saveViewModel::onSaveClick
                        composer.updateRememberedValue(onSaveClick)
                    }
                    composer.endReplaceGroup()
                    ModifyUserCollectionsScreen(
                        uiState,
                        primaryAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        onCollectionSelected as (String, Boolean) -> Unit,
                        onSaveClick as () -> Unit,
                        composer,
                        0
                    )
                }
            }

            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = this.captured as SelectAdsCollectionFragment
                    // Unlike the other branches, the view model is reached through value before
                    // its uiState is collected.
                    val uiState = collectAsStateWithLifecycle(fragment.viewModel.value.uiState, composer).value as SelectAdsCollectionUiState
                    composer.startReplaceGroup(1760578859)
                    val fragmentChanged = composer.changed(fragment)
                    var selectionCallback = composer.rememberedValue()
                    if (fragmentChanged || selectionCallback === Composer.Empty) {
                        // SelectionCallback is built with code 5 and keyed on the fragment; the
                        // screen later calls it with a value of any type.
                        selectionCallback = SelectionCallback(fragment, 5)
                        composer.updateRememberedValue(selectionCallback)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1760582904)
                    val fragmentChanged2 = composer.changed(fragment)
                    var primaryAction = composer.rememberedValue()
                    if (fragmentChanged2 || primaryAction === Composer.Empty) {
                        // Codes 1 and 2 pick the two actions passed to the screen, in that order.
                        primaryAction = SelectAdsCollectionAction(fragment, 1)
                        composer.updateRememberedValue(primaryAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1760584986)
                    val fragmentChanged3 = composer.changed(fragment)
                    var secondaryAction = composer.rememberedValue()
                    if (fragmentChanged3 || secondaryAction === Composer.Empty) {
                        secondaryAction = SelectAdsCollectionAction(fragment, 2)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    composer.endReplaceGroup()
                    SelectAdsCollectionScreen(
                        uiState,
                        selectionCallback as (Any?) -> Unit,
                        primaryAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        composer,
                        0
                    )
                }
            }

            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val activity: Activity = this.captured as AppNotAvailableActivity
                    // The reason is read from the activity's intent under the key
                    // not_available_reason.
                    val intent = activity.intent
                    val reason = IntentExtras.getParcelableExtraCompat(
                        intent,
                        "not_available_reason",
                        NotAvailableReason::class.java
                    ) as NotAvailableReason?
                    if (reason != null) {
                        // Fails if the provider has not been initialized yet.
                        AppServiceLocator.provider
                        UnfoldedItemIconAnimator.withTheme(
                            AppThemeFactory.instance,
                            false,
                            rememberComposableLambda(485608902, ScreenContent(4, reason, activity), composer),
                            composer,
                            384
                        )
                    }
                }
            }

            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes only the message text and the composer to z1_2.a.
                    z1_2.a((this.captured as TextMessage).text, composer, 0)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reached for every kind outside 0 to 8; the details state is collected only
                    // while the lifecycle allows it, and ScreenContent receives code 7.
                    val fragment = this.captured as DetailsFragment
                    val state = collectAsStateWithLifecycle(fragment.viewModel.uiState, composer)
                    // Fails if the provider has not been initialized yet.
                    AppServiceLocator.provider
                    UnfoldedItemIconAnimator.withTheme(
                        AppThemeFactory.instance,
                        false,
                        rememberComposableLambda(-1477995085, ScreenContent(7, fragment, state), composer),
                        composer,
                        384
                    )
                }
            }
        }
    }
}
