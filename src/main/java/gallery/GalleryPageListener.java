/*
 * Tracks whether the pager is being dragged by the user. On each page selection it notifies the
 * item-change listeners, updates the counter text, and publishes the position only for changes the
 * user started.
 */
package gallery;

import it.mivenia.android.media.gallery.GalleryView;

import pager.PageChangeCallback;

public final class GalleryPageListener extends PageChangeCallback {
   public boolean userScrolling;
   public final GalleryView galleryView;

   public GalleryPageListener(GalleryView galleryView) {
      this.galleryView = galleryView;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      // State 0 clears the flag and state 1 sets it. Any other state leaves it as it was, so a
      // settle after a drag keeps it set until the selection arrives.
      if (state != 0) {
         if (state != 1) {
            return;
         }
         userScrolling = true;
         return;
      }
      userScrolling = false;
   }

   @Override
   public final void onPageSelected(int position) {
      // The flag is copied before being reset at the end, so this selection uses the value left by
      // the drag.
      boolean userScrolling = this.userScrolling;
      GalleryView galleryView = this.galleryView;
      for (OnItemChangeListener listener : galleryView.getOnItemChangeListeners()) {
         galleryView.getItems().size();
         Integer itemType = galleryView.getItemType();
         // A null item type is reported to the listeners as -1.
         listener.onItemChanged(position, itemType != null ? itemType.intValue() : -1);
      }
      galleryView.updateCounterText(position);
      // only a page change started by the user is published
      if (userScrolling) {
         galleryView.getSelectedItemPositionSubject().onNext(position);
      }
      this.userScrolling = false;
   }
}
