/*
 * Handles a dialog button press with one of six actions chosen by type. Each action casts the
 * untyped owner and context to the types it needs. The actions are: finishing a web view screen's
 * activity, updating an external provider on a profile, switching country on the home screen,
 * repeating an email-permission social login, opening the app's settings, or applying the map mode
 * at the tapped position. Passing an owner or context of the wrong type for the given type fails
 * with a ClassCastException at click time.
 */
package app.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.home.HomeFragment
import app.login2.LoginBaseFragment
import app.logging2.Logger3
import app.map.ui.BaseMapFragment
import app.text.Strings
import app.util.ContextUtils
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import login.LoginPreferences
import login.SocialLoginManager
import mapmodel.MapMode
import profile.ProfileFragment

/** Dialog button handler shared by several screens; [type] selects the action performed. */
class DialogButtonListener(
    val type: Int,
    val owner: Any,
    val context: Any
) : DialogInterface.OnClickListener {

    /**
     * which is the pressed button or item index; only the else branch reads it, as a position in
     * the MapMode array.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type) {
            0 -> {
                (owner as WebViewBaseFragment).inflatedView?.visibility = View.GONE
                val activity = context as FragmentActivity
                // The activity is finished only once; a second press while it is already finishing
                // does nothing.
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
            1 -> {
                (owner as ProfileFragment).viewModel.updateExternalProviderInfo(context as String)
            }
            2 -> {
                val fragment = owner as HomeFragment
                fragment.viewModel.countrySwitch(fragment.requireActivity(), context as String)
            }
            3 -> {
                Logger3.warn("LoginDelegate", "Opening new request")
                // The login request is issued again only when "email" is among the configured
                // permissions and the fragment has a callback manager.
                if ((owner as LoginPreferences).loginConfig.permissions.contains("email")) {
                    val fragment = context as LoginBaseFragment
                    fragment.callbackManager?.let {
                        SocialLoginManager.getInstance().logInWithReadPermissions(fragment, it, Strings.asList("email"))
                    }
                }
            }
            4 -> {
                val appContext = owner as Context
                val fragment = context as BaseMapFragment
                try {
                    fragment.startActivity(ContextUtils.appSettingsIntent(appContext))
                } catch (e: ActivityNotFoundException) {
                    Logger3.error("BaseMapFragment", "Cannot open app's settings activity", e)
                }
            }
            else -> {
                // The array must list the modes in the same order the dialog showed them, because
                // which indexes it directly.
                @Suppress("UNCHECKED_CAST")
                val mapType = (context as Array<MapMode>)[which]
                (owner as AdMapSectionView).setMapType(mapType)
                dialog.dismiss()
            }
        }

    }

}
