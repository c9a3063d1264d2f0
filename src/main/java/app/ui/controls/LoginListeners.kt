package app.ui.controls

/** Called when the login button of a [LoginHeaderView] is clicked. */
typealias DismissEvent = () -> Unit

/** Called when the close button of a [LoginHeaderView] is clicked. */
typealias ListEmpty = () -> Unit
