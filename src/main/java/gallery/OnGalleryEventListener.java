package gallery;

import events.GalleryEvent;

/**
 * Receives gallery events.
 */
public interface OnGalleryEventListener {
   void onEvent(GalleryEvent event);
}
