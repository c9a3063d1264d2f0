/*
 * Click listener whose action code picks what a tap does on the metro selection screen, acting on
 * the fragment's MetroSearchViewModel. Code 0 closes or goes back, and 2 toggles between list and
 * map. Code 3 confirms the selected location. Code 1 and any code other than 0 to 3 either reopen
 * the metro search, clear the input or switch search mode, with 1 also resetting state first.
 * State changes go through compare-and-set loops on the view model's flows, and an action is then
 * sent to drive navigation.
 */
package app.locality.metro;

import android.view.View;

import flow.EventFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import it.mivenia.android.geo.city.domain.model.City;
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion;
import it.mivenia.android.geo.locality.domain.model.Location;

import app.logging2.Logger3;
import app.navigation.BackPressedEvent;
import app.navigation.ClearInputEvent;
import app.navigation.CloseSearchEvent;
import app.navigation.LocationSelected2;
import app.navigation.OpenMetroSearchEvent;
import app.navigation.ShowSearchModeEvent;
import app.navigation.ToggleListMapDestination;
import coroutines.CoroutineLauncher;
import search.tracking.MapReadyEvent;
import suggestion.SuggestionInput;

public final class MetroClickListener implements View.OnClickListener {

    public final int action;

    public final MetroSelectFragment fragment;

