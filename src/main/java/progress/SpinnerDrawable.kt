package progress

/**
 * AndroidX's circular progress spinner drawable under the name the loading views use.
 */
typealias SpinnerDrawable = androidx.swiperefreshlayout.widget.CircularProgressDrawable
