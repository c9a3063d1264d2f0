package ui.lifecycle

/**
 * The view holder of a page of a fragment pager: its item view (a FrameLayout) receives the page's
 * fragment once attached (see [ObserverWrapper]).
 */
typealias DefaultSource = androidx.viewpager2.adapter.FragmentViewHolder
