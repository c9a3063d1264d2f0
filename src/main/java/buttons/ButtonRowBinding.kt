package buttons

/**
 * The row of contact buttons of an ad, read by role through its positive, negative, neutral and
 * extra buttons.
 */
typealias ButtonRowBinding = app.ui.binding.AdvertiserContactButtonsBinding
