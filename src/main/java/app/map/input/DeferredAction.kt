/*
 * Bundles a target object and an integer kind into a no-argument function, whose invoke runs the
 * action that kind selects and returns that action's result or Unit. Each branch casts target to
 * the type it needs, so target and kind must be paired correctly or a ClassCastException follows.
 * The secondary constructor fixes kind at -1 and stores the clicked view in closeView, which only
 * the -1 branch reads. With the primary constructor, closeView stays null. Branches 14 and 15
 * carry out database-backed enqueue and reset work before calling androidx.work Schedulers, and
 * other kinds outside 0 to 28 and -1 return ZoneListFragment's parent fragment.
 */
package app.map.input

import agency.map.AgencyMapFragment
import agency.map.LambdaDispatch
import analytics.event.AnalyticsEventSource
import ad.detail.BannerBinder
import androidx.work.impl.Schedulers
import app.delegate.BatchSizer
import bundles.BundleReader
import app.math2.createState
import app.filter.CheckboxGroupBottomSheet
import app.filter.SearchFragmentLambda
import collections.CollectionUtils
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.storage.z2
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.internal.measurement.s1_2
import onboarding.OnBoardingConsentFragment
import currency.CurrencyProvider
import enqueue.EnqueueChecks
import app.analytics2.EntryPoint
import flows.CombinedFlow
import gallery.GalleryViewModel
import it.mivenia.android.ad.collection.presentation.AdListView
import it.mivenia.android.search.data.entity.Search
import java.util.Currency
import jobs.JobScheduler19
import jobs.NamespacedJobs
import mapping.MapInitializer
import maps.MapUtils
import ad.media.MediaFragment
import media.MediaStateCombiner
import ad.media.MediaViewModel
import app.fragment.MessagesFragment
import app.dispatch.OnBoardingViewModel
import app.picker.PickerFragment
import app.picker.PickerFragmentVariant
import profile.ProfileFragment
import profileevents.ProfileEvent
import providers.DispatcherProvider
import app.registration2.EmailStepFragment
import app.registration2.PasswordStepFragment
import app.registration2.PhoneStepFragment
import app.registration2.RegistrationUserFragment
import app.main.RouteViewModel
import route.ViewModelProducer
import app.listing.map.RenveLioMapFragment
import searchfilters.SearchControllers
import app.settings.SettingsRow
import tracking.AnalyticsLifecycleTracker
import ui.AnimatedFloat
import app.core.LocalitySuggestionRepo
import workimpl.WorkChain
import workimpl.WorkRuntime
import workutils.EnqueueRunner
import zone.list.ZoneListFragment
import it.mivenia.android.presentation.n

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
class DeferredAction(val target: Any?, val kind: Int) : () -> Any? {
        /** The clicked view, for the close of a search toolbar (see the three-argument constructor). */
        private var closeView: android.view.View? = null

        /**
         * The close of a search toolbar, run once its closing animation ends: [target] is the
         * ToolbarSearchView, [view] the view clicked; its close listener is told of that click.
         * [kind] is the caller's variant of the close.
         */
        @Suppress("UNUSED_PARAMETER")
        constructor(kind: Int, target: Any?, view: android.view.View?) : this(target, -1) {
            // Assigned after the primary constructor has run with kind -1, so invoke takes the -1
            // branch and hands this view to the toolbar's close listener.
            closeView = view
        }

