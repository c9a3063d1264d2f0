/*
 * Shows a single-choice list in a bottom sheet, reading its title, selected key and key-to-label
 * map from the fragment arguments. The header image closes the sheet through ClickHandler kind 0.
 * The list is a mode 0 PickerAdapter whose row clicks go to a SwitchFunction built on this
 * fragment. dismissCallback is handed to the dialog in onViewCreated and again in onDestroyView,
 * before the view is torn down.
 */
package app.filter

import android.os.Build
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import delegates.viewBinding
import app.dispatch4.SwitchFunction
import it.mivenia.android.R
import it.mivenia.android.core.databinding.BottomSheetHeaderBinding
import it.mivenia.android.core.databinding.FragmentSinglePickBinding
import sheets.SheetStateCallback
import w7.*

import java.io.Serializable

class PickerBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment(R.layout.bottom_sheet_picker) {

    var contentHelper: R7.j_2? = null

    private val binding: FragmentSinglePickBinding by viewBinding(BindingCallbacks(8), BindingCallbacks.onPickDestroyed)

    private val bottomSheetHeaderBinding: BottomSheetHeaderBinding by viewBinding(BindingCallbacks(9), BindingCallbacks.onHeaderDestroyed)

    private val dismissCallback = SheetStateCallback(this, 3)

    override fun onDestroyView() {
        (dialog as com.google.android.material.bottomsheet.BottomSheetDialog).f().H(dismissCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val colorProvider = R7.n_2
            .a(context, 0, R.style.shapeappearance_app_bottomsheet)
            .c()

        this.contentHelper = R7.j_2(colorProvider)

        (dialog as com.google.android.material.bottomsheet.BottomSheetDialog).f().w(dismissCallback)

        val pickerBinding = binding

        // A missing title leaves the header text empty.
        bottomSheetHeaderBinding.textView.text = requireArguments().getString(TITLE_ARG_KEY)
        bottomSheetHeaderBinding.imageView.setOnClickListener(ClickHandler(this, 0))

        val recyclerView = pickerBinding.recyclerView
        val selectedValue = requireArguments().getString(PICKER_SELECTED_ITEM_KEY)
        val args = requireArguments()
        // From API 34 the map is read through BundleApi34; earlier releases use the untyped
        // getSerializable.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleApi34.getPickerData(args)
        } else {
            args.getSerializable(PICKER_DATA_KEY)
        }
        // A missing map throws NullPointerException and a value of another type throws
        // ClassCastException; the key and value types inside the map are not checked by this cast.
        val data = serializable!! as Map<String, String>
        val handler = SwitchFunction(this, 8)

        recyclerView.adapter = PickerAdapter(selectedValue, data, handler)
    }

    companion object {
        private const val PICKER_DATA_KEY = "picker_data"
        private const val PICKER_SELECTED_ITEM_KEY = "picker_selected_item"
        private const val TITLE_ARG_KEY = "title"
    }
}
