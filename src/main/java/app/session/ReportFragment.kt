/*
 * Abstract function-reference base that passes zero and nulls to its superclass constructor, with
 * a companion arity constant of zero.
 */
package app.session

import kotlin.jvm.internal.FunctionReferenceImpl

abstract class ReportFragment protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), Function4<Any?, Any?, Any?, Any?, Any?> {

    companion object {
        const val arity: Int = 0
    }
}
