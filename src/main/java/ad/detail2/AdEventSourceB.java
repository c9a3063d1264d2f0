package ad.detail2;

/**
 * Adds no members to AdEventSource and only gives its implementers a distinct type.
 */
public interface AdEventSourceB extends AdEventSource {}
