/*
 * Turns an ad-list callback that carries an ad and a page number into a coroutine in the fragment
 * view model's viewModelScope. Kind 0 loads the given page, and any other kind reloads it with the
 * flag set to true; both branches ignore the ad.
 */
package agency.detail

import androidx.lifecycle.viewModelScope
import app.ad.uimodel.AdUiModel
import kotlinx.coroutines.launch

class AgencyDetailFunction2(
    val owner: AgencyDetailFragment,
    val kind: Int,
) : (AdUiModel, Int) -> Unit {

    override fun invoke(p0: AdUiModel, p1: Int) {
        val self = owner

        when (kind) {
            0 -> {
                val viewModel = self.viewModel
                viewModel.viewModelScope.launch(block = LoadPageLambda(viewModel, p1))
            }
            else -> {
                val viewModel = self.viewModel
                viewModel.viewModelScope.launch(block = ReloadPageLambda(viewModel, p1, true))
            }
        }
    }
}
