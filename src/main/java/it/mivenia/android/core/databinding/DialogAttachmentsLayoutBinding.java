/*
 * Holds the views of an inflated attachments sheet, so callers reach its four option buttons
 * without looking them up again. bind searches under the root for each id, one view at a time. It
 * then either builds the binding or throws, naming the first id it could not find; the constructor
 * only stores what it is given.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of the attachments sheet: its root and the four option buttons, one per file type.
 */
public final class DialogAttachmentsLayoutBinding implements ViewBinding {
    public final View rootView;
    public final View firstOptionButton;
    public final View secondOptionButton;
    public final View thirdOptionButton;
    public final View fourthOptionButton;

    public DialogAttachmentsLayoutBinding(View rootView, View firstOptionButton, View secondOptionButton, View thirdOptionButton, View fourthOptionButton) {
        this.rootView = rootView;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionButton = fourthOptionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up file_type_3, file_type_4, file_type_2 and file_type in that order, and these become
     * the first to fourth buttons. id holds the last id tried, so a null lookup reaches the throw
     * with that id: a missing file_type_2, for example, stops the chain before file_type is
     * searched.
     */
    public static DialogAttachmentsLayoutBinding bind(View rootView) {
        int id = R.id.file_type_3;
        View firstOptionButton = ViewBindings.findChildViewById(rootView, id);
        if (firstOptionButton != null) {
            id = R.id.file_type_4;
            View secondOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionButton != null) {
                id = R.id.file_type_2;
                View thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
                if (thirdOptionButton != null) {
                    id = R.id.file_type;
                    View fourthOptionButton = ViewBindings.findChildViewById(rootView, id);
                    if (fourthOptionButton != null) {
                        return new DialogAttachmentsLayoutBinding(rootView, firstOptionButton, secondOptionButton, thirdOptionButton, fourthOptionButton);
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name turns the numeric id into a
        // readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
