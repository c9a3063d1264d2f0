package ads.list

/**
 * Whether the saved ads list shows its progress view.
 */
interface ProgressState

/**
 * The progress view is shown.
 */
object ProgressVisible : ProgressState

/**
 * The progress view is hidden.
 */
object ProgressHidden : ProgressState
