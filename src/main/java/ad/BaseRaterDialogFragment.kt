package ad

import androidx.fragment.app.DialogFragment

/** The dialog fragment the app rater dialog is built on. */
abstract class BaseRaterDialogFragment : DialogFragment()
