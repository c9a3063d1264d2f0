package telviro

/** Leaves the booking screen as the system back button would. */
internal fun TelviRoFragment.goBack() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}
