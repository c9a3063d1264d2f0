package ad.detail2;

/**
 * Declares nothing beyond AdEventSource, so it serves purely as a type.
 */
public interface AdEventSourceD extends AdEventSource {
}
