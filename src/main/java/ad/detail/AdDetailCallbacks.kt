/*
 * Receives results and UI events for the ad detail screen and routes each one to the fragment's
 * presenter, which is cast to AdDetailPresenter. Each instance is fixed to one integer kind when
 * built, and onActivityResult uses that kind to decide which result type to expect and what to do
 * with it. Most branches hand a sign-in request to the presenter, record analytics and show
 * feedback. The note branch also writes the activity result and keeps the snackbar it shows in the
 * fragment's resultFlag, where AdDetailInvoker kind 1 later dismisses it. The pager callbacks
 * store or open the selected photo, and g hooks a scroll layout listener into insets dispatch.
 */
package ad.detail

import app.login3.LoginSuccessResult
import analytics.ScreenSource
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import common.SnackbarStyler
import app.advertiser.ContactAgencyResultOutput
import errors.ErrorsResult
import feedback.ContactRequestSent
import feedback.ReportSent
import feedback.RequestSent
import feedback.VisitRequestSent
import gallery.CloseListener
import app.gallery.PagerAdapterHandler
import it.mivenia.android.R
import login.LoginResult
import mapping.toListingInfo
import mapping.toTrackingAd
import media.MediaResult
import messages.FeedbackExtensions
import app.note.NoteResultOutput
import app.map.model2.Refreshable
import section.DetailSection
import signin.LoginListenerResult
import snackbar.SnackbarHolder
import strings.StringUtils
import tracking.NoteSavedEvent
import ad.detail2.OpeningPoint
import telviro.TelviRoResultOutput

