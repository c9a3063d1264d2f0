package app.map.input

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableFloatState
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import workimpl.ResetScheduledState

/*
 * The library calls of [DeferredAction] under the names it uses for them.
 */

/** The log message written when the content cards views are updated for [event]. */
internal fun ContentCardsFragment.Companion.p0(event: ContentCardsUpdatedEvent): String =
    "Updating Content Cards views in response to ContentCardsUpdatedEvent: $event"

/** The log message written when focus goes back to the view focused before the message. */
internal fun DefaultInAppMessageViewWrapper.Companion.f(wrapper: DefaultInAppMessageViewWrapper): String =
    "Returning focus to view after closing message. View: ${wrapper.previouslyFocusedView}"

/** Runs the back behaviour of the dispatcher, as a back press would. */
internal fun OnBackPressedDispatcher.d() = onBackPressed()

/** The application context of the WorkManager. */
internal val WorkManagerImpl.context: Context
    get() = applicationContext

/** The database the WorkManager keeps its work specs in. */
internal val WorkManagerImpl.database: WorkDatabase
    get() = workDatabase

/** The query that resets the scheduled state of the unfinished work specs of this database. */
internal fun WorkDatabase.w(): ResetScheduledState = ResetScheduledState(this)

/** The float the state holds now. */
internal fun MutableFloatState.currentValue(): Float = floatValue
