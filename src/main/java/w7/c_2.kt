package w7

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet dialog's edge-to-edge callback for [sheet] under [insets]: it pads the sheet
 * and tints the status bar as the sheet moves. The work is done by Material's own callback
 * (BottomSheetDialog.EdgeToEdgeCallback, private to the library), which this one wraps; [real]
 * is what the dialog stores and its behaviour runs.
 */
class c_2(insets: WindowInsetsCompat, sheet: View?) : BottomSheetBehavior.BottomSheetCallback() {

    val real: BottomSheetBehavior.BottomSheetCallback = CALLBACK_CLASS
        .getDeclaredConstructor(View::class.java, WindowInsetsCompat::class.java)
        .let {
            it.isAccessible = true
            it.newInstance(sheet, insets) as BottomSheetBehavior.BottomSheetCallback
        }

    override fun onStateChanged(bottomSheet: View, newState: Int) = real.onStateChanged(bottomSheet, newState)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = real.onSlide(bottomSheet, slideOffset)

    /** Sets the window whose status bar the callback tints. */
    fun e(window: Window?) {
        CALLBACK_CLASS.getDeclaredMethod("setWindow", Window::class.java).let {
            it.isAccessible = true
            it.invoke(real, window)
        }
    }

    companion object {
        val CALLBACK_CLASS: Class<*> = Class.forName(BottomSheetDialog::class.java.name + "\$EdgeToEdgeCallback")
    }
}

/** The sheet's behaviour. */
fun com.google.android.material.bottomsheet.BottomSheetDialog.f() = behavior

/** The dialog's edge-to-edge callback (the library's private field); a [c_2] is stored as its real callback. */
var com.google.android.material.bottomsheet.BottomSheetDialog.m: com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback?
    get() = com.google.android.material.bottomsheet.BottomSheetDialog::class.java.getDeclaredField("edgeToEdgeCallback")
        .let { it.isAccessible = true; it.get(this) as com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback? }
    set(value) {
        com.google.android.material.bottomsheet.BottomSheetDialog::class.java.getDeclaredField("edgeToEdgeCallback")
            .let { it.isAccessible = true; it.set(this, if (value is c_2) value.real else value) }
    }

/** The sheet's frame inside the dialog (the library's private field). */
val com.google.android.material.bottomsheet.BottomSheetDialog.i: android.widget.FrameLayout?
    get() = com.google.android.material.bottomsheet.BottomSheetDialog::class.java.getDeclaredField("bottomSheet")
        .let { it.isAccessible = true; it.get(this) as android.widget.FrameLayout? }

/** Removes a sheet callback. */
fun com.google.android.material.bottomsheet.BottomSheetBehavior<*>.H(callback: com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback) =
    removeBottomSheetCallback(callback)

/** Adds a sheet callback; null adds nothing. */
fun com.google.android.material.bottomsheet.BottomSheetBehavior<*>.w(callback: com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback?) {
    if (callback != null) addBottomSheetCallback(callback)
}
