package androidx.fragment.app

/** The plain AndroidX fragment, under the name the picker fragments extend. */
typealias w_2 = Fragment
