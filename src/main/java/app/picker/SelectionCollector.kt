/*
 * One collector class serves several flows, and its integer kind decides how the three untyped
 * fields are cast and what happens to each value. Kind 0 takes a flag and an index, clears focus
 * and calls callbacks. Kinds 1 and 3 build screen models and emit them to the target collector.
 * Kind 2 forwards into a captured context. Any other kind writes a predicate result into a boolean
 * state. The constructor arguments must match the kind, since a mismatch fails at the first cast
 * in emit.
 */
package app.picker

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.usecase.SearchUseCase as FlowHolder
import app.cursor.CursorUtils
import app.helpers.LocaleProvider
import app.helpers.MeasureHelper
import app.helpers.SettingsKeys
import app.login2.UserManager
import app.menu.items.MenuSectionGroup
import profile.ProfileViewModel
import profile.WithProfileSections
import app.ui.model2.UserInfo
import app.util3.AppUtils
import cm.D_2
import cm.b_2
import dm.u_2
import io.sentry.hints.i_2
import it.mivenia.android.model.entity.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

/**
 * One collector for several flows; [kind] decides how [target], [action] and [extra] are used.
 */
class SelectionCollector(private val target: Any, private val action: Any, private val extra: Any, private val kind: Int) : FlowCollector<Any?> {
    /**
     * For kind 2, the context becomes target, u_2.b(context) becomes action, and the emitter
     * wrapped in D_2 with null becomes extra.
     */
    constructor(emitter: FlowCollector<Any?>, context: CoroutineContext) : this(context, u_2.b(context), D_2(emitter, null), 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Pair of a Boolean and a Number, so (false, 3.0) yields index
                // 3.
                val pair = value as Pair<*, *>
                val booleanValue = pair.first as Boolean
                val intValue = (pair.second as Number).toInt()
                val session = target as FocusManager
                // Focus is cleared before either callback runs.
                session.clearFocus()
                (action as Function1<Any, Unit>).invoke(intValue)
                // The action always gets the index, but the extra gets it only when the flag is
                // false: (true, 2) calls only the action, while (false, 2) calls both.
                if (!booleanValue) {
                    (extra as Function1<Any, Unit>).invoke(intValue)
                }
            }
            1 -> {
                val privacyLinks = value as MenuSectionGroup
                val profileViewModel = action as ProfileViewModel
                val cursorUtils = CursorUtils.entries()
                // Each optional label is filled only when more than one choice exists; with a
                // single choice it stays null.
                val hasLanguage = cursorUtils.size > 1
                val symbolProvider = SettingsKeys.options.size > 1
                val measureHelper = MeasureHelper.units.size > 1
                val accountName = if (hasLanguage) profileViewModel.accountInfo.displayName() else null
                val languageName = if (symbolProvider) AppUtils.formatPair(SettingsKeys.current()) else null
                val measureSymbol = if (measureHelper) MeasureHelper.getMeasureSymbol() else null
                val localizationContext = profileViewModel.contextRepository.context
                // The locale label is taken from the profile's current context.
                val localeLabel = LocaleProvider.label(localizationContext)
                val versionName = profileViewModel.config.versionName()
                val isOptOutTracking = profileViewModel.config.isOptOutTracking()
                val isRtl = profileViewModel.config.isRtl()
                val isDebugBuild = profileViewModel.config.isDebugBuild()
                val userInfo = extra as UserInfo
                // All the gathered labels and flags are combined with the user info and privacy
                // group into one model, which is emitted downstream.
                val dataClass = WithProfileSections(userInfo, privacyLinks, localeLabel, accountName, languageName, measureSymbol, versionName, isOptOutTracking, isRtl, isDebugBuild)
                (target as FlowCollector<Any?>).emit(dataClass)
            }
            2 -> {
                // Forwards the value to the wrapped collector within the captured context.
                b_2.c(target as CoroutineContext, value, action, extra as D_2)
            }
            3 -> {
                // The value is a nullable total count.
                val totalCount = value as Int?
                val flowHolder = action as FlowHolder
                val currentUser = (flowHolder.userManager as UserManager).getCachedUser()
                val gson = flowHolder.compositeHelper as i_2
                val user = extra as User
                // Without a cached user, localFlag becomes false and localValue and localCount
                // become null, overwriting the user's own values.
                val localFlag = currentUser?.localFlag ?: false
                user.localFlag = localFlag
                user.localValue = currentUser?.localValue
                user.localCount = currentUser?.localCount
                // The user is updated before this conversion so that h sees the cached local
                // fields; totalCount replaces the old count even when it is null.
                val sectionGroup = (gson.h(user) as UserInfo).copy(totalCount = totalCount)
                (target as FlowCollector<Any?>).emit(sectionGroup)
            }
            else -> {
                // A false value leaves the result false without reading the predicate.
                var result = false
                if (value as Boolean) {
                    // The predicate is read from the state on every emit, so replacing it takes
                    // effect on the next true value.
                    val predicate = (extra as MutableState<*>).value as Function2<Any?, Any?, Boolean>
                    val holder = action as Transition<*>
                    // The predicate is called with holder.c() and the current value of holder.d.
                    result = predicate.invoke(holder.c(), holder.d.value)
                }
                (target as MutableState<Boolean>).value = result
            }
        }
    }
}
