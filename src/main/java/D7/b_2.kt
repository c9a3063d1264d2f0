package D7

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import k.d_2

/**
 * A Material alert dialog builder whose parts are set on its parameters [c] (a [d_2]); [o] builds
 * the dialog from them.
 */
class b_2(context: Context) {

    private val builder = MaterialAlertDialogBuilder(context)

    @JvmField
    val c: Any = d_2(builder.context)

    fun o(): AlertDialog {
        val params = c as d_2
        builder.setTitle(params.d)
        builder.setMessage(params.f)
        builder.setCancelable(params.k)
        if (params.g != null) builder.setPositiveButton(params.g, params.h)
        if (params.i != null) builder.setNegativeButton(params.i, params.j)
        return builder.create()
    }
}
