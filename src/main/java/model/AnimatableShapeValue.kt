package model

import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.value.Keyframe
import keyframes.ShapeKeyframeAnimation

/**
 * The outline of an animated shape given as its keyframes; each content that draws it creates its
 * own animation from them.
 */
class AnimatableShapeValue(@JvmField val keyframes: List<Keyframe<ShapeData>>) {

    fun createAnimation(): ShapeKeyframeAnimation = ShapeKeyframeAnimation(keyframes)
}
