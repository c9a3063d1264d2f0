package androidx.fragment.app

/**
 * The manager that adds fragments and passes results between them.
 */
typealias k0_2 = FragmentManager
