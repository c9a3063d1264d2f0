/*
 * Represents the "all" entry of a counted gallery list. It has a constant id and a count, and
 * equality, hash and text form depend only on the count.
 */
package gallery;

import format.StringFormatter;

public final class AllItemsCount implements CountedItem {
   public final int count;

   public AllItemsCount(int count) {
      this.count = count;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof AllItemsCount)) {
         return false;
      }
      AllItemsCount other = (AllItemsCount) o;
      return count == other.count;
   }

   @Override
   public final int getCount() {
      return count;
   }

   @Override
   public final String getId() {
      // The id is constant, so two instances with different counts share an id but are not equal.
      return "all";
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(count);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("All(count=");
      return StringFormatter.appendInt(count, ")", builder);
   }
}
