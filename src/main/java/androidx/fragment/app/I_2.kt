package androidx.fragment.app

/**
 * A screen fragment.
 */
typealias I_2 = Fragment
