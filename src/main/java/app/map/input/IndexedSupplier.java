/*
 * Returns a value picked by a fixed index each time invoke is called, so one class can serve as
 * many no-argument callbacks. Most indexes give a constant log message, and the rest build or look
 * up objects: measure and settings values, a new content cards manager, two bracket regexes, and
 * search filter structures read from SearchFilters. Nothing is cached, so every call rebuilds the
 * regex or the map it returns.
 */
package app.map.input;

import collections.ArrayExtensions;
import collections.CollectionUtils;
import app.common.CollectionUtils2;
import collections.ListUtils;

import app.helpers.MeasureHelper;
import app.helpers.SettingsKeys;
import app.search2.SearchFilters;
import search2.WidgetDefinition;

import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class IndexedSupplier implements Function0 {

    /**
     * Chooses the case in invoke. Any value not listed, including negative values and anything
     * above 28, falls through to the default message.
     */
    public final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return "Card URL is null, returning null for getUriActionForCard";

            case 1:
                return "Displaying network unavailable toast.";

            case 2:
                return "Old Content Cards was empty, putting up a network spinner and registering the network error message on a delay of 5000 ms.";

            case 3:
                return "ContentCards received was older than the max time to live of 60 seconds, displaying it for now, but requesting an updated view from the server.";

            case 4:
                return "Invoked com.braze.ui.contentcards.ContentCardsFragment.onPause()";

            case 5:
                return "Card list is empty. Not marking on-screen cards as read.";

            case 6:
                return MeasureHelper.getMeasureCode();

            case 7:
                return MeasureHelper.getMeasureSymbol();

            case 8:
                return SettingsKeys.getDefault();

            case 9:
                return SettingsKeys.getCurrent().value;

            case 10:
                return new BrazeContentCardsManager();

            case 11:
                // Matches a bracketed segment including the brackets, and captures its content
                // lazily. In "a [b] c [d]" it matches "[b]" and "[d]" with groups "b" and "d".
                return new Regex("\\[(.*?)]");

            case 12:
                // Lookbehind and lookahead keep the brackets out of the match, so "[b]" gives just
                // "b". The .+? needs at least one character, so "[]" gives no match.
                return new Regex("(?<=\\[).+?(?=])");

            case 13:
                return "Error while checking for custom drawable.";

            case 14: {
                SearchFilters c = SearchFilters.INSTANCE;
                Iterable widgetsAsList = c.buildFilters();
                // The id list is presized from the filter list before each widget id is copied in.
                ArrayList widgetsIdsList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(widgetsAsList, 10));
                for (WidgetDefinition widget : (Iterable<WidgetDefinition>) widgetsAsList) {
                    widgetsIdsList.add(widget.getId());
                }
                // Compares the number of distinct ids with the number of filters. Ids a, b, a give
                // a set of 2 against 3 filters, so this throws. buildFilters is called again for
                // the count and for the map, so it must return the same filters each time.
                boolean widgetIdsAreDistinct = (ListUtils.toSet(widgetsIdsList).size() == c.buildFilters().size());

                if (widgetIdsAreDistinct) {
                    Iterable widgets = c.buildFilters();
                    int capacity = collections.MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(widgets, 10));
                    // The capacity is at least 16. LinkedHashMap keeps insertion order, so
                    // iterating the map follows the order buildFilters gives.
                    Map widgetsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object widget : widgets) {
                        widgetsById.put(((WidgetDefinition) widget).getId(), widget);
                    }
                    return widgetsById;
                }

                throw new IllegalArgumentException("There are duplicate filters id");
            }
            case 15:
                // Returns null when no "luogo" filter is present, because casting null succeeds.
                return (WidgetDefinition) SearchFilters.INSTANCE.getFilterMap().get("luogo");

            case 16:
                return ArrayExtensions.listOf(SearchFilters.INSTANCE.getFilterMap().get("contratto"));

            case 17:
                return kotlin.collections.c_2.X0(new String[]{
                        "luogo",
                        "tipologia",
                        "contratto"
                });

            case 18: {
                WidgetDefinition rootFilter = (WidgetDefinition) SearchFilters.INSTANCE.getFilterMap().get("categoria");

                // Unlike the "luogo" case, a missing "categoria" filter is an error here and not a
                // null result.
                if (rootFilter == null) {
                    throw new IllegalStateException("Cannot find root filter model");
                } else {
                    return rootFilter;
                }
            }

            case 19: {
                // Fixed order of the six filters. A key missing from the filter map leaves a null
                // in its slot.
                Object[] filters = new WidgetDefinition[6];
                SearchFilters c = SearchFilters.INSTANCE;
                filters[0] = c.getFilterMap().get("contratto");
                filters[1] = c.getFilterMap().get("tipologia");
                filters[2] = c.getFilterMap().get("prezzo");
                filters[3] = c.getFilterMap().get("superficie");
                filters[4] = c.getFilterMap().get("locali_da");
                filters[5] = c.getFilterMap().get("bagni");
                ArrayList filterList = kotlin.collections.c_2.B0(filters);
                // A single-entry map keyed "RE" whose value is the six-filter list.
                return CollectionUtils2.mapOf(new Pair<>("RE", filterList));
            }

            case 20: return "Creating view wrapper for base in-app message.";

            case 21: return "The IInAppMessageManagerListener method beforeInAppMessageDisplayed returned DISCARD. The in-app message will not be displayed and will not be put back on the stack.";

            case 22: return "Resuming InAppMessage WebView";

            case 23: return "Resetting after in-app message close.";

            case 24: return "Requesting orientation lock.";

            case 25: return "Error running requestDisplayInAppMessage";

            case 26: return "Cannot show message containing a Push Prompt due to existing push prompt status, Android API version, or Target SDK level.";

            case 27: return "The IInAppMessageManagerListener method beforeInAppMessageDisplayed returned DISPLAY_LATER. The in-app message will be pushed back onto the stack.";

            case 28: return "Attempting to perform any fallback actions.";

            default: return "Removing existing user change event subscriber before subscribing a new one.";
        }
    }
}
