package androidx.lifecycle

/**
 * An owner of a lifecycle, such as an activity, a fragment or its view.
 */
typealias v_2 = LifecycleOwner
