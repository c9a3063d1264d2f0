package androidx.fragment.app;

import android.os.Bundle;

/**
 * A fragment result listener that takes the result first and the request key second.
 */
public interface q0_2 extends FragmentResultListener {

    void i(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        i(result, requestKey);
    }
}
