/*
 * Waits for the next layout of the view it is attached to, removes itself and then moves the
 * gallery to the stored position. Mode 0 sets the pager's current item without animation, and any
 * other mode scrolls the photo list.
 */
package gallery;

import android.view.View;

import it.mivenia.android.media.gallery.GalleryView;

public final class ScrollToPositionListener implements View.OnLayoutChangeListener {
   public final int mode;
   public final GalleryView galleryView;
   public final int position;

   public ScrollToPositionListener(GalleryView galleryView, int position, int mode) {
      this.mode = mode;
      this.galleryView = galleryView;
      this.position = position;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch(this.mode) {
      case 0:
         // Removing the listener first makes it fire once, so later layouts do not repeat the
         // move.
         view.removeOnLayoutChangeListener(this);
         this.galleryView.getBinding().viewPager.setCurrentItem(this.position, false);
         return;
      default:
         view.removeOnLayoutChangeListener(this);
         this.galleryView.getBinding().galleryPhotoList.scrollToPosition(this.position);
         return;
      }
   }
}
