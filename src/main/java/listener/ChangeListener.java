/*
 * Single-method callback interface; implementers receive a CacheFormat argument on each reported
 * change.
 */
package listener;

public interface ChangeListener {
    void onStateChanged(CacheFormat cacheFormat);
}
