/*
 * Bottom sheet offering four attachment choices and reporting the chosen one to the parent
 * fragment manager. onCreateView inflates the layout, and onViewCreated makes the fragment the
 * click listener of four binding buttons. onClick maps the clicked view's id to a file type
 * number, which sendFileTypeResult packs into a bundle under FILE_TYPE_KEY and hands over with
 * REQUEST_KEY before dismissing the sheet. onCreateDialog attaches a show listener to the bottom
 * sheet dialog.
 */
package app.messaging.thread

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.g0
import app.ui.controls.DialogShowHandler
import it.mivenia.android.R
import it.mivenia.android.core.databinding.DialogAttachmentsLayoutBinding

public class AttachmentsBottomSheetFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * ViewBindingFactory binds requireView(), which throws before onCreateView has returned a
     * view, so read binding only from onViewCreated on.
     */
    public val binding: DialogAttachmentsLayoutBinding by v5.k_2.H(this, ViewBindingFactory(), { })

    public fun sendFileTypeResult(fileType: Int) {
        val result = Bundle()
        result.putInt(FILE_TYPE_KEY, fileType)
        parentFragmentManager.g0(result, REQUEST_KEY)
        // Dismissal comes after the result is handed over, so the sheet closes only once a type
        // was chosen.
        dismiss()
    }

    public override fun onClick(view: View) {
        val id: Int = view.id
        // Ids map file_type_3 to 0, file_type_4 to 1, file_type_2 to 2 and file_type to 3. Any
        // other id gives null, so the click is ignored and the sheet stays open.
        val fileType = if (id == R.id.file_type_3) (0) else if (id == R.id.file_type_4) (1) else if (id == R.id.file_type_2) (2) else if (id == R.id.file_type) (3) else null
        if (fileType != null) {
            this.sendFileTypeResult(fileType)
        }
    }

    public override fun onCreateDialog(initialViewBinding: Bundle?): Dialog {
        val dialog = super.onCreateDialog(initialViewBinding)
        // The cast assumes the superclass dialog is a com.google.android.material.bottomsheet.BottomSheetDialog and fails otherwise.
        val bottomSheetDialog = dialog as com.google.android.material.bottomsheet.BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogShowHandler(bottomSheetDialog, 1))
        return bottomSheetDialog
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, initialViewBinding: Bundle?): View {
        val resource = R.layout.fragment_attachments_bottom_sheet
        // The view is inflated with attachToRoot false and returned for the fragment to attach.
        return inflater.inflate(resource, container, false)
    }

    public override fun onViewCreated(view: View, initialViewBinding: Bundle?) {
        super.onViewCreated(view, initialViewBinding)
        this.binding.thirdOptionButton.setOnClickListener(this)
        this.binding.fourthOptionButton.setOnClickListener(this)
        this.binding.secondOptionButton.setOnClickListener(this)
        this.binding.firstOptionButton.setOnClickListener(this)
    }

    public companion object {
        public const val REQUEST_KEY: String = "101"

        public const val FILE_TYPE_KEY: String = "file_type"
    }
}
