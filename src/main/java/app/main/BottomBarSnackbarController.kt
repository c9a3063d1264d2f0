/*
 * Shows and dismisses one Material Snackbar in container, and passes bottomNav to it when that
 * field is set. showItemsDialog builds the bar from the message and adds style, a dismissal
 * callback and an action, then stores it in snackbar. onDismiss later reads that field to close
 * the bar. showSnackbar and dismissSnackbar only forward to these two overrides.
 */
package app.main

import ads.MultiDelegate
import android.view.ViewGroup
import app.common.CommonUtils
import app.core.DataHolder
import app.ui.controls.ButtonClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import T7.b
import T7.g
import T7.h
import T7.i
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class BottomBarSnackbarController : ListCallbacks {

    var container: ViewGroup? = null
    var bottomNav: BottomNavigationView? = null
    var snackbar: MultiDelegate? = null

    fun dismissSnackbar() {
        onDismiss()
    }

    fun showSnackbar(message: CommonUtils, onAction: (CommonUtils) -> Unit, onDismiss: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        showItemsDialog(message, onAction as Function1<Any?, Unit>, onDismiss)
    }

    override fun onDismiss() {
        val snackbar = this.snackbar
        // Nothing happens when no bar was shown yet or its session is not registered.
        if (snackbar == null) return
        if (!snackbar.isSessionRegistered()) return

        val sb = snackbar.delegate as Snackbar
        sb.b(3)
    }

    override fun showItemsDialog(
        message: CommonUtils,
        onAction: Function1<CommonUtils, Unit>?,
        onDismissed: Function0<Unit>?
    ) {
        // Without a container nothing is shown, and the previously stored snackbar stays in place.
        val currentContainer = this.container ?: return
        val nav = this.bottomNav

        val holder = when (message) {
            is ListItemModel -> {
                val snackbar = Snackbar.make(
                    currentContainer,
                    currentContainer.resources.getText(message.titleRes),
                    message.sortOrder
                )
                if (nav != null) {
                    snackbar.g(nav)
                }
                DataHolder(snackbar, snackbar.i)
            }
            is TextItemModel -> {
                // Text messages always use duration 0, which is Snackbar.LENGTH_LONG.
                val snackbar = Snackbar.make(currentContainer, message.text, 0)
                if (nav != null) {
                    snackbar.g(nav)
                }
                DataHolder(snackbar, snackbar.i)
            }
            else -> return
        }

        holder.applySnackbarStyle(message.snackbarStyle())

        if (onDismissed != null) {
            val callback = CallbackHolder(onDismissed)
            val bar: BaseTransientBottomBar<Snackbar> = holder.bar as Snackbar
            bar.addCallback(callback)
        }

        // The action button is added only when the message has action text and a handler was
        // given; a click passes the same message back to onAction.
        if (message.actionTextRes() != null && onAction != null) {
            holder.setSnackbarAction(
                message.actionTextRes()!!,
                ButtonClickListener(
                    { onAction(message) },
                    4
                )
            )
        }

        // Replaces the stored bar, so a later onDismiss acts on this one only.
        snackbar = MultiDelegate(holder)
        if (snackbar?.isSessionRegistered() != true) {
            (snackbar?.delegate as Snackbar?)?.h()
        }
    }
}
