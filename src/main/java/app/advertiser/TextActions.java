package app.advertiser;

/**
 * Callbacks for text edits and for submitting the text.
 */
public interface TextActions {
    public void onTextChanged(String text);

    public void onTextSubmitted(String text);

    /** Places a call to a phone number: the number is submitted. */
    default void onEventTracked(String number) {
        onCallNumber(number);
    }

    default void onCallNumber(String number) {
        onTextSubmitted(number);
    }

    /** Hands on the text of a phone number: the number's text changed. */
    default void onTextNumber(String number) {
        onTextChanged(number);
    }
}
