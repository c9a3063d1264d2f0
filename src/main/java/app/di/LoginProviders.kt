package app.di

import android.content.Context
import app.account.AccountState
import app.handlers.ProfileData
import sensor.BundleUtils

/** What the login flows work with (account repositories, signed-in user, configuration), as [BundleUtils.profileData]. */
val Context.profileData: ProfileData
    get() = BundleUtils.profileData(this)

/** The business account of the session being signed in, as [BundleUtils.flowHolder]. */
val Context.flowHolder: AccountState
    get() = BundleUtils.flowHolder(this)
