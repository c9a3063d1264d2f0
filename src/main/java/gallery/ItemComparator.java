/*
 * Orders GalleryImage objects through Comparisons.compareValues. Kinds 0 and 1 compare by default
 * position, and any other kind compares by tags position.
 */
package gallery;

import java.util.Comparator;

import comparison.Comparisons;

public final class ItemComparator implements Comparator {
   public final int kind;

   public ItemComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
      case 0:
         return Comparisons.compareValues(((GalleryImage) first).getDefaultPosition(), ((GalleryImage) second).getDefaultPosition());
      case 1:
         return Comparisons.compareValues(((GalleryImage) first).getDefaultPosition(), ((GalleryImage) second).getDefaultPosition());
      default:
         // Tags position is used only by kinds other than 0 and 1.
         return Comparisons.compareValues(((GalleryImage) first).getTagsPosition(), ((GalleryImage) second).getTagsPosition());
      }
   }
}