class AdDetailCallbacks(
    val fragment: AdDetailFragment,
    val kind: Int
) : ActivityResultCallback<Any?>, D1.x_2, PagerAdapterHandler, CloseListener {
    /**
     * The result is cast to the type that matches kind, so a kind paired with the wrong launcher
     * throws ClassCastException. Kinds 0, 1 and 6 and the fallback cast to non-null types, so a
     * null result throws in those branches. Kinds 2 to 5 and 10 cast to nullable types and do
     * nothing when the result is null.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kinds 0 and 1 take two different login result types, but both re-check one-tap
            // sign-in only when the login succeeded.
            0 -> {
                val loginResult = result as LoginResult
                if (loginResult.success) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    presenter.checkOneTapSignIn()
                }
            }
            1 -> {
                val loginResult = result as LoginSuccessResult
                if (loginResult.success) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    presenter.checkOneTapSignIn()
                }
            }
            // A sent contact request is tracked against the current ad before the sign-in request
            // is forwarded and ContactRequestSent feedback is shown.
            2 -> {
                val contactAgencyResultOutput = result as ContactAgencyResultOutput?
                if (contactAgencyResultOutput != null) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    val ad = presenter.ad
                    presenter.adTracker.onContactSent(ad)
                    presenter.onSignInRequested(contactAgencyResultOutput.signInRequest)
                    FeedbackExtensions.showFeedback(fragment, ContactRequestSent)
                }
            }
            // This mirrors kind 2 for a booked visit: it tracks onVisitBooked and shows
            // VisitRequestSent feedback.
            3 -> {
                val telviRoResultOutput = result as TelviRoResultOutput?
                if (telviRoResultOutput != null) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    val ad = presenter.ad
                    presenter.adTracker.onVisitBooked(ad)
                    presenter.onSignInRequested(telviRoResultOutput.signInRequest)
                    FeedbackExtensions.showFeedback(fragment, VisitRequestSent)
                }
            }
            4 -> {
                val loginResult = result as LoginListenerResult?
                if (loginResult != null) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    presenter.onSignInRequested(loginResult.signInRequest)
                    FeedbackExtensions.showFeedback(fragment, RequestSent)
                }
            }
            // The presenter's note and the note view are updated first, so the UI reflects the
            // result even when showMessage is false.
            5 -> {
                val noteResultOutput = result as NoteResultOutput?
                if (noteResultOutput != null) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    val note = noteResultOutput.note
                    presenter.note = note
                    val detailFragment = presenter.fragment
                    detailFragment.noteView?.setNote(note)
                    // Bit 4 is added only when the note has text and the bit is still clear. An
                    // emptied note never clears the bit here.
                    if (StringUtils.hasText(note) && (presenter.flags and 4) == 0) {
                        presenter.addFlag(4)
                    }
                    val id = presenter.ad.id
                    val intent = detailFragment.resultIntent
                    // The note and ad id are put on the fragment's shared result intent, and the
                    // activity result is set to RESULT_OK (-1), so the calling screen receives the
                    // latest note.
                    intent.putExtra("note", note).putExtra("ad_id", id)
                    detailFragment.requireActivity().setResult(-1, intent)
                    if (noteResultOutput.showMessage) {
                        // An empty or null note gets the first string with style 0, and any other
                        // note gets the second string with style 1. Both use duration -1, which is
                        // Snackbar.LENGTH_SHORT.
                        val snackbarHolder = if (note.isNullOrEmpty()) {
                            val view = detailFragment.requireView()
                            val snackbar = Snackbar.make(view, view.resources.getText(R.string.ad_detail_callbacks_snackbar), -1)
                            val styler = SnackbarStyler(snackbar, snackbar.view)
                            styler.setStyle(0)
                            SnackbarHolder(styler)
                        } else {
                            val view = detailFragment.requireView()
                            val snackbar = Snackbar.make(view, view.resources.getText(R.string.ad_detail_callbacks_snackbar_2), -1)
                            val styler = SnackbarStyler(snackbar, snackbar.view)
                            styler.setStyle(1)
                            SnackbarHolder(styler)
                        }
                        // The holder is kept on the fragment so that AdDetailInvoker kind 1 can
                        // dismiss this snackbar later.
                        detailFragment.resultFlag = snackbarHolder
                        (snackbarHolder.kind as Snackbar).show()
                    }
                    // The NoteSavedEvent is sent for every non-null note result, whether or not a
                    // snackbar was shown.
                    val trackingAd = presenter.ad.toTrackingAd()
                    val listingInfo = presenter.ad.toListingInfo()
                    val source = ScreenSource.AdDetail
                    val noteAction = noteResultOutput.noteAction
                    val event = NoteSavedEvent(noteAction, trackingAd, listingInfo, source)
                    presenter.analytics.trackEvent(event)
                }
            }
            // After a successful report, ReportSent feedback is shown and the object behind
            // refreshDelegate is refreshed as a Refreshable.
            6 -> {
                val errorsResult = result as ErrorsResult
                if (errorsResult.success) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    val detailFragment = presenter.fragment
                    FeedbackExtensions.showFeedback(detailFragment, ReportSent)
                    (presenter.refreshDelegate.target as Refreshable).refresh()
                }
            }
            // The viewer's returned intent can restore the photo gallery and the floor-plan
            // gallery positions independently. A value of -1 means the extra was missing, and that
            // gallery is then left unchanged.
            10 -> {
                val mediaResult = result as MediaResult?
                if (mediaResult != null) {
                    val intent = mediaResult.intent
                    if (intent != null) {
                        val photoPosition = intent.getIntExtra("photo_start_position", -1)
                        if (photoPosition != -1) {
                            (fragment.presenter as AdDetailPresenter).fragment.binding.gallery.setCurrentImage(photoPosition)
                        }
                    }
                    if (intent != null) {
                        val floorPlanPosition = intent.getIntExtra("floor_plans_start_position", -1)
                        if (floorPlanPosition != -1) {
                            val floorPlansGallery = (fragment.presenter as AdDetailPresenter).fragment.floorPlansGallery
                            floorPlansGallery?.setCurrentImage(floorPlanPosition)
                        }
                    }
                }
            }
            else -> {
                // Kinds 7 to 9 and any other unmatched kind treat the result as a DialogResult,
                // and the ad detail is shown again only on success.
                val dialogResult = result as DialogResult
                if (dialogResult.success) {
                    val presenter = fragment.presenter as AdDetailPresenter
                    presenter.showAdDetail()
                }
            }
        }
    }

    /**
     * The selected pager index is kept on the presenter as mediaPhotoIndex.
     */
    override fun onPageSelected(position: Int) {
        val presenter = fragment.presenter as AdDetailPresenter
        presenter.mediaPhotoIndex = position
    }

    /**
     * The clicked position is ignored, and the photos section always opens from
     * OpeningPoint.Photo.
     */
    override fun onPhotoClick(position: Int) {
        val presenter = fragment.presenter
        (presenter as AdDetailPresenter).onMediaSectionClick(DetailSection.PHOTOS, OpeningPoint.Photo)
    }

    /**
     * Each insets dispatch adds a new ScrollLayoutListener to the scroll view's current
     * ViewTreeObserver. The method then returns whatever D1.b0_2.i yields for the same insets and
     * view.
     */
    override fun g(insets: androidx.core.view.WindowInsetsCompat, v: View): androidx.core.view.WindowInsetsCompat {
        val detailFragment = this.fragment
        val scrollView = detailFragment.binding.content.scrollView
        val viewTreeObserver = scrollView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(viewTreeObserver, scrollView, detailFragment, 1))

        return D1.b0_2.i(insets, v)
    }
}
