/*
 * Receives the newly selected position together with its item type.
 */
package gallery;

public interface OnItemChangeListener {
   void onItemChanged(int position, int itemType);
}
