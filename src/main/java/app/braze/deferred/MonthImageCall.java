/*
 * Produces one of three messages from two ints and a target: a failed date of birth, a
 * request-utility helper result, or image sample-size bounds. The three-argument constructor fixes
 * code 0 and takes a Month.
 */
package app.braze.deferred;

import android.graphics.BitmapFactory;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class MonthImageCall implements Function0 {
    public final int first;
    public final int second;
    public final Object target;
    public final int operation;

    /**
     * The Month sits between the two ints, matching where its value appears in the code 0 message.
     */
    public MonthImageCall(int first, Month target, int second) {
        this.operation = 0;
        this.first = first;
        this.target = target;
        this.second = second;
    }

    public MonthImageCall(Object target, int first, int second, int operation) {
        this.operation = operation;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // first, the Month's getValue result and second are joined with hyphens in that order.
            case 0 -> result = "Failed to set date of birth to: " + first + "-"
                    + ((Month) target).getValue() + "-" + second;
            // Code 1 expects target to be a b from the request utilities and passes both ints to
            // its static helper.
            case 1 -> result = com.braze.requests.util.b.a((com.braze.requests.util.b) target, first, second);
            // Example: source bounds 400 by 300 with first 100 and second 50 give "(width 400
            // height 300) and destination image bounds: (width 100 height 50)".
            default -> result = "Calculating sample size for source image bounds: (width " + ((BitmapFactory.Options) target).outWidth + " height " + ((BitmapFactory.Options) target).outHeight
                    + ") and destination image bounds: (width " + first + " height " + second + ")";
        }
        return result;
    }
}
