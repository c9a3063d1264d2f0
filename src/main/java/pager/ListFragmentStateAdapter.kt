package pager

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A pager of fragments made from a list of items; [submitList] replaces the items.
 */
abstract class ListFragmentStateAdapter<T>(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var currentList: List<T> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<T>) {
        currentList = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentList.size
}
