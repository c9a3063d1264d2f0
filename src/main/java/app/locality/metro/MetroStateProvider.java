/*
 * Zero-argument function whose action code picks its work against a shared MetroSearchViewModel.
 * Code 0 builds a ZGroup of four new providers for codes 1 to 4. Codes 1 and 2 switch the zoom
 * state to the nation or region zone, empty the city lists and set the metro drawables state. Code
 * 3 and any other code pass the city or metro zone to onLocationSelected. Each state update
 * retries until its compare-and-set applies to an unchanged value.
 */
package app.locality.metro;

import app.bridge.CityZone;
import app.bridge.MetroZone;
import app.bridge.NationZone;
import app.bridge.RegionZone;
import app.bridge.ZGroup;

import flow.EventFlow;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class MetroStateProvider implements Function0 {

    public final int action;

    public final MetroSearchViewModel viewModel;

    public MetroStateProvider(MetroSearchViewModel metroSearchViewModel, int i) {
        this.action = i;
        this.viewModel = metroSearchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // Builds the zoom group whose zones are handled by the other actions of this provider.
                MetroSearchViewModel metroSearchViewModel = this.viewModel;
                // All four providers share this view model, so whichever one runs updates the same
                // state flows.
                return new ZGroup(new MetroStateProvider(metroSearchViewModel, 1), new MetroStateProvider(metroSearchViewModel, 2), new MetroStateProvider(metroSearchViewModel, 3), new MetroStateProvider(metroSearchViewModel, 4));
            }
            case 1: {
                MetroSearchViewModel metroSearchViewModel = this.viewModel;
                EventFlow zoomState = metroSearchViewModel.zoomState;
                Object value;
                // The loop body is empty: it only repeats the swap until no concurrent change
                // intervened.
                while (!zoomState.compareAndSet(value = zoomState.getValue(), ZoomStateModel.copy((ZoomStateModel) value, 0.0f, NationZone.INSTANCE, null, 5))) {
                }
                EventFlow cityState;
                Object value2;
                do {
                    cityState = metroSearchViewModel.cityState;
                } while (!cityState.compareAndSet(value2 = cityState.getValue(), CityStateModel.copy((CityStateModel) value2, null, null, EmptyList.INSTANCE, EmptyList.INSTANCE, 3)));
                EventFlow metroState;
                Object value3;
                do {
                    metroState = metroSearchViewModel.metroState;
                } while (!metroState.compareAndSet(value3 = metroState.getValue(), MetroStateModel.copy((MetroStateModel) value3, null, null, null, null, null, null, null, MetroMapDrawablesState.CITIES_WITH_ICON, false, 127)));
                // The three flows are updated one after another, not as a single change.
                return Unit.INSTANCE;
            }
            case 2: {
                MetroSearchViewModel metroSearchViewModel = this.viewModel;
                EventFlow zoomState = metroSearchViewModel.zoomState;
                Object value;
                while (!zoomState.compareAndSet(value = zoomState.getValue(), ZoomStateModel.copy((ZoomStateModel) value, 0.0f, RegionZone.INSTANCE, null, 5))) {
                }
                EventFlow cityState;
                Object value2;
                do {
                    cityState = metroSearchViewModel.cityState;
                } while (!cityState.compareAndSet(value2 = cityState.getValue(), CityStateModel.copy((CityStateModel) value2, null, null, EmptyList.INSTANCE, EmptyList.INSTANCE, 3)));
                EventFlow metroState;
                Object value3;
                do {
                    metroState = metroSearchViewModel.metroState;
                } while (!metroState.compareAndSet(value3 = metroState.getValue(), MetroStateModel.copy((MetroStateModel) value3, null, null, null, null, null, null, null, MetroMapDrawablesState.CITY_WITH_TAG, false, 127)));
                return Unit.INSTANCE;
            }
            case 3: {
                this.viewModel.onLocationSelected(CityZone.INSTANCE);
                return Unit.INSTANCE;
            }
            // Covers code 4 and any code outside 0 to 3.
            default: {
                this.viewModel.onLocationSelected(MetroZone.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
