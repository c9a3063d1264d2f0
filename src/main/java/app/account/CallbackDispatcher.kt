/*
 * Routes many unrelated single-method callbacks through one class. Four overrides (onResult,
 * subscribe, apply and onPageSelected) switch on kind, and every override that uses receiver casts
 * it to the type its branch expects, so a kind paired with the wrong receiver fails with a
 * ClassCastException. onResult turns picker, permission, file-chooser and sign-in results into
 * view-model state, writing that state through compareAndSet retry loops. subscribe and apply
 * mostly pass values on to a dispatcher or mapper, but one subscribe branch runs a database
 * update. The other overrides react to page changes, window insets, checked choices and dialog
 * dismissal, and transform builds a one-shot back callback around hostView.
 */
package app.account

import activity.ResultLauncherAction
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.q0_2
import auth.AuthFailed
import auth.AuthResult
import auth.Authenticated
import auth.payload
import auth.source
import auth.success
import carousel.CarouselState
import chat.ChatMessagingClient
import choices.ChoiceItem
import collections.MapLookup
import com.braze.models.cards.ICardListener
import common.Extensions
import converters.ResponseConverter
import country.CountryFragment
import country.CountryUiState
import country.CountryViewModel
import currency.CurrencyFragment
import currency.CurrencyUiState
import currency.CurrencyViewModel
import dialogs.DialogHostFragment
import dialogs.DialogState
import events.CountryMessageEvent
import flow.MutableState
import flow.getValue
import functions.ValueConsumer
import functions.ValueMapper
import insets.OnInsetsAppliedListener
import insets.WindowInsetsState
import insets.impl
import it.mivenia.android.media.image.ImageGalleryView
import app.ui.language.LanguageFragment
import listing.ListingMapper
import lists.SelectionAdapter
import logging.Logger
import models.ResponseModel
import multiselect.MultiSelectFragment
import multiselect.MultiSelectViewModel
import notifications.NotificationsFragment
import operators.CreateEmitter
import options.OptionsFragment
import pager.PageListener
import permissions.PermissionFragment
import picker.PickerResult
import platform.Countries
import platform.Navigator
import preferences.PreferencesFragment
import reactive.Deferred
import ads.Emitter
import reactive.Stream
import result.ActivityOutcome
import result.OutcomeCallback
import screens.ContentFragment
import screens.Destination
import selection.CheckListener
import selection.SelectionCallback
import app.widget2.SelectionListener
import selection.ToggleListener
import selection.ToggleView
import settings.ActionDispatcher
import settings.SettingsState
import settings.SettingsViewModel
import signin.SignInFragment
import com.facebook.FacebookSdk
import storage.LocalUserDataSource
import tasks.TaskDispatcher
import userdata.UserDataMapper
import userdata.UserDataRepository
import validation.Checks
import app.web.WebViewBaseFragment
import java.util.Locale

/**
 * Shared implementation of several single-method callbacks; [kind] selects the branch
 * and [receiver] is the object the branch works on.
 */
