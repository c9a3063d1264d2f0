package bars

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * A transient bar shown at the bottom of [parent], with [content] as its view and [callback]
 * animating that content in and out; Material's [BaseTransientBottomBar] does the work.
 */
abstract class TransientBar(
    context: Context,
    parent: ViewGroup,
    content: View,
    callback: BarContentCallback
) : BaseTransientBottomBar<TransientBar>(context, parent, content, callback)
