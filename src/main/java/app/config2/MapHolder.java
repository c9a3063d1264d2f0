/*
 * Holds one empty raw HashMap; the constructor ignores both of its arguments.
 */
package app.config2;

import listener.CacheFormat;

import android.content.Context;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap values = new HashMap<>();

    public MapHolder (Context context, CacheFormat cacheFormat)
    {

    }
}
