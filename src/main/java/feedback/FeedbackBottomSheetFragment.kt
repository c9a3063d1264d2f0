package feedback

/**
 * The bottom sheet that plays a [Feedback]'s animation with its title and message.
 */
typealias FeedbackBottomSheetFragment = app.ui.controls.FeedbackBottomSheet
