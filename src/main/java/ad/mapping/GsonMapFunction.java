/*
 * Turns a value into an ad object: AdMapper.asMap converts the input, and a null map gives null
 * instead of a built ad.
 */
package ad.mapping;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class GsonMapFunction implements Function1 {
    public final int mode;
    public final Gson gson;

    public GsonMapFunction(Gson gson, int mode) {
        this.mode = mode;
        this.gson = gson;
    }

    public Object invoke(Object value) {
        // Mode 0 passes false as buildAd's flag; every other mode value, not only 1, passes true.
        switch (this.mode) {
            case 0: {
                Map adObj = AdMapper.asMap(value);
                return adObj != null ? AdMapper.buildAd(adObj, this.gson, false) : null;
            }
            default: {
                Map adObj = AdMapper.asMap(value);
                return adObj != null ? AdMapper.buildAd(adObj, this.gson, true) : null;
            }
        }
    }
}
