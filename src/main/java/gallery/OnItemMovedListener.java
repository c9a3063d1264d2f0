/*
 * Receives the source and destination positions of a moved item.
 */
package gallery;

public interface OnItemMovedListener {
   void onItemMoved(int from, int to);
}
