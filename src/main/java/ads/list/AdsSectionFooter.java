/*
 * Memberless interface that serves as a section footer type tag.
 */
package ads.list;

public interface AdsSectionFooter {
}
