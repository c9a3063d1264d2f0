package ads.list

import app.typography.Store
import app.ui.controls.ComposeContentLambda
import themes.FragmentResultHelper
import U.Q
import U.p

/**
 * The sheet that picks one of the user's saved-ads collections, as the saved ads list opens it
 * (under the name [SelectAdsCollectionFragment]): the injected sheet [AdsCollectionSelectorFragment]
 * with its view model and routes. It is opened with "entry_point_args" and
 * "actual_ads_collection_args" (the collection open now) in its arguments; the chosen
 * collection's id goes back to the caller as the "key_select_ads_collection" fragment result,
 * after which the sheet dismisses itself, and its "new collection" opens the sheet that names a
 * new one.
 */
class AdsCollectionDialog : AdsCollectionSelectorFragment() {

    /**
     * The sheet's content (kind 6 of the shared composable body) in the app's theme; the start and
     * end group calls must stay paired around it.
     */
    override fun RenderContent(composer: androidx.compose.runtime.Composer) {
        composer.Q(1134556203)
        val content = c0.c_2.c(1420318117, ComposeContentLambda(this, 6), composer)
        FragmentResultHelper.render(Store.theme, false, content, composer, 384)
        composer.p(false)
    }
}
