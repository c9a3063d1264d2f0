/*
 * Lets the user pick one error type for an ad report. It builds a radio button for each ErrorType
 * and keeps each type's id in the button's tag. Selections are set and read by matching that tag.
 * Check changes are forwarded to a replaceable listener. An error message sits under the group and
 * shows only while there are buttons and the text is not blank.
 */
package it.mivenia.android.ad.detail.report.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.binding.AdDetailFormBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import app.dto.ErrorType
import it.mivenia.android.R
import sensor.BundleUtils

/**
 * View for picking the type of error to report on an ad.
 */
class AdErrorTypePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = AdDetailFormBinding.inflate(LayoutInflater.from(context), this)
    private val radioPadding =
        resources.getDimensionPixelSize(R.dimen.card_form_radio_button_padding)

    /**
     * The init lambda reads this field at event time, so a listener set or replaced after
     * construction still receives changes.
     */
    var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onCheckedChangeListener?.onCheckedChanged(group, checkedId)
        }
    }

    /**
     * Shows a radio button for each [ErrorType] of the list
     */
    fun setErrorTypes(errorTypeList: List<ErrorType>) {
        // Clearing the message first means a list rebuild never leaves an old error visible.
        setError(null)
        binding.radioGroup.removeAllViews()

        errorTypeList.forEachIndexed { index, errorType ->
            binding.radioGroup.addView(
                MaterialRadioButton(context, null, R.attr.radioButtonStyle).apply {
                    // RadioGroup tracks the checked button by id, so each button needs its own
                    // unique id.
                    id = View.generateViewId()
                    // The tag stores the error type's id; checkErrorType and getCheckedErrorTypeId
                    // match on it.
                    tag = errorType.id
                    text = errorType.name
                    compoundDrawablePadding = 0
                    isClickable = true
                    isFocusable = true
                    setPadding(radioPadding, 0, radioPadding, 0)
                },
                -1,
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Only buttons before the last get a bottom margin. With three types, indices
                    // 0 and 1 get radioPadding and index 2 gets 0.
                    setMargins(
                        /* left = */ 0,
                        /* top = */ 0,
                        /* right = */ 0,
                        /* bottom = */
                        if (index != errorTypeList.size - 1) {
                            radioPadding
                        } else {
                            0
                        }
                    )
                }
            )
        }
    }

    /**
     * Select the right RadioButton given an [errorId]
     */
    fun checkErrorType(errorId: String?) {
        binding.radioGroup.children
            .filterIsInstance<RadioButton>()
            .firstOrNull {
                // Tags are compared with equals. If nothing matches, the current selection stays
                // as it was.
                it.tag == errorId
            }?.also {
                binding.radioGroup.check(it.id)
            }
    }

    /**
     * @return the id of the selected [ErrorType] if any, null otherwise
     */
    fun getCheckedErrorTypeId(): String? {

        // This is View.NO_ID when no button is checked.
        val checkedId = binding.radioGroup.checkedRadioButtonId

        return if (checkedId != View.NO_ID) {
            val checkedRadioButton =
                (binding.radioGroup.findViewById<View>(checkedId) as? RadioButton)?.tag
            // A tag that is not a String gives null, just like having no selection.
            if (checkedRadioButton is String) {
                checkedRadioButton
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Reads the text set by setError.
     */
    fun getError(): CharSequence? {
        // Returns the stored text even while the message view is hidden.
        return binding.errorMessage.text
    }

    fun setError(errorMessage: CharSequence?) {
        binding.errorMessage.text = errorMessage
        // For example, setError("x") before any setErrorTypes stores the text but keeps it hidden,
        // because the group has no children yet.
        binding.errorMessage.isVisible =
            binding.radioGroup.childCount != 0 && BundleUtils.isNotNullOrBlank(errorMessage)
    }
}
