/*
 * Function that maps a string key to a value through AdMapper.resolve with the stored context.
 */
package app.main;

import android.content.Context;

import it.mivenia.android.presentation.BaseApplication;

import kotlin.jvm.functions.Function1;

import ads.AdMapper;

public final class ContextStringMapper implements Function1 {
    public final int kind;
    public final Context context;

    public ContextStringMapper(Context context, int kind) {
        super();
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument throws ClassCastException here; null passes through to resolve.
        String k = (String) o;
        // Kind 0 reads BaseApplication first; both kinds resolve the key the same way
        switch (kind) {
            case 0: {
                int flags = BaseApplication.defaultFlags;
                return AdMapper.resolve(context, k);
            }
            default:
                return AdMapper.resolve(context, k);
        }
    }
}
