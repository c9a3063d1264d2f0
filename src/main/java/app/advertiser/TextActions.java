package app.advertiser;

/**
 * Callbacks for text edits and for submitting the text.
 */
public interface TextActions {
    public void onTextChanged(String text);

    public void onTextSubmitted(String text);
}
