/*
 * Callback that receives the int index of the chosen item through onSelected.
 */
package app.map.model2;

public interface SelectionListener {
    void onSelected(int index);
}
