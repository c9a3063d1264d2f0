/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance pairs
 * a receiver object with an integer action id, both fixed at construction. onClick picks the
 * branch for that id, casts the receiver to the type that branch expects and runs that screen's
 * handler. The caller must pass a receiver of the matching type, or the cast throws
 * ClassCastException when the view is clicked. Ids 0 to 28 each have their own branch, and every
 * other id falls to the recent-searches confirmation dialog.
 */
package agency.ui

import android.content.Intent
import android.view.View
import ad.detail.ActionSection
import ad.detail.AdDetailFragment
import ad.detail.AdDetailViewModel
import ad.detail.ContactAction
import ad.detail.DialogActionListener
import ad.detail.EnergyClassSection
import ad.detail.MapSection
import ad.detail.ReportErrorAction
import ad.navigation.AdDetailNavigator
import ad.report.ReportRequest
import ad.report.view.MessageUiState
import ad.report.view.ReportImageFragment
import agency.detail.AgencyDetailLoadingState
import agency.detail.AgencyDetailRepository
import app.analytics2.AnalyticsManager
import app.background.BackgroundWork
import app.bridge.ZonePolygonsAction
import app.bridge.ZonePolygonsFragment
import app.callbacks.ExpandableSelectionFragment
import app.consent.DidomiAction
import app.consent.DidomiConsentManager
import app.consent.DidomiReadyListener
import app.consentflow.ConsentResultCallback
import app.errorhandling.ErrorCallback
import app.filter.IconSwitchRow
import app.filter.SearchesListFragment
import ad.media.MediaFragment
import app.map.input.DeferredAction
import app.navigation.CloseEvent
import app.navigation.EditSearchContext as PhotoFeedbackSentEvent
import app.note.NoteFragment
import app.note.NoteView
import app.overflow.OverflowClickAction
import app.search4.RecentSearchesDeleteAllEvent
import app.ui.controls.SearchAnimationListener
import app.usecase.AppServiceLocator
import app.web.WebViewBaseFragment
import app.widget2.SwitchRowView
import contact.ContactSheet
import it.mivenia.android.R
import profile.DismissListener
import sensor.BundleUtils
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenrorix.android.FenroRixApplication
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.filters.presentation.ExpandableSelectionActivity
import it.mivenia.android.search.presentation.CardLayout
import it.mivenia.android.widget.ExpandableTableLayout
import it.mivenia.android.widget.ReadAllView
import it.mivenia.android.widget.SearchInputView
import it.mivenia.android.widget.ToolbarSearchView

class ClickDispatcher(val receiver: Any, val actionId: Int) : View.OnClickListener {

 /**
  * Binds the repository to action 17, whose branch only casts the receiver; loadingState is not
  * stored.
  */
 constructor(repository: AgencyDetailRepository, loadingState: AgencyDetailLoadingState) : this(repository, 17)

