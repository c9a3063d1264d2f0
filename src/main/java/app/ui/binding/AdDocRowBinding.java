/*
 * Holds the three views of a document row found under a root view. bind looks each one up by id in
 * a fixed order: icon, then title, then type. At the first one missing it throws; otherwise the
 * public constructor keeps the views with the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binds a document row of an ad card: the document's icon, its title and its type.
 */
public final class AdDocRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView docIcon;

    @NonNull
    public final TextView docTitle;

    @NonNull
    public final TextView docType;

    public AdDocRowBinding(@NonNull View rootView, @NonNull ImageView docIcon, @NonNull TextView docTitle,
            @NonNull TextView docType) {
        this.rootView = rootView;
        this.docIcon = docIcon;
        this.docTitle = docTitle;
        this.docType = docType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the document row views inside [rootView]. */
    @NonNull
    public static AdDocRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still names the view that was
        // absent. For example, a row without doc_title reports that id, and doc_type is never
        // looked up.
        int id = R.id.doc_icon;
        ImageView docIcon = rootView.findViewById(id);
        if (docIcon != null) {
            id = R.id.doc_title;
            TextView docTitle = rootView.findViewById(id);
            if (docTitle != null) {
                id = R.id.doc_type;
                TextView docType = rootView.findViewById(id);
                if (docType != null) {
                    return new AdDocRowBinding(rootView, docIcon, docTitle, docType);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message can be read without looking up numbers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
