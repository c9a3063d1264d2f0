package app.ui.model2;

import app.analytics2.EntryPoint;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * requestCode and key are fixed at construction. Subclasses supply the entry point and the parcel
 * writing.
 */
public abstract class MainScreenArgs implements Parcelable, destination.Destination {
    public final int requestCode;
    public final String key;

    public MainScreenArgs(int requestCode, String key) {
        this.requestCode = requestCode;
        this.key = key;
    }

    public abstract EntryPoint getInput();

    /**
     * The destination that shows this screen; the same value as requestCode.
     */
    public int getDestinationId() {
        return requestCode;
    }

    /**
     * What the destination is opened with: these args themselves, so two args of one destination
     * match only when they are equal.
     */
    public Object getPayload() {
        return this;
    }

    /**
     * The arguments the destination's start screen gets: these args under "key_main_screen_args".
     */
    public Bundle navArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_main_screen_args", this);
        return bundle;
    }
}
