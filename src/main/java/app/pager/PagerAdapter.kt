package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a view pager made of a fixed list of [fragments], in order.
 */
class PagerAdapter(
    host: Fragment,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