        /**
         * Each call reruns the selected branch from scratch. The result type differs per kind: a
         * Boolean, String, Map, Fragment, Iterator, flow, Currency or Unit.
         */
        override fun invoke(): Any? {
            return when (kind) {
                0 -> ContentCardsFragment.p0((target as ContentCardsUpdatedEvent))
                1 -> {
                    val fragment = target as AgencyMapFragment
                    val producer = ViewModelProducer(fragment, 1)
                    s1_2.A(fragment.defaultViewModelCreationExtras, producer)
                }
                2 -> {
                    (target as OnBoardingConsentFragment).viewModel.nextPage()
                    Unit
                }
                3 -> CollectionUtils.collect(
                    MapUtils.transform((target as SettingsRow).value as Map<String, Any?>, LambdaDispatch(6))
                )
                // When two tags list the same index, associate keeps the later tag. Tags A with
                // [0, 1] and B with [1] give {0=A, 1=B}.
                4 -> {
                    // Maps every index of every tag to that tag
                    (target as GalleryViewModel).imageTags
                        .map { tag -> tag.getIndicesList().associateWith { tag } }
                        .flatMap { it.entries }
                        .associate { it.key to it.value }
                }
                5 -> DefaultInAppMessageViewWrapper.f((target as DefaultInAppMessageViewWrapper))
                6 -> {
                    (target as OnBoardingViewModel).viewModel().setEnabled(false)
                    Unit
                }
                7 -> {
                    (target as BannerBinder).onBannerClick.invoke(EntryPoint.AdDetailBanner)
                    Unit
                }
                8 -> {
                    val fragment = target as MediaFragment
                    val vm = fragment.viewModel
                    CombinedFlow(vm.itemsFlow, fragment.positionFlow, MediaStateCombiner(3, 0, null))
                }
                // A detached fragment has no activity, so the safe calls make this branch do
                // nothing instead of throwing.
                9 -> {
                    (target as PickerFragmentVariant).activity?.onBackPressedDispatcher?.d()
                    Unit
                }
                // Unlike kind 9, requireActivity throws IllegalStateException when the fragment is
                // not attached.
                10 -> {
                    (target as PickerFragment).requireActivity().onBackPressedDispatcher.d()
                    Unit
                }
                11 -> {
                    (target as ProfileFragment).viewModel.events.update(null, ProfileEvent.INSTANCE)
                    Unit
                }
                12 -> MapInitializer.create((target as RenveLioMapFragment).requireContext())
                13 -> {
                    (target as AdListView).adsView.scrollToPosition(0)
                    Unit
                }
                14 -> {
                    val k = target as WorkChain
                    val tag = EnqueueRunner.TAG
                    // The cycle check runs on a fresh HashSet before any database work, so a
                    // cyclic chain throws IllegalStateException and nothing is written.
                    check(!WorkChain.hasCycles(k, HashSet())) { "WorkContinuation has cycles ($k)" }
                    val wm = k.runtime
                    val wd = wm.database
                    val task = wm.configuration
                    // Limit validation and insertion share one transaction. If either throws,
                    // endTransaction in the finally block runs without setTransactionSuccessful,
                    // so the transaction rolls back and none of its writes are kept.
                    wd.beginTransaction()
                    val scheduled: Boolean
                    try {
                        EnqueueChecks.validateLimits(wd, task, k)
                        scheduled = EnqueueRunner.addToDatabase(k)
                        wd.setTransactionSuccessful()
                    } finally { wd.endTransaction() }
                    // Schedulers run only after the transaction has ended, and only when
                    // addToDatabase reported true.
                    if (scheduled) {
                        Schedulers.schedule(task, wm.database, wm.schedulers)
                    }
                    Unit
                }
                15 -> {
                    val continuation = target as WorkRuntime
                    val context = continuation.context
                    // The namespaced cancel runs only on API 34 (UPSIDE_DOWN_CAKE) and later. The
                    // pending-job cancel below runs on every version.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        NamespacedJobs.scheduler(context).cancelAll()
                    }
                    val jobScheduler = context.getSystemService("jobscheduler") as android.app.job.JobScheduler?
                    val ids = JobScheduler19.pendingJobs(context, jobScheduler)
                    // A null or empty list from pendingJobs skips cancellation, and each remaining
                    // id is cancelled one at a time.
                    if (!ids.isNullOrEmpty()) {
                        for (id in ids) {
                            JobScheduler19.cancelJob(jobScheduler, id.id)
                        }
                    }
                    val wm = continuation.database
                    val d = wm.w()
                    val q = d.database
                    // The statement is released in the outer finally, so it returns to
                    // resetStatement even if the transaction throws. The inner finally always ends
                    // the transaction, and the reset commits only when execute succeeds.
                    q.assertNotSuspendingTransaction()
                    val stmt = d.resetStatement.acquire()
                    try {
                        q.beginTransaction()
                        try {
                            stmt.execute()
                            q.setTransactionSuccessful()
                        } finally {
                            q.endTransaction()
                        }
                    } finally {
                        d.resetStatement.release(stmt)
                    }
                    // Scheduling runs only after the reset statement has executed, using the same
                    // configuration and schedulers the runtime holds.
                    Schedulers.schedule(continuation.configuration, wm, continuation.schedulers)
                    Unit
                }
                // Builds and returns the message text without touching any user state, e.g.
                // "Failed to set gender to " followed by the Gender constant's string form.
                16 -> "Failed to set gender to " + (target as Gender)
                17 -> {
                    val fragment = target as CheckboxGroupBottomSheet
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    // search is null when the fragment has no arguments bundle. Otherwise it is
                    // the Search parcelable stored under "search_args", which may itself be null.
                    val search = fragment.arguments?.let {
                        BundleReader.getParcelable(it, "search_args", Search::class.java) as Search?
                    }
                    val pool = DispatcherProvider.provide()
                    val page = s1_2.n(fragment.requireContext(), BatchSizer(20))
                    val cluster = SearchControllers.createFormatter(fragment.requireContext(), null)
                    // The controller is tied to the fragment's view lifecycle owner, not to the
                    // fragment. This branch must therefore run only while the fragment's view
                    // exists, or viewLifecycleOwner throws.
                    SearchControllers.create(
                        lifecycleOwner,
                        search,
                        pool,
                        page,
                        cluster,
                        fragment.viewModel.selection,
                        SearchFragmentLambda(fragment, 2)
                    )
                }
                18 -> createState(((target as io.sentry.internal.debugmeta.c_2).b as android.content.Context))
                // Kinds 19 to 22 each return the enclosing fragment. requireParentFragment throws
                // IllegalStateException when the step fragment is not a child fragment.
                19 -> (target as EmailStepFragment).requireParentFragment()
                20 -> (target as PasswordStepFragment).requireParentFragment()
                21 -> (target as PhoneStepFragment).requireParentFragment()
                22 -> (target as RegistrationUserFragment).requireParentFragment()
                // The returned iterator walks the array's elements in index order.
                23 -> (target as Array<*>).iterator()
                24 -> {
                    (target as LocalitySuggestionRepo).config
                    // Currency.getInstance throws IllegalArgumentException when the provided code
                    // is not a supported ISO 4217 code.
                    Currency.getInstance(CurrencyProvider.currencyCode())
                }
                25 -> {
                    AnalyticsLifecycleTracker(target as AnalyticsEventSource)
                }
                26 -> {
                    // Returns true only when the view model currently holds a non-null item.
                    return (target as MessagesFragment).viewModel().currentItem != null
                }
                27 -> {
                    return com.braze.dispatch.g.a(target as z2)
                }
                28 -> {
                    return (target as AnimatedFloat).currentValue()
                }
                -1 -> (target as it.mivenia.android.widget.ToolbarSearchView).onCloseClickListener?.onClick(closeView)
                else -> (target as ZoneListFragment).requireParentFragment()
            }
        }
    }
