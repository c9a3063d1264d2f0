package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * End-icon controller of an exposed dropdown menu: holds the text view the menu drops from and the
 * end icon that opens it. The text view is null until a field is attached.
 */
public class DropdownController {
    public AutoCompleteTextView autoCompleteView;
    public final View endIconView;

    public DropdownController(View endIconView) {
        this.endIconView = endIconView;
    }
}