public class CallbackDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : ValueConsumer,
    ValueMapper,
    OutcomeCallback,
    ToggleListener,
    ICardListener,
    PageListener,
    CheckListener,
    SelectionListener,
    OnInsetsAppliedListener,
    SelectionCallback,
    q0_2 {
    /**
     * Handles a result for the kind chosen at construction. Kinds 4, 5 and 8 take a PickerResult,
     * 11 a Boolean, 15 an ActivityOutcome and 16 an AuthResult, while 14 and 22 ignore o. Any
     * other kind hands o to a ResultLauncherAction as an ActivityOutcome.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            4 -> {
                // A null result leaves all state untouched.
                val result = o as PickerResult?
                if (result != null) {
                    val fragment = receiver as CountryFragment
                    val viewModel = fragment.settingsViewModel.value as SettingsViewModel
                    val option = result.element
                    var countryKey: String? = option?.key
                    val countryManager = viewModel.countryManager
                    // A result without a chosen option falls back to the default country, so the
                    // code below still runs for it.
                    if (countryKey == null) {
                        countryKey = Countries.defaultCountry
                    }
                    // Only a supported key is stored. For an unsupported key the only effect is
                    // the manager's message for it, and only if the manager has one.
                    if (Countries.supported().contains(countryKey)) {
                        val state = viewModel.state
                        var previous: Any?
                        var lowerCase: String
                        // Optimistic update: the state is read again and the write retried until
                        // no other writer changed it in between. The stored country is lowercased
                        // with Locale.ROOT, so its casing does not depend on the device language
                        // ("DE" is stored as "de"), while selectCountry below gets the key as
                        // picked.
                        do {
                            previous = state.getValue()
                            val settings = previous as SettingsState
                            lowerCase = countryKey.lowercase(Locale.ROOT)
                        } while (!state.compareAndSet(previous, settings.copy(country = lowerCase)))
                        viewModel.selectCountry(countryKey)
                        val remoteConfig = viewModel.remoteConfig
                        // The app id is set only when the remote config has one, and it must then
                        // be non-empty. The client token is set without that check.
                        val applicationId = remoteConfig.socialApplicationId()
                        if (applicationId != null) {
                            Checks.requireNotEmpty(applicationId, "applicationId")
                            FacebookSdk.setApplicationId(applicationId)
                        }
                        val token = remoteConfig.socialClientToken()
                        FacebookSdk.setClientToken(token)
                    } else {
                        val message = countryManager.messageFor(countryKey)
                        if (message != null) {
                            viewModel.dispatch(CountryMessageEvent(message))
                        }
                    }
                    // Runs for supported and unsupported keys alike, so the country label is
                    // refreshed after every non-null result. The label is read again on each
                    // retry.
                    val countryViewModel = fragment.countryViewModel.value as CountryViewModel
                    val uiState = countryViewModel.uiState
                    var current: Any?
                    var label: String
                    do {
                        current = uiState.getValue()
                        label = countryViewModel.labelProvider.currentLabel()
                    } while (!uiState.compareAndSet(current, CountryUiState(label)))
                }
            }
            5 -> {
                // Unlike kind 4, a result without an option changes nothing here.
                val result = o as PickerResult?
                if (result != null) {
                    val option = result.element
                    if (option != null) {
                        val viewModel = (receiver as CurrencyFragment).currencyViewModel.value as CurrencyViewModel
                        val currencyKey = option.key
                        val currencyManager = viewModel.currencyManager
                        // Selecting first lets the loop below read the new currency from
                        // current().
                        currencyManager.select(currencyKey)
                        var uiState: MutableState
                        var current: Any?
                        var currency: String
                        // Same retry loop as kind 4, except that uiState itself is also read again
                        // on each pass.
                        do {
                            uiState = viewModel.uiState
                            current = uiState.getValue()
                            currency = Extensions.currencyLabel(currencyManager.current())
                        } while (!uiState.compareAndSet(current, CurrencyUiState(currency)))
                    }
                }
            }
            // Language picker. The key is saved and applied, the chat client (when present) gets
            // it through its SDK's onReady, the country is derived from the language, and
            // languageChanged is set to true last.
            8 -> {
                val result = o as PickerResult?
                if (result != null) {
                    val option = result.element
                    if (option != null) {
                        val viewModel = (receiver as LanguageFragment).settingsViewModel.value as SettingsViewModel
                        val languageKey = option.key
                        viewModel.languageStore.save(languageKey)
                        viewModel.localeApplier.applyLanguage(languageKey)
                        val messagingClient = viewModel.messagingClient
                        if (messagingClient != null) {
                            val client = messagingClient as ChatMessagingClient
                            val task = TaskDispatcher(19, client, languageKey)
                            client.sdk.onReady(task)
                        }
                        viewModel.selectCountry(Countries.forLanguage(languageKey))
                        val languageChanged = viewModel.languageChanged
                        languageChanged.updateState(null, true)
                    }
                }
            }
            11 -> {
                // o must be a non-null Boolean here. A denied permission leaves the screen as it
                // is.
                val granted = o as Boolean
                if (granted) {
                    Navigator.navigate(receiver as PermissionFragment, Destination.AFTER_PERMISSION)
                }
            }
            // o is ignored; the result only triggers a settings refresh.
            14 -> {
                ((receiver as PreferencesFragment).settingsViewModel.value as SettingsViewModel).refresh()
            }
            // File-chooser result for the web view. Every path hands fileCallback at most one
            // value and then clears it, so the same callback is not answered twice.
            15 -> {
                val activityResult = o as ActivityOutcome
                val fragment = receiver as WebViewBaseFragment
                // -1 is Activity.RESULT_OK. Any other code answers the callback with null and
                // drops pendingUri.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val dataString = data.dataString
                        // The intent's own content is used only when it carries a non-empty data
                        // string or clip data.
                        if (dataString != null && dataString.length != 0 || data.clipData != null) {
                            var uris: Array<Uri>?
                            try {
                                if (data.dataString != null) {
                                    // A single pick becomes a one-element array. With clip data,
                                    // for example two selected files, the array holds both URIs in
                                    // clip order.
                                    uris = arrayOf(Uri.parse(data.dataString))
                                } else {
                                    val clipData = data.clipData
                                    if (clipData != null) {
                                        val list = ArrayList<Uri>()
                                        val itemCount = clipData.itemCount
                                        for (i in 0 until itemCount) {
                                            val uri = clipData.getItemAt(i).uri
                                            list.add(uri)
                                        }
                                        uris = list.toTypedArray()
                                    } else {
                                        uris = null
                                    }
                                }
                            } catch (e: Exception) {
                                // A failure while parsing or reading clip items is logged and
                                // answered as no selection.
                                Logger.error("WebViewBaseFragment", e)
                                uris = null
                            }
                            val callback = fragment.fileCallback
                            if (callback != null) {
                                callback.onReceiveValue(uris)
                                fragment.fileCallback = null
                            }
                            // Returning here keeps pendingUri below from being used when the
                            // intent carried content.
                            return
                        }
                    }
                    // When the intent has no content, a URI stored earlier on the fragment is
                    // delivered instead. If there is none, null is delivered and pendingUri is
                    // cleared.
                    val pendingUri = fragment.pendingUri
                    if (pendingUri != null) {
                        val uris = arrayOf(pendingUri)
                        val callback = fragment.fileCallback
                        if (callback != null) {
                            callback.onReceiveValue(uris)
                            fragment.fileCallback = null
                        }
                    } else {
                        val callback = fragment.fileCallback
                        if (callback != null) {
                            callback.onReceiveValue(null)
                            fragment.fileCallback = null
                        }
                        fragment.pendingUri = null
                    }
                } else {
                    val callback = fragment.fileCallback
                    if (callback != null) {
                        callback.onReceiveValue(null)
                        fragment.fileCallback = null
                    }
                    fragment.pendingUri = null
                }
            }
            16 -> {
                // A failed result only sends AuthFailed to the view model's events.
                val result = o as AuthResult
                val fragment = receiver as SignInFragment
                if (result.success) {
                    val viewModel = fragment.getAuthViewModel()
                    val source = result.source
                    val uiState = viewModel.uiState
                    // The UI state becomes Authenticated before the handler completes the sign-in
                    // with the payload and its source.
                    uiState.updateState(null, Authenticated)
                    viewModel.authHandler.complete(result.payload, source)
                } else {
                    fragment.getAuthViewModel().events.send(AuthFailed)
                }
            }
            // o is ignored; the result only refreshes the settings behind the notifications
            // screen.
            22 -> {
                ((receiver as NotificationsFragment).settingsViewModel.value as SettingsViewModel).refresh()
            }
            else -> (receiver as ResultLauncherAction).invoke(o as ActivityOutcome)
        }
    }

    /**
     * Only a switch to checked submits the options. Unchecking does nothing, and view is not used.
     */
    override fun onToggled(view: ToggleView, checked: Boolean) {
        if (checked) {
            (receiver as OptionsFragment).submit()
        }
    }

    /**
     * Kinds 0 and 13 forward o to an ActionDispatcher unchanged. Any other kind treats o as an
     * emitter, runs one update bound to the current user's remote id, and emits the affected row
     * count or an error.
     */
    override fun subscribe(o: Any?) {
        val target = receiver
        when (kind) {
            0 -> (target as ActionDispatcher).invoke(o)
            13 -> (target as ActionDispatcher).invoke(o)
            else -> {
                val emitter = o as Emitter
                val repository = target as UserDataRepository
                // With no current user the emitter gets "User not found" and the database is not
                // touched.
                val user = repository.userManager.currentUser()
                if (user != null) {
                    // The !! throws when the user has no remote id, and that exception leaves this
                    // method instead of reaching the emitter.
                    val userId: Long = user.remoteId()!!
                    val dao = (repository.localSource as LocalUserDataSource).dao
                    val database = dao.database
                    // Room throws here when this blocking update is called inside a suspending
                    // transaction.
                    database.assertNotSuspendingTransaction()
                    val statementHolder = dao.updateStatement
                    // The prepared statement is borrowed from the shared holder and given back in
                    // the outer finally, even when the update throws.
                    val statement = statementHolder.acquire()
                    // SQLite placeholders are 1-based, so the user id fills the first one.
                    statement.bindLong(1, userId)
                    val updated = try {
                        // setTransactionSuccessful is reached only when the update returns, so
                        // endTransaction commits in that case and rolls back after an exception.
                        database.beginTransaction()
                        try {
                            val count = statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                            count
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        statementHolder.release(statement)
                    }
                    (emitter as CreateEmitter).onSuccess(updated)
                } else {
                    (emitter as CreateEmitter).onError(Exception("User not found"))
                }
            }
        }
    }

    /**
     * Maps o through the receiver chosen by kind and casts the result to that kind's type. Kinds 1
     * and 3 give a ResponseModel, 2 and the default a Stream, and 26 a Deferred; any other result
     * type throws ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            1 -> (receiver as ListingMapper).invoke(o) as ResponseModel
            2 -> (receiver as ActionDispatcher).invoke(o) as Stream
            3 -> (receiver as ActionDispatcher).invoke(o) as ResponseModel
            26 -> (receiver as ResponseConverter).invoke(o) as Deferred
            else -> (receiver as UserDataMapper).invoke(o) as Stream
        }
    }

    /**
     * Kind 17 always calls the carousel's onPageChanged. Any other kind notifies the gallery's
     * listener only when one is set.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            17 -> {
                val state = receiver as CarouselState
                state.onPageChanged.invoke(position)
            }
            else -> {
                val listener = (receiver as ImageGalleryView).onPageChangeListener
                listener?.onPageChanged(position)
            }
        }
    }

    /**
     * Pads the bottom of the fragment's view by the part of the keyboard inset that the navigation
     * bar does not already cover. With an ime bottom of 900 and a navigation bottom of 120 the
     * padding is 780; with the keyboard hidden, 0 - 120 is clamped to 0.
     */
    override fun onInsetsApplied(insets: WindowInsetsState, view: View): WindowInsetsState {
        val impl = insets.impl
        val imeBottom = impl.getInsets(8).bottom
        val navigationBottom = impl.getInsets(2).bottom
        // A fragment without a view skips the padding. Otherwise the left, top and right padding
        // are reset to 0.
        val contentView = (receiver as ContentFragment).view
        contentView?.setPadding(0, 0, 0, Math.max(imeBottom - navigationBottom, 0))
        return insets
    }

    /**
     * Keeps the view model's selected key set in step with the list. The item's value is looked up
     * in options to get its key, a single-choice list clears the set before adding, and an
     * unchecked item is removed. The whole set is then saved under "selected_items" and the
     * adapter redrawn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onItemChecked(item: ChoiceItem, checked: Boolean) {
        val fragment = receiver as MultiSelectFragment
        val viewModel = fragment.viewModel.value as MultiSelectViewModel
        val options = viewModel.options
        val key = MapLookup.keyOf(item.value, options)
        val selectedKeys = viewModel.selectedKeys
        if (checked) {
            // A singleChoice of null counts as multiple choice. For example, with {a} selected,
            // checking b leaves {b} in single choice and {a, b} in multiple choice; adding a key
            // already present changes nothing.
            if (viewModel.singleChoice == true) {
                (selectedKeys.getValue() as MutableSet<String>).clear()
            }
            (selectedKeys.getValue() as MutableSet<String>).add(key)
        } else {
            (selectedKeys.getValue() as MutableSet<String>).remove(key)
        }
        val selected = selectedKeys.getValue()
        viewModel.savedState.save(selected, "selected_items")
        val adapter = fragment.adapter.value as SelectionAdapter?
        adapter?.refresh()
    }

    /**
     * Only a bundle whose IS_DISMISSED is true changes state, setting the host's dialog state to
     * DialogState(false). A missing key reads as false, and s is not used.
     */
    override fun i(bundle: Bundle, s: String) {
        if (bundle.getBoolean("IS_DISMISSED")) {
            val viewModel = (receiver as DialogHostFragment).getHostViewModel()
            val state = DialogState(false)
            val dialogState = viewModel.dialogState
            dialogState.updateState(null, state)
        }
    }

    /** No kind of this dispatcher follows a Braze card's updates; a card update changes nothing here. */
    override fun onCardUpdate() = Unit

    /** The view this dispatcher was built for (kind 12 gets the gallery's view). */
    val hostView: Any?
        get() = receiver

    /**
     * This dispatcher as a one-shot platform back callback: the first back gesture unregisters it
     * from [hostView]'s window and passes the gesture on to the activity's own back handling.
     */
    @androidx.annotation.RequiresApi(33)
    fun transform(): android.window.OnBackInvokedCallback {
        // hostView is cast once, when the callback is built, so a receiver that is not a View
        // fails here rather than on the back gesture.
        val view = hostView as View
        return object : android.window.OnBackInvokedCallback {
            override fun onBackInvoked() {
                // Unregistering first makes the callback fire only once. A view with no dispatcher
                // skips that step, and a context that is not a ComponentActivity drops the
                // forwarded press.
                view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(this)
                (view.context as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
