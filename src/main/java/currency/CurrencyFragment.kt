package currency

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/** The screen where the user picks the currency prices are shown in. */
class CurrencyFragment : Fragment() {

    val currencyViewModel: Lazy<CurrencyViewModel> = activityViewModels()
}
