package adapter

/** A pager adapter whose pages are fragments, kept and restored with their state. */
typealias BaseFragmentStateAdapter = androidx.viewpager2.adapter.FragmentStateAdapter
