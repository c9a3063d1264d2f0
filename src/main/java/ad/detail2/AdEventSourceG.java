package ad.detail2;

/**
 * Adds no members to AdDetailCommands and only gives implementers this type.
 */
public interface AdEventSourceG extends AdDetailCommands {
}
