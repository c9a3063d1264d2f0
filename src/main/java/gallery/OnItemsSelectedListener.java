/*
 * Receives a position, which may be null, and the selected item strings.
 */
package gallery;

import java.util.List;

public interface OnItemsSelectedListener {
   void onItemsSelected(Integer position, List<String> items);
}
