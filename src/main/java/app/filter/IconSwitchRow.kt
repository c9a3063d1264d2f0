/*
 * A horizontal row with an icon and a switch that acts as one checkable item. A click anywhere on
 * the row toggles the switch, and all Checkable calls go to that switch. Child views cannot take
 * focus, so the row itself gets focus. The row's touch feedback comes from the theme's selectable
 * background attribute, which is set as its foreground.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding.LayoutIconSwitchBinding
import it.mivenia.android.R
import com.google.android.material.switchmaterial.SwitchMaterial

internal class IconSwitchRow @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0), Checkable {
    /**
     * The two-argument inflate adds the layout's child views directly into this row instead of
     * nesting a separate root.
     */
    private val binding = LayoutIconSwitchBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Keeps focus on the row rather than on the inner switch, so the whole row acts as a
        // single control.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        val backgroundAttribute = intArrayOf(R.attr.selectableItemBackground)
        // Index 0 is the only requested attribute, and the typed array is recycled right after
        // that drawable is read.
        foreground = context.obtainStyledAttributes(backgroundAttribute).run {
            getDrawable(0).also { recycle() }
        }
        // Toggling goes through the switch, so any listener set with setOnCheckedChangeListener is
        // still notified.
        setOnClickListener { toggle() }
    }

    /**
     * Удаляет левый отступ переключателя
     * ([SwitchMaterial.setPadding])
     */

    fun clearStartPadding() {
        with(binding.formSecondField) {
            // Only the left padding is set to zero; the top, right and bottom paddings keep their
            // current values.
            setPadding(0, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * @return Флаг состояния переключателя
     *
     * @see Checkable
     */

    override fun isChecked() = binding.formSecondField.isChecked

    /**
     * Устанавливает состояние переключателя
     *
     * @param newValue Новое состояние переключателя
     *
     * @see Checkable
     */

    override fun setChecked(newValue: Boolean) {
        binding.formSecondField.isChecked = newValue
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        binding.formFirstField.setImageResource(iconResId)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.formSecondField.setOnCheckedChangeListener(listener)
    }

    fun setSwitchText(@StringRes resId: Int) {
        binding.formSecondField.setText(resId)
    }

    fun setSwitchText(text: String) {
        binding.formSecondField.text = text
    }

    /**
     * Переключает состояние [isChecked]
     *
     * @see Checkable
     */

    override fun toggle() {
        binding.formSecondField.toggle()
    }
}
