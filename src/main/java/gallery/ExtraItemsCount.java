/*
 * Represents the "other" entry of a counted gallery list, holding a count and a start index.
 * Equality and hash use both fields, and the id is always "other".
 */
package gallery;

import format.StringFormatter;

public final class ExtraItemsCount implements CountedItem {
   public final int count;
   public final int startAt;

   public ExtraItemsCount(int count, int startAt) {
      this.count = count;
      this.startAt = startAt;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ExtraItemsCount)) {
         return false;
      }
      ExtraItemsCount other = (ExtraItemsCount) o;
      int otherCount = other.count;
      // Count is compared first, and startAt is checked only when the counts match.
      if (this.count != otherCount) {
         return false;
      }
      return startAt == other.startAt;
   }

   @Override
   public final int getCount() {
      return count;
   }

   @Override
   public final String getId() {
      return "other";
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier combination. For example, count 2 and startAt 5 give 2*31+5 =
      // 67.
      int result = Integer.hashCode(count) * 31;
      return Integer.hashCode(startAt) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Extra(count=").append(count).append(", startAt=");
      return StringFormatter.appendInt(startAt, ")", builder);
   }
}