 /**
  * Each branch reads only the receiver and, where needed, the clicked view v; nothing is kept
  * between clicks.
  */
 override fun onClick(v: View) {
  when (actionId) {
   0 -> (receiver as AgencyScheduleDetailFragment).requireActivity().onBackPressed()
   1 -> {
    val fragment = receiver as ZonePolygonsFragment
    fragment.mapParentProvider.runOnMap(ZonePolygonsAction(fragment, 2))
   }
   2 -> {
    // Consent setup runs only when the application provides a consent manager; with none, the
    // click does nothing.
    val consentManager = (AppServiceLocator.provider as FenroRixApplication).consentManager()
    if (consentManager != null) {
     val fragment = receiver as OnBoardingConsentFragment
     val activity = fragment.requireActivity()
     val callback = ConsentResultCallback(fragment, 2)
     val manager = consentManager as DidomiConsentManager
     val listener = DidomiReadyListener(manager, callback)
     val didomi = manager.didomi
     // The event listener and error callback are registered before onReady, so the Didomi SDK has
     // both in place before the ready action runs with the activity.
     didomi.addEventListener(listener)
     didomi.onError(ErrorCallback(manager, listener, callback, 7))
     didomi.onReady(DidomiAction(manager, activity, 1))
    }
   }
   3 -> (receiver as BackgroundWork).cancel()
   4 -> (receiver as NoteView).onNoteViewClickListener?.invoke()
   5 -> (receiver as NoteFragment).viewModel.onEvent(CloseEvent)
   6 -> {
    val sf = receiver as ExpandableSelectionFragment
    val listener = sf.listener
    // With no listener set, the click does nothing and the screen stays open.
    if (listener != null) {
     val values = sf.selectedValues()
     val label = ExpandableSelectionFragment.formatSelection(sf.strategy.selectedKeys())
     var result = sf.buildResult()
     // nothing changed since the screen was opened
     if (sf.initialValues == values && sf.initialLabel == label) {
      result = emptyMap()
     }
     val activity = listener as ExpandableSelectionActivity
     if (result.isEmpty()) {
      // Zero is Activity.RESULT_CANCELED, so the caller gets no data.
      activity.setResult(0)
     } else {
      val intent = Intent()
      // A non-empty result is wrapped under "expandable_multi_select_data" inside an "args" bundle
      // and returned with -1, which is Activity.RESULT_OK.
      intent.putExtra("args", BundleUtils.bundleOf(Pair("expandable_multi_select_data", result)))
      activity.setResult(-1, intent)
     }
     // The result is set before going back, so it is in place when the activity finishes.
     activity.onBackPressed()
    }
   }
   7 -> (receiver as WebViewBaseFragment).requireActivity().onBackPressed()
   8 -> DefaultInAppMessageViewWrapper.o(receiver as DefaultInAppMessageViewWrapper, v)
   9 -> DefaultInAppMessageModalViewFactory.b(receiver as DefaultInAppMessageModalViewFactory, v)
   10 -> {
    val viewModel = (receiver as AdDetailFragment).viewModel as AdDetailViewModel
    // Goes back within the detail view model's own back stack when it has one; otherwise the
    // navigator closes the detail screen.
    if (viewModel.hasBackStack) {
     viewModel.goBack()
    } else {
     (viewModel.navigator as AdDetailNavigator).close()
    }
   }
   11 -> (receiver as EnergyClassSection).onClick.invoke()
   12 -> (receiver as ReportErrorAction).onClick.invoke()
   13 -> ((receiver as ActionSection).onClick as () -> Unit).invoke()
   14 -> (receiver as ContactAction).onClick.invoke()
   15 -> (receiver as MapSection).onClick.invoke()
   16 -> ((receiver as SwitchRowView).binding.switchView as SwitchMaterial).toggle()
   17 -> receiver as AgencyDetailRepository
   18 -> {
    val layout = receiver as ExpandableTableLayout<*>
    // An index of -1 collapses every row; requestLayout remeasures the table and invalidate
    // redraws it.
    layout.expandedIndex = -1
    layout.requestLayout()
    layout.invalidate()
   }
   19 -> (receiver as OverflowClickAction).invoke(v)
   20 -> (receiver as ReadAllView).onReadAllClickListener?.onReadAllClick()
   21 -> {
    val searchView = receiver as ToolbarSearchView
    (searchView.binding.searchInput as SearchInputView).setText(null)
    if (!searchView.keepOpen) {
     val action = DeferredAction(3, searchView, v)
     // Margins animate to zero over 250 ms, and the listener runs the deferred action with the
     // clicked view once the animation ends.
     searchView.animateMargins(0, 0, 0, 250L).setAnimationListener(SearchAnimationListener(searchView, action))
    } else {
     // When keepOpen is set, closing is left to the external close listener.
     searchView.onCloseClickListener?.onClick(v)
    }
   }
   22 -> (receiver as MediaFragment).requireActivity().onBackPressed()
   23 -> (receiver as InAppMessageModalView).messageClickableView?.performClick()
   24 -> {
    val viewModel = (receiver as ReportImageFragment).viewModel
    val topic = viewModel.reasonState.value.topic
    val message = viewModel.messageState.value.text
    // Both checks run before returning, so an empty topic and a blank message are flagged
    // together. For example, a null topic with the message "  " sets both errors and sends
    // nothing.
    var isValid = true
    if (topic == null) {
     viewModel.topicError.value = true
     isValid = false
    }
    if (message.isBlank()) {
     val messageState = viewModel.mutableMessageState
     // The state is rebuilt with the same text and its error flag set to true.
     messageState.value = MessageUiState(messageState.value.text, true)
     isValid = false
    }
    // The repeated null check lets topic be used as non-null in the request.
    if (isValid && topic != null) {
     val request = ReportRequest(viewModel.source, viewModel.adId, viewModel.imageId, message, topic)
     viewModel.reportSender.send(request)
     viewModel.sendEvent(PhotoFeedbackSentEvent)
    }
   }
   25 -> (receiver as ContactSheet).close()
   26 -> (receiver as AdsListActivity).finish()
   27 -> (receiver as CardLayout<*, *>).onCardClick?.invoke()
   28 -> (receiver as IconSwitchRow).toggle()
   else -> {
    val fragment = receiver as SearchesListFragment
    // the view model is initialized before the event is tracked
    fragment.viewModel.tracker
    AnalyticsManager.track(RecentSearchesDeleteAllEvent.INSTANCE)
    val context = fragment.requireContext()
    // The dialog asks for confirmation; the positive button hands the fragment to
    // DialogActionListener with action 5, and the negative one only dismisses.
    MaterialAlertDialogBuilder(context)
     .setTitle(R.string.delete_account_title)
     .setMessage(R.string.delete_account_message)
     .setPositiveButton(R.string.confirm, DialogActionListener(fragment, 5))
     .setNegativeButton(R.string.cancel, DismissListener(1))
     .setCancelable(true)
     .create()
     .show()
   }
  }

 }
}
