/*
 * DiffUtil item callback for lists of Page, shared through the single INSTANCE. Two pages count as
 * the same item when getId compares equal with ==, and as having the same contents when equals
 * holds.
 */
package app.dispatch;

import androidx.recyclerview.widget.DiffUtil;

import pages.Page;

public final class PageDiffCallback extends DiffUtil.ItemCallback<Page> {
    public static final PageDiffCallback INSTANCE = new PageDiffCallback();

    @Override 
    public boolean areItemsTheSame(Page oldItem, Page newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override 
    public boolean areContentsTheSame(Page oldItem, Page newItem) {
        return oldItem.equals(newItem);
    }
}
