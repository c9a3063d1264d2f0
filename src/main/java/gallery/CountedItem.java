/*
 * Declares the count and string id shared by counted gallery entries.
 */
package gallery;

public interface CountedItem {
   int getCount();

   String getId();
}
