package it.mivenia.android.core.databinding;

import android.widget.TextView;

import app.ui.binding.AdDetailFormBinding;

/**
 * The title and subtitle texts of the search results toolbar, read from the toolbar's form
 * binding (its first field is the title, its second the subtitle).
 */
public final class ToolbarTitlesBinding {
    public final TextView titleText;
    public final TextView subtitleText;

    public ToolbarTitlesBinding(TextView titleText, TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The title and subtitle of [form], as the results binder builds it. */
    public static ToolbarTitlesBinding of(AdDetailFormBinding form) {
        return new ToolbarTitlesBinding((TextView) form.formFirstField, (TextView) form.formSecondField);
    }
}
