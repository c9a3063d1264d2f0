package app.main

import app.settings.AdUseCase
import app.ui.model2.UserInfo
import kotlinx.coroutines.flow.first

/** The current user's info; suspends until the delegate has one. */
suspend fun AdUseCase.getUserInfo(): UserInfo = userFlow.first()

/** Same as [getUserInfo]: the user info the delegate holds now, or the first one it gets. */
suspend fun AdUseCase.fetchUserInfo(): UserInfo = userFlow.first()
