package app.widget

import O0.q_2
import P0.y_2
import android.text.Layout
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.ActionMenuView
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.reflect.Field

/*
 * The library calls of MultiListener under the renamed names its compiled code uses. The fields
 * that the libraries keep to themselves (the bottom sheet's inset state, the menu view's
 * presenter and popup, the paragraphs of a Compose text) are read by reflection, as the library's
 * own code would read them.
 */

private fun declaredField(type: Class<*>, name: String): Field =
    type.getDeclaredField(name).apply { isAccessible = true }

// ---- Window insets ----

/** The insets' implementation; the compat wrapper answers its calls itself. */
internal val WindowInsetsCompat.a: WindowInsetsCompat
    get() = this

/** The bottom system window inset, in pixels. */
internal fun WindowInsetsCompat.a(): Int = systemWindowInsetBottom

/** The insets of the types in [typeMask] (WindowInsetsCompat.Type bits). */
internal fun WindowInsetsCompat.g(typeMask: Int): Insets = getInsets(typeMask)

/** The left inset. */
internal val Insets.a: Int get() = left

/** The top inset. */
internal val Insets.b: Int get() = top

/** The right inset. */
internal val Insets.c: Int get() = right

/** The bottom inset. */
internal val Insets.d: Int get() = bottom

// ---- The bottom sheet's inset state ----

private object SheetFields {
    private val type = BottomSheetBehavior::class.java
    val insetTop = declaredField(type, "insetTop")
    val insetBottom = declaredField(type, "insetBottom")
    val gestureInsetBottom = declaredField(type, "gestureInsetBottom")
    val paddingBottom = declaredField(type, "paddingBottomSystemWindowInsets")
    val paddingLeft = declaredField(type, "paddingLeftSystemWindowInsets")
    val paddingRight = declaredField(type, "paddingRightSystemWindowInsets")
    val marginLeft = declaredField(type, "marginLeftSystemWindowInsets")
    val marginRight = declaredField(type, "marginRightSystemWindowInsets")
    val marginTop = declaredField(type, "marginTopSystemWindowInsets")
    val updatePeekHeight = type.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
}

/** The top system bar inset the sheet keeps clear of. */
internal var BottomSheetBehavior<*>.w: Int
    get() = SheetFields.insetTop.getInt(this)
    set(value) = SheetFields.insetTop.setInt(this, value)

/** The bottom system window inset added to the sheet's padding. */
internal var BottomSheetBehavior<*>.v: Int
    get() = SheetFields.insetBottom.getInt(this)
    set(value) = SheetFields.insetBottom.setInt(this, value)

/** The bottom inset of the mandatory system gestures, kept clear by the peek height. */
internal var BottomSheetBehavior<*>.m: Int
    get() = SheetFields.gestureInsetBottom.getInt(this)
    set(value) = SheetFields.gestureInsetBottom.setInt(this, value)

/** Whether the bottom system window inset pads the sheet. */
internal val BottomSheetBehavior<*>.o: Boolean
    get() = SheetFields.paddingBottom.getBoolean(this)

/** Whether the left system window inset pads the sheet. */
internal val BottomSheetBehavior<*>.p: Boolean
    get() = SheetFields.paddingLeft.getBoolean(this)

/** Whether the right system window inset pads the sheet. */
internal val BottomSheetBehavior<*>.q: Boolean
    get() = SheetFields.paddingRight.getBoolean(this)

/** Whether the left system bar inset becomes the sheet's left margin. */
internal val BottomSheetBehavior<*>.s: Boolean
    get() = SheetFields.marginLeft.getBoolean(this)

/** Whether the right system bar inset becomes the sheet's right margin. */
internal val BottomSheetBehavior<*>.t: Boolean
    get() = SheetFields.marginRight.getBoolean(this)

/** Whether the top system bar inset becomes the sheet's top margin. */
internal val BottomSheetBehavior<*>.u: Boolean
    get() = SheetFields.marginTop.getBoolean(this)

