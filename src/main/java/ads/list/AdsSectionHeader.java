/*
 * Memberless interface that serves as a section header type tag.
 */
package ads.list;

public interface AdsSectionHeader {
}
