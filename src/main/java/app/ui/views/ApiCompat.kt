/*
 * Forwards each call to one newer framework API so callers keep the version-specific calls in one
 * place. Parameters declared nullable are forced with !!, so passing null throws
 * NullPointerException instead of returning a default. The two credential helpers read the result
 * extras of a credential Intent and turn them into the app's own response or exception types.
 */
package app.ui.views

import android.content.Intent
import android.credentials.GetCredentialResponse
import android.graphics.Rect
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import android.widget.TextView
import android.window.BackEvent
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.gms.internal.measurement.T1_2
import app.credentials.GetCredentialResponse as CredentialResponse

object ApiCompat {
    fun setLineHeight(textView: TextView, i: Int, f: Float) {
        textView.setLineHeight(i, f)
    }

    fun getContainerTitle(node: AccessibilityNodeInfo?): CharSequence? {
        // A null node throws here; a node without a container title gives null.
        return node!!.containerTitle
    }

    fun getScrollInDirectionAction(): AccessibilityAction {
        return AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    fun getBoundsInWindow(node: AccessibilityNodeInfo?, bounds: Rect?) {
        node!!.getBoundsInWindow(bounds!!)
    }

    fun getAxisVelocity(velocityTracker: VelocityTracker?, axis: Int): Float = velocityTracker!!.getAxisVelocity(axis)

    fun isAccessibilityDataSensitive(node: AccessibilityNodeInfo?): Boolean {
        return node!!.isAccessibilityDataSensitive
    }

    /**
     * i, i2 and i3 go through in the order the platform method takes them: input device id, axis,
     * source.
     */
    fun getScaledMinimumFlingVelocity(viewConfiguration: ViewConfiguration?, i: Int, i2: Int, i3: Int): Int {
        return viewConfiguration!!.getScaledMinimumFlingVelocity(i, i2, i3)
    }

    fun getScaledMaximumFlingVelocity(viewConfiguration: ViewConfiguration?, i: Int, i2: Int, i3: Int): Int {
        return viewConfiguration!!.getScaledMaximumFlingVelocity(i, i2, i3)
    }

    fun getBackEventProgress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun getBackEventSwipeEdge(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }

    fun getBackEventTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun getBackEventTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    /**
     * Returns null when the Intent has no GetCredentialResponse under this key; otherwise the
     * credential's data bundle and type are handed to T1_2.i, and the app's response type wraps
     * the result.
     */
    fun getCredentialResponse(intent: Intent): CredentialResponse? {

        val parcelableExtra = intent.getParcelableExtra(
            "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
            GetCredentialResponse::class.java
        )

        return if (parcelableExtra != null) CredentialResponse(
            T1_2.i(
                parcelableExtra.credential.data,
                parcelableExtra.credential.type
            )
        )
        else null
    }

    fun getCredentialException(intent: Intent): GetCredentialException? {
        // The framework exception travels as a Serializable extra; if it is absent the result is
        // null.
        val serializableExtra =
            intent.getSerializableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
                android.credentials.GetCredentialException::class.java
            )

        // Only the message and type of the framework exception reach T1_2.w.
        return if (serializableExtra != null) T1_2.w(serializableExtra.message, serializableExtra.type) else null
    }
}
