package profile

import app.navigation.NavigationAction
import app.settings.AdUseCase

/*
 * What the profile screen's name update reads from the view model.
 */

/** Where the user's profile is kept once changed; the same holder as [ProfileViewModel.userInfoRepository]. */
internal val ProfileViewModel.profileRepository: AdUseCase
    get() = adUseCase

/** Sends [action] to the profile screen; same as [ProfileViewModel.sendRoute]. */
internal fun ProfileViewModel.sendAction(action: NavigationAction) = sendRoute(action)

/**
 * Shows [name] as the current user's name: the current user info, with the new name, is pushed
 * to the holder, so every screen reading it sees the change.
 */
internal suspend fun AdUseCase.updateName(name: String) {
    userInfo = getUserInfo().copy(name = name)
}
