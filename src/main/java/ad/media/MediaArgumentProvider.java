/*
 * Supplies one of three values from a MediaActivity's intent extras, reading them again each time
 * invoke runs. argumentIndex 0 gives the Credential list under items, 1 gives the AdInfo under
 * adInfo, and any other value gives the int under tab_position. The first two throw
 * IllegalArgumentException when the extras or the entry are absent. The tab position falls back to
 * 0 instead.
 */
package ad.media;

import android.os.Bundle;

import ad.detail2.AdInfo;

import app.util3.AppUtils;

import auth.credential.Credential;

import it.mivenia.android.media.presentation.MediaActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class MediaArgumentProvider implements Function0 {
    // Selects which intent extra this provider reads
    public final int argumentIndex;
    public final MediaActivity activity;

    /**
     * The index is not checked, so any value other than 0 or 1 takes the tab-position branch.
     */
    public MediaArgumentProvider(MediaActivity mediaActivity, int i) {
        this.argumentIndex = i;
        this.activity = mediaActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.argumentIndex;
        MediaActivity mediaActivity = this.activity;
        switch (i) {
            case 0:
                int initialValue = MediaActivity.INITIAL_VALUE;
                Bundle extras = mediaActivity.getIntent().getExtras();
                // A missing Bundle and a missing list both give null, which leads to the exception
                // below.
                ArrayList readParcelableArrayList = extras != null ? AppUtils.readParcelableArrayList(extras, "items", Credential.class) : null;
                if (readParcelableArrayList != null) {
                    return readParcelableArrayList;
                }
                throw new IllegalArgumentException("Invalid data passed to MediaActivity");
            case 1:
                int initialValue2 = MediaActivity.INITIAL_VALUE;
                Bundle extras2 = mediaActivity.getIntent().getExtras();
                // As with the list, a missing Bundle or a missing adInfo entry gives null and then
                // the exception.
                AdInfo adInfo = extras2 != null ? AppUtils.readParcelable(extras2, "adInfo", AdInfo.class) : null;
                if (adInfo != null) {
                    return adInfo;
                }
                throw new IllegalArgumentException("Invalid adInfo passed to MediaActivity");
            default:
                int initialValue3 = MediaActivity.INITIAL_VALUE;
                Bundle extras3 = mediaActivity.getIntent().getExtras();
                // No extras, or no tab_position key, gives position 0 and never throws.
                return Integer.valueOf(extras3 != null ? extras3.getInt("tab_position", 0) : 0);
        }
    }
}
