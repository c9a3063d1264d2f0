package androidx.fragment.app

/**
 * The activity that hosts the app's fragments.
 */
typealias N_2 = FragmentActivity
