/*
 * Abstract base over PickerSelectionState that adds three properties for subclasses to implement,
 * each with a getter and a setter: a click delegate, a list of AreaStyle map objects and a
 * MapPadding. The Context goes straight to the parent constructor.
 */
package app.map.model2;

import app.ui.controls.PickerSelectionState;

import ads.list.AdClickCallback;

import it.mivenia.android.search.area.domain.model.AreaStyle;

import android.content.Context;

import java.util.List;

public abstract class MapViewBase extends PickerSelectionState {
    public MapViewBase(Context context) {
        super(context);
    }

    public abstract AdClickCallback getClickDelegate();

    public abstract List<AreaStyle> getMapObjects();

    public abstract MapPadding getMapPadding();

    public abstract void setClickDelegate(AdClickCallback clickDelegate);

    public abstract void setMapObjects(List<? extends AreaStyle> list);

    public abstract void setMapPadding(MapPadding mapPadding);
}
