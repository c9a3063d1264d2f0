// Stand-in for an internal class of the Didomi consent SDK (accessibility helpers of its views), which the build
// cannot get (Didomi is not served). The texts become the views' content descriptions.
package io.didomi.sdk

import android.view.View
import android.view.accessibility.AccessibilityManager

class km_2 {
    companion object {
        /** Describes [view] by its [label], its [role] and its [state], the empty ones left out. */
        @JvmStatic
        fun c(view: View, label: String, role: String, state: String) {
            view.contentDescription = listOf(label, role, state).filter { it.isNotEmpty() }.joinToString(", ")
        }

        /** Describes [view] by [label] and [state], and announces [state] when accessibility is on. */
        @JvmStatic
        fun b(view: View, accessibilityManager: AccessibilityManager, label: String, state: String) {
            view.contentDescription = listOf(label, state).filter { it.isNotEmpty() }.joinToString(", ")
            if (accessibilityManager.isEnabled) {
                view.announceForAccessibility(state)
            }
        }

        /** Describes [view] by the text of [accessibility]. */
        @JvmStatic
        fun d(view: View, accessibility: a_2) {
            view.contentDescription = accessibility.description
        }
    }
}
