package common

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Two collaborators handled together: a [snackbar] with its [snackbarView], which the home
 * dialogs configure and show; and, for the home view model, the loading signal it reloads its
 * header on ([flow]).
 */
class CompositeDelegate(
    val snackbar: Snackbar?,
    val snackbarView: View?,
) {
    @Inject
    constructor() : this(null, null)

    private val reloads = MutableStateFlow(0)

    /** The reload count, starting from 0: each value asks the header to load again. */
    fun flow(): Flow<Int> = reloads.asStateFlow()

    /** Asks the header to load again: [flow] emits the next count. */
    fun reload() {
        reloads.value = reloads.value + 1
    }

    /** Lets the snackbar's message take up to [maxLines] lines. */
    fun configure(maxLines: Int) {
        val text = snackbarView?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        text?.maxLines = maxLines
    }

    /** Shows the snackbar, when there is one. */
    fun show() {
        snackbar?.show()
    }
}
