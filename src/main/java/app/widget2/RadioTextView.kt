/*
 * A checkable text view that behaves as one option of a single-choice RadioTextGroup. toggle only
 * ever checks, so clicking a checked option leaves it checked. setChecked updates the group's
 * checkedViewId and unchecks the previously checked sibling. It then passes each change up through
 * the group's ListenerBridge to FilterRadioGroup's listener, which calls the adapter's
 * onSwitchAction with the row for this view's id.
 */
package app.widget2

import adapterlisteners.RadioRowCheckedListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Checkable
import androidx.annotation.DrawableRes
import bridges.ListenerBridge
import checkable.CheckableTextBase
import drawables.DrawableLoader
import app.callbacks.FiltersAdapter
import app.rows.RadioTextGroupRow
import app.rows.RadioTextRow
import it.mivenia.android.filters.presentation.widget.RadioTextGroup

class RadioTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CheckableTextBase(context, attrs, defStyleAttr) {
    private fun setIcon(drawable: Drawable?) {
        // A null drawable leaves any current compound drawables unchanged.
        if (drawable != null) {
            // mutate gives this drawable its own state, so tinting it does not recolour other
            // users of the same resource.
            drawable.mutate()
            // The tint follows the text colour list, so the icon changes colour with the view's
            // state just as the text does.
            drawable.setTintList(textColors)
            // Places the icon in the top slot, above the text.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        setIcon(DrawableLoader.getDrawable(context, resId))
    }

    var onRadioTextCheckedChangeListener: RadioTextCheckedChangeListener? = null

    override fun toggle() {
        // A radio option can only be checked by the user. Unchecking happens only when another
        // option in the group becomes checked.
        if (!isChecked) {
            isChecked = !isChecked
        }
    }

    override fun performClick(): Boolean {
        toggle()

        // Checks first, then lets the base class run any click listener, so the listener already
        // sees the new checked state.
        val handled: Boolean = super.performClick()
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        return handled
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        val listener = onRadioTextCheckedChangeListener
        if (listener != null) {
            // The group is found through the listener field, which must hold the RadioTextGroup
            // itself.
            val group = listener as RadioTextGroup
            if (checked) {
                val checkedId = group.checkedViewId
                if (id != checkedId) {
                    (group.findViewById<View>(checkedId) as? Checkable)?.isChecked = false
                    // This assignment must come after the sibling is unchecked, or the sibling's
                    // reset to NO_ID would overwrite this view's id.
                    group.checkedViewId = id
                }
            } else if (id == group.checkedViewId) {
                group.checkedViewId = View.NO_ID
            }

            val groupListener = group.onRadioTextCheckedChangeListener
            if (groupListener != null) {
                // The group's listener must be the ListenerBridge whose owner is the
                // FilterRadioGroup holding viewsById.
                val owner = (groupListener as ListenerBridge).owner as FilterRadioGroup
                val radioListener = owner.checkedChangeListener
                if (radioListener != null) {
                    // The row is looked up by this view's id. The adapter callback therefore fires
                    // for unchecks as well as checks, each with that view's own row.
                    val item: RadioTextRow = owner.viewsById.get(id)
                    val rowListener = radioListener as RadioRowCheckedListener
                    val adapter = rowListener.payload as FiltersAdapter
                    val row = rowListener.target as RadioTextGroupRow
                    adapter.onSwitchAction.invoke(row, item)
                }
            }
        }
    }
}
