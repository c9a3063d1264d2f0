package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the note screen: the counters, the note input, the toolbar and its title.
 */
public final class FragmentNoteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView charLeftCommentTextView;
    public final TextView characterLimitTextView;
    public final EditText noteInputEditText;
    public final MaterialToolbar toolBar;
    public final TextView titleTextView;

    public FragmentNoteBinding(ConstraintLayout rootView, TextView charLeftCommentTextView, TextView characterLimitTextView, EditText noteInputEditText, MaterialToolbar toolBar, TextView titleTextView) {
        this.rootView = rootView;
        this.charLeftCommentTextView = charLeftCommentTextView;
        this.characterLimitTextView = characterLimitTextView;
        this.noteInputEditText = noteInputEditText;
        this.toolBar = toolBar;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
