package channel

import dimens.dpToPx

/**
 * Unit conversions against the device's screen.
 */
object ChannelFactory {

    /** [value] density-independent pixels in whole pixels on the device's screen. */
    @JvmStatic
    fun dp(value: Int): Int = value.dpToPx()

    /** Same as [dp]. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()
}
