package app.label;

/**
 * Item that gives analytics a code and a name.
 */
public interface ItemLabelSource {
    /** Touch point of items opened from a message. */
    EnumKind Message = EnumKind.Message;

    String getCode();

    String getName();
}
