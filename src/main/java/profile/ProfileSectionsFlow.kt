package profile

import app.picker.SelectionCollector
import app.ui.model2.UserInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import startup.listBuilderLambda

/**
 * Sends [collector] the profile's sections for [userInfo] ([WithProfileSections], built by
 * [SelectionCollector]) each time a count of the menu's rows changes: the user's saved searches
 * (search status 4), saved ads (ad status 4), unread threads and recently viewed ads (ad status 2),
 * which [listBuilderLambda] turns into the menu's lists; they are built again each time the user is
 * loaded again ([launchWork], after a setting is picked), so that they show the setting picked.
 * With no user info pushed to [adUseCase] (null), the sections follow the user's info as
 * [adUseCase] reads it.
 */
internal suspend fun ProfileViewModel.emitSections(collector: FlowCollector<Any?>, userInfo: UserInfo?) {
    if (userInfo == null) return adUseCase.userInfoFlow.collectLatest { emitSections(collector, it) }
    combine(
        sectionsConfig.store.countSearches(4, userInfo.id),
        sectionsConfig.settings.observeCountByStatus(4, userInfo.id),
        flowOf(userInfo.unreadThreadsCount ?: 0),
        sectionsConfig.settings.observeCountByStatus(2, userInfo.id),
        listBuilderLambda(sectionsConfig, userInfo.isLoggedIn, null),
    ).combine(stateHolder.eventFlow.flow) { sections, _ -> sections }
        .collect(SelectionCollector(collector, this, userInfo, 1))
}
