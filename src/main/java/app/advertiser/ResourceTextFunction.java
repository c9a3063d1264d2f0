/*
 * Composable text lambdas that draw one of three fixed string resources, with the case chosen by
 * the instance's selector value.
 */
package app.advertiser;

import androidx.compose.runtime.Composer;
import it.mivenia.android.R;
import ui.MeasurementRecord;

import com.google.android.gms.internal.measurement.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceTextFunction
implements Function2 {
    /**
     * The three singletons carry selectors 0, 1 and 2, so callers share these instances instead of
     * allocating new ones.
     */
    public static final ResourceTextFunction FIRST = new ResourceTextFunction(0);
    public static final ResourceTextFunction SECOND = new ResourceTextFunction(1);
    public static final ResourceTextFunction THIRD = new ResourceTextFunction(2);
    public final int resourceId;

    public ResourceTextFunction(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The resourceId field is a case selector here, not a resource id: 0 and 1 pick their own
        // strings, and any other value falls to the default text.
        switch (this.resourceId) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // When the changed bits say the inputs are unchanged and the composer is skipping,
                // the group is skipped and the previous text stays.
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text is loaded through the composer and drawn with default styling. The
                    // trailing 131070 is the defaults mask for the optional Text parameters.
                    MeasurementRecord.Text(z1_2.H(R.string.network_connection_ui_error_message_string_res, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MeasurementRecord.Text(z1_2.H(R.string.feedback_sent_message, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MeasurementRecord.Text(z1_2.H(R.string.measurement_record_text, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
