package gallery;

import events.GalleryEvent;
import orientation.Gutter;
import toolbarmodes.PickerComposables;

/**
 * Receives gallery events. A listener overrides the handlers of the events it cares about;
 * {@link #onEvent(GalleryEvent)} hands an event to the handler of its kind, and an orientation
 * change that is also a toolbar mode reaches {@link #onToolbarModeChanged(PickerComposables)}
 * unless the listener handles orientation changes itself.
 */
public interface OnGalleryEventListener extends OnOrientationChangeListener {
   default void onEvent(GalleryEvent event) {
      if (event instanceof Gutter) {
         onEvent((Gutter) event);
      } else if (event instanceof PickerComposables) {
         onToolbarModeChanged((PickerComposables) event);
      }
   }

   /** The screen turned to portrait or landscape. */
   @Override
   default void onEvent(Gutter event) {
      if (event instanceof PickerComposables) {
         onToolbarModeChanged((PickerComposables) event);
      }
   }

   /** The toolbar layout follows a change of screen orientation. */
   default void onToolbarModeChanged(PickerComposables mode) {
   }
}