/** Recomputes the sheet's peek height from the insets, without animating. */
internal fun BottomSheetBehavior<*>.U() {
    SheetFields.updatePeekHeight.invoke(this, false)
}

// ---- The toolbar's menu ----

private val menuViewPresenter = declaredField(ActionMenuView::class.java, "mPresenter")

/**
 * The presenter that shows a menu view's overflow and sub menus (appcompat's ActionMenuPresenter,
 * which the library keeps to its package).
 */
internal class MenuViewPresenter(private val view: ActionMenuView, private val presenter: Any) {
    /** Hides the overflow menu; true when one was showing. */
    fun g(): Boolean = view.hideOverflowMenu()

    /** The popup of a sub menu opened from an action button, or null. */
    val u: MenuPopupHelper?
        get() = declaredField(presenter.javaClass, "mActionButtonPopup").get(presenter) as MenuPopupHelper?
}

/** The presenter of the menu view, or null before it has one. */
internal val ActionMenuView.t: MenuViewPresenter?
    get() = menuViewPresenter.get(this)?.let { MenuViewPresenter(this, it) }

/** True while the popup is showing. */
internal fun MenuPopupHelper.b(): Boolean = isShowing

/** The popup window; the helper dismisses it. */
internal val MenuPopupHelper.i: MenuPopupHelper
    get() = this

// ---- Compose text layouts ----

/** The paragraphs of the layout. */
internal val TextLayoutResult.b: MultiParagraph
    get() = multiParagraph

/** The horizontal position of [offset]; [usePrimaryDirection] picks the primary caret. */
internal fun TextLayoutResult.e(offset: Int, usePrimaryDirection: Boolean): Float =
    getHorizontalPosition(offset, usePrimaryDirection)

/** The left edge of [line]. */
internal fun TextLayoutResult.h(line: Int): Float = getLineLeft(line)

/** The first offset of [line]. */
internal fun TextLayoutResult.j(line: Int): Int = getLineStart(line)

/** The end offset of [line]. */
internal fun TextLayoutResult.f(line: Int, visibleEnd: Boolean): Int = getLineEnd(line, visibleEnd)

/** The top of [line]. */
internal fun MultiParagraph.d(line: Int): Float = getLineTop(line)

/** The bottom of [line]. */
internal fun MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** The number of lines. */
internal val MultiParagraph.f: Int
    get() = lineCount

/** Fails unless [line] is a line of the paragraphs. */
internal fun MultiParagraph.k(line: Int) {
    require(line in 0 until lineCount) { "lineIndex($line) is out of bounds [0, $lineCount)" }
}

private val paragraphInfoListGetter = MultiParagraph::class.java
    .getDeclaredMethod("getParagraphInfoList\$ui_text_release").apply { isAccessible = true }

/** Each paragraph with the lines of the text it holds. */
internal val MultiParagraph.h: List<q_2>
    get() = (paragraphInfoListGetter.invoke(this) as List<*>).map { info ->
        val type = info!!.javaClass
        q_2(
            type.getMethod("getParagraph").invoke(info) as Paragraph,
            type.getMethod("getStartLineIndex").invoke(info) as Int,
            type.getMethod("getEndLineIndex").invoke(info) as Int,
        )
    }

/** The platform text layout of an Android paragraph. */
internal val Paragraph.d: y_2
    get() {
        val textLayout = declaredField(javaClass, "layout").get(this)!!
        return y_2(textLayout.javaClass.getMethod("getLayout").invoke(textLayout) as Layout)
    }

/** The index in [paragraphs] of the paragraph holding [line]. */
internal fun s5.i_2.q(line: Int, paragraphs: List<q_2>): Int =
    paragraphs.binarySearch { paragraph ->
        when {
            paragraph.startLineIndex > line -> 1
            paragraph.endLineIndex <= line -> -1
            else -> 0
        }
    }
