/*
 * Parcelable base that exposes three typed values through getters: an EntryPoint, a
 * SortOrderUiModel and a DisplayMode.
 */
package app.ui.model2;

import app.analytics2.EntryPoint;
import ui.filters.DisplayMode;
import ui.filters.SortOrderUiModel;

import android.os.Parcelable;

public abstract class ListingLoadParams implements Parcelable {
    public abstract EntryPoint getFirstValue();
    public abstract SortOrderUiModel getSecondValue();
    public abstract DisplayMode getThirdValue();
}
