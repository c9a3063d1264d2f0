/*
 * Routes a click to one of four targets chosen by kind. Kind 0 calls the thumbnail adapter's click
 * callback with the stored position, kind 1 moves the bubble seek bar to the stored value, kind 2
 * calls j2_2.b, and any other kind calls the media strip's image click listener.
 */
package gallery;

import android.view.View;

import io.didomi.sdk.j2_2;

import it.mivenia.android.filters.presentation.widget.DiscreteSeekBar;
import it.mivenia.android.widget.bubble.BubbleSeekBar;

import app.gallery2.MediaStripView;
import gallerylisteners.OnImageClickListener;

public final class ViewClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final int value;

   public ViewClickListener(int value, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         ThumbnailAdapter adapter = (ThumbnailAdapter) this.target;
         // The stored int is boxed to Integer for the click callback.
         Integer position = this.value;
         adapter.clickListener.invoke(position);
         return;
      }
      case 1: {
         BubbleSeekBar seekBar = (BubbleSeekBar) this.target;
         int progress = ((DiscreteSeekBar) seekBar.binding.seekBar).getProgress();
         int value = this.value;
         // The bar is moved only when it is not already at the value, so clicking the current step
         // does nothing. setProgress is called with true as its second argument.
         if (progress != value) {
            seekBar.setProgress(value, true);
         }
         return;
      }
      case 2:
         j2_2.b((j2_2) this.target, this.value, view);
         return;
      default: {
         OnImageClickListener listener = ((MediaStripView) this.target).onImageClickListener;
         // The media strip's listener is optional; with none set, the click is ignored.
         if (listener != null) {
            listener.onItemClick(this.value);
         }
         return;
      }
      }
   }
}
