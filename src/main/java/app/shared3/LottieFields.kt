package app.shared3

import anim.LottieOption
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.utils.LottieValueAnimator
import java.lang.reflect.Field

// The fields of Lottie's view and drawable that the helpers here use, under the names their
// bodies use. The library keeps them private, so they are reached by reflection.

private fun field(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

private val viewDrawable: Field by lazy { field(LottieAnimationView::class.java, "lottieDrawable") }
private val viewAutoPlay: Field by lazy { field(LottieAnimationView::class.java, "autoPlay") }
private val viewUserActions: Field by lazy { field(LottieAnimationView::class.java, "userActionsTaken") }
private val drawableTasks: Field by lazy { field(LottieDrawable::class.java, "lazyCompositionTasks") }
private val drawableAnimator: Field by lazy { field(LottieDrawable::class.java, "animator") }
private val drawableVisibleAction: Field by lazy { field(LottieDrawable::class.java, "onVisibleAction") }

/** The drawable that renders this view's composition. */
internal val LottieAnimationView.h: LottieDrawable
    get() = viewDrawable.get(this) as LottieDrawable

/** Whether the view starts its animation by itself once attached (its autoPlay flag). */
internal var LottieAnimationView.l: Boolean
    get() = viewAutoPlay.getBoolean(this)
    set(value) = viewAutoPlay.setBoolean(this, value)

/** The user actions this view has recorded; adding one records it in the view. */
internal val LottieAnimationView.n: MutableSet<LottieOption>
    get() {
        @Suppress("UNCHECKED_CAST")
        val actions = viewUserActions.get(this) as MutableSet<Enum<*>>
        return UserActions(actions)
    }

/** The view's own set of user actions, seen through [LottieOption] by name. */
private class UserActions(private val actions: MutableSet<Enum<*>>) : AbstractMutableSet<LottieOption>() {
    private val actionClass: Class<*> =
        Class.forName("com.airbnb.lottie.LottieAnimationView\$UserActionTaken")

    private fun toAction(option: LottieOption): Enum<*> =
        actionClass.enumConstants!!.first { (it as Enum<*>).name == option.name } as Enum<*>

    override val size: Int
        get() = actions.size

    override fun add(element: LottieOption): Boolean = actions.add(toAction(element))

    override fun iterator(): MutableIterator<LottieOption> {
        val inner = actions.iterator()
        return object : MutableIterator<LottieOption> {
            override fun hasNext(): Boolean = inner.hasNext()

            override fun next(): LottieOption = LottieOption.valueOf(inner.next().name)

            override fun remove() = inner.remove()
        }
    }
}

/** The tasks waiting for the composition to load, run once it is set. */
@Suppress("UNCHECKED_CAST")
internal val LottieDrawable.pendingTasks: MutableList<Any?>
    get() = drawableTasks.get(this) as MutableList<Any?>

/** The animator driving the drawable's progress. */
internal val LottieDrawable.animator: LottieValueAnimator
    get() = drawableAnimator.get(this) as LottieValueAnimator

/**
 * What the drawable does when it next becomes visible, by number: 1 nothing, 2 play, 3 resume.
 */
internal var LottieDrawable.visibleAction: Int
    get() = (drawableVisibleAction.get(this) as Enum<*>).ordinal + 1
    set(value) {
        drawableVisibleAction.set(this, drawableVisibleAction.type.enumConstants!![value - 1])
    }
