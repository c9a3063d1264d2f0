/*
 * A single function object that runs one of three bodies, chosen by kind, and casts its three
 * captured values to the types that body expects. Kind 0 refines the captured TypeConstructor with
 * the refiner it is given. Kind 1 launches a DeliveryTask for a message in the recipient host's
 * coroutine scope. Any other kind detaches a SizePreDrawListener. Any captured value that does not
 * match its kind makes the cast throw.
 */
package app.types.supertypes

import android.view.ViewTreeObserver
import delivery.Delivery
import delivery.DeliveryTask
import delivery.Message
import delivery.Recipient
import launcher.CoroutineLauncher
import predraw.PreDrawHost
import predraw.SizePreDrawListener
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

// kind selects the body: 0 takes a KotlinTypeRefiner, 1 and the rest take a Throwable
class DispatchLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * Keeps only the type constructor, arguments and member scope as first to third, in that
     * order, and fixes kind at 0; attributes and nullable are not stored.
     */
    constructor(
        arguments: List<*>,
        memberScope: MemberScope,
        attributes: TypeAttributes,
        typeConstructor: TypeConstructor,
        nullable: Boolean
    ) : this(typeConstructor, arguments, memberScope, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val refiner: KotlinTypeRefiner = p1 as KotlinTypeRefiner
                (first as TypeConstructor).refine(refiner)
                null
            }
            1 -> {
                // The message and delivery are handed to a task that runs in the recipient host's
                // scope, so it runs asynchronously and not within invoke.
                CoroutineLauncher.launch(
                    (first as Recipient).host.scope,
                    null,
                    null,
                    DeliveryTask(second as Message, third as Delivery, null),
                    3
                )
                Unit
            }
            else -> {
                val listener: SizePreDrawListener = third as SizePreDrawListener
                val observer: ViewTreeObserver = second as ViewTreeObserver
                val host: PreDrawHost = first as PreDrawHost
                // A ViewTreeObserver that is no longer alive cannot be used, so the listener is
                // removed through the observer the view currently holds.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    host.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }
        }
    }
}
