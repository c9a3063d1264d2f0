/*
 * Suspends while AnimationUtil drives the owner's animatable toward 0f, using spec type 1 at speed
 * 0.5 and awaitEnd set to true.
 */
package app.animation2

import app.animation.AnimationSpecFactory
import app.animation.AnimationUtil

internal class AnimateValueSuspendLambda(
    private val owner: ListRepository
) {
    suspend fun invokeSuspend() {

        AnimationUtil.animateTo(
            value = owner.animatable,
            target = 0f,
            spec = AnimationSpecFactory.createSpec(animationType = 1, speed = 0.5f),
            awaitEnd = true
        )

    }
}
