package app.ui.model2;

import app.analytics2.EntryPoint;

import android.os.Parcelable;

/**
 * requestCode and key are fixed at construction. Subclasses supply the entry point and the parcel
 * writing.
 */
public abstract class MainScreenArgs implements Parcelable {
    public final int requestCode;
    public final String key;

    public MainScreenArgs(int requestCode, String key) {
        this.requestCode = requestCode;
        this.key = key;
    }

    public abstract EntryPoint getInput();
}