    public MetroClickListener(MetroSelectFragment metroSelectFragment, int i) {
        this.action = i;
        this.fragment = metroSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        ClearInputEvent clearInputEvent = ClearInputEvent.INSTANCE;
        MetroSelectFragment metroSelectFragment = this.fragment;
        switch (this.action) {
            case 0: {
                MetroSearchFragmentFactory metroSearchFragmentFactory = new MetroSearchFragmentFactory();
                MetroSearchViewModel viewModel = metroSelectFragment.getViewModel();
                // A new search closes the search; otherwise the tap counts as a back press.
                viewModel.sendAction(viewModel.args.isNewSearch() ? CloseSearchEvent.INSTANCE : BackPressedEvent.INSTANCE);
                return;
            }
            case 1: {
                MetroSearchFragmentFactory metroSearchFragmentFactory = new MetroSearchFragmentFactory();
                MetroSearchViewModel viewModel = metroSelectFragment.getViewModel();
                MetroViewModelArgs metroSearchArgs = viewModel.args;
                // Only-metro searches reset state and reopen the metro search. Otherwise, new
                // searches clear the input and other searches show search mode with true here.
                if (metroSearchArgs.isOnlyMetroSearch()) {
                    MutableStateFlow eventFlow;
                    Object value;
                    do {
                        eventFlow = viewModel.generalState;
                    } while (!eventFlow.compareAndSet(value = eventFlow.getValue(), GeneralStateModel.copy((GeneralStateModel) value, null, false, false, false, 27)));
                    EventFlow eventFlow2;
                    Object value2;
                    MetroStateModel metroStateModel;
                    Location location;
                    do {
                        eventFlow2 = viewModel.metroState;
                        value2 = eventFlow2.getValue();
                        metroStateModel = (MetroStateModel) value2;
                        // The selected location is read and normalized on every attempt before it
                        // is stored as the metro state's location.
                        location = viewModel.getSelectedLocation();
                        if (location != null) {
                            location.normalize();
                        }
                    } while (!eventFlow2.compareAndSet(value2, MetroStateModel.copy(metroStateModel, location, null, null, null, null, null, null, null, false, 510)));
                    // Runs only after the new location is in the metro state.
                    viewModel.refreshAvailableStations();
                    MetroSearchViewModel.reapplyCurrentLocation(viewModel);
                    Location selectedLocation = viewModel.getSelectedLocation();
                    // A missing selection sends a null id.
                    viewModel.sendAction(new OpenMetroSearchEvent(selectedLocation != null ? selectedLocation.getId() : null));
                } else if (metroSearchArgs.isNewSearch()) {
                    viewModel.sendAction(clearInputEvent);
                } else {
                    viewModel.sendAction(new ShowSearchModeEvent(true, metroSearchArgs.isFromEditSearch()));
                }
                return;
            }
            case 2: {
                MetroSearchFragmentFactory metroSearchFragmentFactory = new MetroSearchFragmentFactory();
                MetroSearchViewModel viewModel = metroSelectFragment.getViewModel();
                // Passes the child that the general state currently marks as visible.
                viewModel.sendAction(new ToggleListMapDestination(viewModel.generalState.getValue().getCurrentVisibleMetroChild()));
                return;
            }
            case 3: {
                MetroSearchFragmentFactory metroSearchFragmentFactory = new MetroSearchFragmentFactory();
                MetroSearchViewModel viewModel = metroSelectFragment.getViewModel();
                Location location = viewModel.getSelectedLocation();
                // With no selection, the tap does nothing.
                if (location != null) {
                    viewModel.selectLocation(location);
                    EventFlow eventFlow;
                    Object value;
                    do {
                        eventFlow = viewModel.metroState;
                    } while (!eventFlow.compareAndSet(value = eventFlow.getValue(), MetroStateModel.copy((MetroStateModel) value, location, null, null, null, null, null, null, null, false, 510)));
                    // If the suggestion has not arrived, only a debug line is logged; the location
                    // is still selected and LocationSelected2 is still sent.
                    if (((MetroStateModel) eventFlow.getValue()).getSuggestion() == null) {
                        Logger3.INSTANCE.debug("MetroViewModel", "Suggestion not been retrieved yet");
                    } else {
                        String localityText = viewModel.buildLocalityLabel((CityStateModel) viewModel.cityState.getValue(), (MetroStateModel) eventFlow.getValue());
                        LocalitySearchSuggestion currentSuggestion = ((MetroStateModel) eventFlow.getValue()).getSuggestion();
                        City city;
                        if (currentSuggestion != null) {
                            city = currentSuggestion.getCity();
                        } else {
                            city = null;
                        }
                        Location selectedLocation = viewModel.getSelectedLocation();
                        if (selectedLocation == null) {
                            // The selection is read again; if it became null,
                            // IllegalArgumentException is thrown and nothing is saved or sent.
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        LocalitySearchSuggestion latestSuggestion = ((MetroStateModel) eventFlow.getValue()).getSuggestion();
                        String description;
                        if (latestSuggestion != null) {
                            description = latestSuggestion.getDescription();
                        } else {
                            description = null;
                        }
                        new SuggestionInput(description, localityText, city, selectedLocation);
                        // The suggestion reuses the built label, the current description and the
                        // current suggestion's city; the description and city are null when no
                        // suggestion is held.
                        LocalitySearchSuggestion suggestion = new LocalitySearchSuggestion(localityText, description, city, selectedLocation);
                        // The save runs as SaveSuggestionTask in a coroutine started through the
                        // launcher, before LocationSelected2 is sent.
                        CoroutineLauncher.launch(androidx.lifecycle.T_2.k(viewModel), null, null, new SaveSuggestionTask(viewModel, suggestion, null), 3);
                    }
                    viewModel.sendAction(new LocationSelected2(location));
                }
                return;
            }
            default: {
                MetroSearchFragmentFactory metroSearchFragmentFactory = new MetroSearchFragmentFactory();
                MetroSearchViewModel viewModel = metroSelectFragment.getViewModel();
                MetroViewModelArgs metroSearchArgs = viewModel.args;
                if (metroSearchArgs.isOnlyMetroSearch()) {
                    Location location = viewModel.getSelectedLocation();
                    if (location != null) {
                        String id = location.getId();
                        // Confirm-on-map is tracked only for a location with a non-empty id while
                        // the map child is visible.
                        if (id != null && id.length() > 0 && viewModel.generalState.getValue().getCurrentVisibleMetroChild() == MetroChild.MAP_TAG) {
                            viewModel.tracker.track(MapReadyEvent.CONFIRM_ON_MAP);
                        }
                    }
                    Location selectedLocation = viewModel.getSelectedLocation();
                    viewModel.sendAction(new OpenMetroSearchEvent(selectedLocation != null ? selectedLocation.getId() : null));
                } else if (metroSearchArgs.isNewSearch()) {
                    viewModel.sendAction(clearInputEvent);
                } else {
                    // Same fallback as code 1, but search mode is shown with false.
                    viewModel.sendAction(new ShowSearchModeEvent(false, metroSearchArgs.isFromEditSearch()));
                }
                return;
            }
        }
    }
}
