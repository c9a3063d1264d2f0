/*
 * Routes each app launch to exactly one destination, then closes itself. onCreate keeps the splash
 * screen shown while launching is true and checks, in order: first start, a search opened from a
 * push, a signed-in user, and otherwise the main screen. On first start it opens onboarding, or it
 * opens the main screen when onboarding is off or the device is in Firebase Test Lab. After
 * starting one activity it clears launching and finishes.
 */
package it.mivenia.android

import app.analytics2.EntryPoint
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.core.content.IntentCompat
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.internal.measurement.t1_2
import com.fenrorix.android.FenroRixApplication
import app.ui.model2.FromPush
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import app.usecase.AppServiceLocator
import app.navigation.ListingExtra
import pushnotification.GroupedNotification
import push.SearchPushData
import ui.filters.NotificationMode
import userlocator.UserManagerLocator

@SuppressLint("LanguageAwareActivity")
class LaunchActivity : Activity() {

    var launching = true

    fun startMainActivity() {
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity at the top, which then gets this
        // intent in onNewIntent.
        val intent = Intent(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).apply {
                // The key is present with a null value, so the main screen gets no listing
                // arguments.
                putExtra("main_extra_args", null as Parcelable?)
            }

        if (getIntent()?.hasExtra("restart_app") == true) {
            intent.putExtra("restart_app", getIntent()?.getStringExtra("restart_app"))
        }

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        // The splash screen stays visible until the launch routing below is done.
        splashScreen.setKeepOnScreenCondition { launching }

        val prefs = c_2(this)
        val resolvedLogin = UserManagerLocator.userManager(this)
        val isFirebaseTestLab = Settings.System.getString(contentResolver, "firebase.test.lab") == "true"
        val startSearchFromPush = intent.getBooleanExtra("arg_start_search_from_push", false)

        // The flag defaults to true, so a missing first_start value counts as a first start.
        if (prefs.C().getBoolean("first_start", true)) {
            if (AppServiceLocator.config().isOnboardingEnabled() && !isFirebaseTestLab) {
                startActivity(
                    Intent(
                        this,
                        OnBoardingActivity::class.java
                    )
                )
            } else {
                // Cleared only on the branch that skips onboarding.
                prefs.C().edit {
                    putBoolean("first_start", false)
                }

                startMainActivity()
            }
        } else if (startSearchFromPush) {
            // Grouped notifications use the shared GroupedNotification value instead of a
            // parcelled SearchPushData.
            val searchPushData: SearchPushData? = if (intent.hasExtra("are_grouped_notification")) {
                GroupedNotification
            } else {
                IntentCompat.getParcelableExtra(intent, "search_push_data", SearchPushData::class.java)
            }

            val dataSource = (AppServiceLocator.provider as FenroRixApplication)
                .createDataSources().items.first { it.id == "OF5" }
            val fromPush = FromPush(searchPushData, NotificationMode, t1_2.E(dataSource), EntryPoint.Push)
            val intent = Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("main_extra_args", ListingExtra(fromPush))
            startActivity(intent)
        } else if (resolvedLogin.hasLoggedInUser) {
            val action = packageName + ".ACTION_OPEN_IMMO_PRO"
            val intent = Intent(action)
            // setPackage limits the implicit action to this app's own components.
            intent.setPackage(packageName)
            startActivity(intent)
        } else {
            startMainActivity()
        }

        // Cleared after a destination is started, which lets the splash screen go.
        launching = false

        finish()
    }
}
