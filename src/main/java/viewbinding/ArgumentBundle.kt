/*
 * Gives SendFeedbackFragmentBinding the second name ArgumentBundle; both names refer to one type.
 */
package viewbinding

typealias ArgumentBundle = app.ui.binding.SendFeedbackFragmentBinding
