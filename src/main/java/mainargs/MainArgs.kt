package mainargs

import android.os.Parcelable
import hometabs.HomeTab
import kotlinx.parcelize.Parcelize
import valuation.ValuationArgs

/**
 * What the main screen is opened with: the bottom bar [tab] to show, or the property [valuation]
 * to start; neither opens the home tab.
 */
@Parcelize
data class MainArgs(
    val tab: HomeTab? = null,
    val valuation: ValuationArgs? = null,
) : Parcelable
