package Lm

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * Animated content, for code that passes the composer itself.
 */
object b_2 {

    /**
     * Shows [content] for [targetState], animating with [transitionSpec] (a function of the
     * transition scope giving the content transform) whenever the state changes.
     */
    @JvmStatic
    fun e(
        targetState: Boolean,
        transitionSpec: Function1<Any?, Any?>,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val block = content as Function4<Any?, Any?, Composer, Int, Any?>
        val animated: @Composable () -> Unit = {
            AnimatedContent(
                targetState = targetState,
                modifier = modifier ?: Modifier,
                transitionSpec = { transitionSpec(this) as ContentTransform },
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                label = label ?: "AnimatedContent",
            ) { state ->
                block.invoke(this, state, androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (animated as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** Makes [profile] the current Facebook profile; null clears it, as on logout. */
    @JvmStatic
    fun X(profile: com.facebook.Profile?) = com.facebook.Profile.setCurrentProfile(profile)
}
