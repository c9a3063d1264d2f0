package ad.detail2;

/**
 * Empty extension of AdEventSource, serving as a separate type only.
 */
public interface AdEventSourceF extends AdEventSource {
}
