package tabs

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent2
import app.handlers.FeatureMapper
import app.listing.state.TabItem
import app.usecase.AppServiceLocator
import components.GeneratedComponentOwner
import mappers.IndexedFactory
import tabsdeps.TabsComponentFactory

/**
 * The view model of the tabs screen ([app.tabs.TabsViewModel]) with its pages, one per entry of
 * [tabs]; the selected page survives process death in [savedStateHandle]. The tab clicks are
 * tracked through a feature mapper of [itemFactory]'s kind, and the user's info is read from the
 * application component.
 */
@Suppress("UNUSED_PARAMETER")
internal fun TabsPageViewModel(
    savedStateHandle: SavedStateHandle,
    itemFactory: IndexedFactory,
    dependencies: TabsComponentFactory.Dependencies,
    tabs: ArrayList<Parcelable?>,
): app.tabs.TabsViewModel =
    app.tabs.TabsViewModel(
        savedStateHandle,
        FeatureMapper(itemFactory.kind),
        ((AppServiceLocator.application() as GeneratedComponentOwner).generatedComponent() as AppComponent2)
            .provideFeatureRouter(),
        ArrayList(tabs.filterIsInstance<TabItem>()),
    )
