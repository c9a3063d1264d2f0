package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the note screen: the counters, the note input, the toolbar and its title, and the date
 * of the last edit. editText and charCount are the note input and the remaining-count text under
 * the names the note jobs read.
 */
public final class FragmentNoteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView charLeftCommentTextView;
    public final TextView characterLimitTextView;
    public final EditText noteInputEditText;
    public final MaterialToolbar toolBar;
    public final TextView titleTextView;
    public final EditText editText;
    public final TextView charCount;
    /** The date of the last edit; null when the binding was built without it. */
    public final TextView updatedAt;

    public FragmentNoteBinding(ConstraintLayout rootView, TextView charLeftCommentTextView, TextView characterLimitTextView, EditText noteInputEditText, MaterialToolbar toolBar, TextView titleTextView, TextView updatedAt) {
        this.rootView = rootView;
        this.charLeftCommentTextView = charLeftCommentTextView;
        this.characterLimitTextView = characterLimitTextView;
        this.noteInputEditText = noteInputEditText;
        this.toolBar = toolBar;
        this.titleTextView = titleTextView;
        this.editText = noteInputEditText;
        this.charCount = charLeftCommentTextView;
        this.updatedAt = updatedAt;
    }

    public FragmentNoteBinding(ConstraintLayout rootView, TextView charLeftCommentTextView, TextView characterLimitTextView, EditText noteInputEditText, MaterialToolbar toolBar, TextView titleTextView) {
        this(rootView, charLeftCommentTextView, characterLimitTextView, noteInputEditText, toolBar, titleTextView, null);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
