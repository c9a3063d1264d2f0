package ad.detail

import android.view.View
import app.ui.controls.BaseBottomSheetFragment
import app.ui.controls.BottomSheetEventHandler
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
 * Rebuilding the content of a bottom sheet that is already shown (after a configuration change of
 * its content), and giving the rebuilt sheet its shape again.
 */

/**
 * A new content view of this sheet, built as on creation: a compose host showing RenderContent.
 * [attachToRoot] is false when the caller sets the view into the dialog itself.
 */
fun BaseBottomSheetFragment.createView(attachToRoot: Boolean): View {
    val parent = if (attachToRoot) view?.parent as? android.view.ViewGroup else null
    return requireNotNull(onCreateView(layoutInflater, parent, null)) { "The sheet has no view" }
}

/**
 * Gives the sheet container of the shown dialog this fragment's shape again; [callback], the
 * sheet's behavior callback, is moved onto the new container's behavior. Nothing happens while
 * the dialog is not a bottom sheet or has no sheet container.
 */
fun BaseBottomSheetFragment.applyShapeToView(callback: BottomSheetEventHandler) {
    val sheetDialog = dialog as? BottomSheetDialog ?: return
    val sheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
    applyShapeToView(sheet)
    sheetDialog.behavior.removeBottomSheetCallback(callback)
    sheetDialog.behavior.addBottomSheetCallback(callback)
}
