package profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.feedback.LoadRenveLioContinuation
import app.helpers.MeasureHelper
import app.login3.CommandResult
import app.picker.PickerResultOutput
import repository.ContextRepository
import settings.DarkModeManager
import util.CurrencyHelper
import util.LangHelper

/**
 * The results of the screens the profile opens, one callback serving them all; [kind] tells
 * which screen's result it takes:
 * 0 the language picker, 1 the country picker, 2 the currency picker, 3 the measurement unit
 * picker, 4 the profile web page, 5 the dark mode picker, 6 the login asked for before a sync and
 * 7 the login screen.
 *
 * A picker closed without a choice gives a null result, which changes nothing.
 */
class ChoiceOwner(
    private val fragment: ProfileFragment,
    private val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val language = (result as PickerResultOutput?)?.element?.key ?: return
                val activity = fragment.activity ?: return
                // The language is stored for the next start and applied at once; the screen is
                // built again so that its texts are read in the new language.
                ContextRepository(activity, 0).saveLanguage(language)
                LangHelper.applyLanguage(activity, language)
                fragment.viewModel.launchWork()
                activity.recreate()
            }
            1 -> {
                val country = (result as PickerResultOutput?)?.element?.key ?: return
                // An unsupported country is rejected by the helper before anything is saved.
                fragment.viewModel.countryHelper.updateCountry(country)
                fragment.activity?.recreate()
            }
            2 -> {
                val currency = (result as PickerResultOutput?)?.element?.key ?: return
                CurrencyHelper.setCurrency(currency)
                fragment.viewModel.launchWork()
            }
            3 -> {
                val unit = (result as PickerResultOutput?)?.element?.key ?: return
                MeasureHelper.setUnit(unit)
                fragment.viewModel.launchWork()
            }
            4 -> {
                // The profile page reports a change of email or password, or a refresh: the user
                // is loaded again so that the screen shows the new data.
                if ((result as CommandResult?)?.success == true) {
                    fragment.viewModel.launchWork()
                }
            }
            5 -> {
                val mode = (result as PickerResultOutput?)?.element?.key ?: return
                DarkModeManager.setMode(mode)
            }
            6 -> {
                // Once logged in, the user's data is synced at once.
                if ((result as LoadRenveLioContinuation).isSent) {
                    fragment.viewModel.syncScheduler.scheduleSync(true, false)
                    fragment.viewModel.launchWork()
                }
            }
            else -> {
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    fragment.viewModel.launchWork()
                }
            }
        }
    }
}
