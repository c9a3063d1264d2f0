/*
 * Publishes a SurfaceUiState through an EventFlowHolder. The state starts with two empty lists,
 * and the constructor immediately replaces it with the surface model list and the surface totals
 * plus one extra Feature.
 */
package app.pages;

import app.main.RouteViewModel;

import flow.EventFlow;
import flow.EventFlowHolder;
import flow.StateFlows;

import it.mivenia.android.ad.detail.domain.model.Feature;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import collections.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdFeaturesViewModel extends RouteViewModel {

    @NotNull
    public final EventFlowHolder state;

    public AdFeaturesViewModel(@NotNull SurfaceData surfaceData, @Nullable String additionalFeatureLabel) {
        super();
        EmptyList emptyList = EmptyList.INSTANCE;
        EventFlow _featuresState = StateFlows.create(new SurfaceUiState(emptyList, emptyList));
        this.state = new EventFlowHolder(_featuresState);

        ArrayList surfaceList = ListUtils.toMutableList(surfaceData.surfaceTotal);
        // The extra Feature goes last and carries only additionalFeatureLabel, which may be null.
        surfaceList.add(new Feature(null, null, null, additionalFeatureLabel, null, 17, null));

        _featuresState.updateState(null, new SurfaceUiState(surfaceData.surfaceModelList, surfaceList));
    }
}
