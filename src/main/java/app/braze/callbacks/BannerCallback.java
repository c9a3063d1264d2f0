/*
 * Wraps a Banner as a no-argument Kotlin function: on invoke, the selector sends the banner to
 * h_2.c when it is 0 and to h_2.d for any other value, returning that result.
 */
package app.braze.callbacks;

import com.braze.managers.h_2;
import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerCallback implements Function0 {
    public final int selector;
    public final Banner banner;

    public BannerCallback(Banner banner, int selector) {
        this.selector = selector;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return h_2.c(banner);
            default:
                return h_2.d(banner);
        }
    }
}
