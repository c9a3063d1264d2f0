/*
 * Maps each analytics entry point to the Italian label sent with tracked events, and labels an
 * event by the entry point its info carries. labelFor only gets a label from entryPointLabel when
 * the event is a HasInfo with non-null info. In every other case it returns UNKNOWN_LABEL. kind is
 * stored, but neither method reads it, so every instance gives the same labels.
 */
package labels

import app.analytics.EntryPointLabelProvider
import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

/**
 * The "Entry Point" labels of the analytics events. [kind] names the label set the tracker was
 * built with; every tracker uses the same labels.
 */
class EntryPointLabels(@JvmField val kind: Int) : EntryPointLabelProvider {

    /**
     * This is a when expression with no else branch, so it must cover every EntryPoint. Adding an
     * entry point stops compilation until it gets a branch here.
     */
    override fun entryPointLabel(entryPoint: EntryPoint): String = when (entryPoint) {
        EntryPoint.Onboarding -> "Onboarding"
        EntryPoint.AdSavedList -> "Lista preferiti"
        EntryPoint.HiddenAds -> "Annunci nascosti"
        EntryPoint.RecentAds -> "Annunci recenti"
        // A variant's label is its base label, then " - ", then the variant: AdSavedList gives
        // "Lista preferiti" and AdSavedListFab gives "Lista preferiti - Fab".
        EntryPoint.AdSavedListFab -> "Lista preferiti - Fab"
        EntryPoint.AdDetail -> "Dettaglio annuncio"
        EntryPoint.AdDetailBanner -> "Dettaglio annuncio - Banner"
        EntryPoint.AdDetailAgentContact -> "Dettaglio annuncio - Contatto agente"
        EntryPoint.AdDetailTelreTro -> "Dettaglio annuncio - Proponi prezzo"
        EntryPoint.AdDetailNavigation -> "Dettaglio annuncio - Navigazione"
        EntryPoint.MediaGallery -> "Galleria foto"
        EntryPoint.SuggestedAds -> "Annunci suggeriti"
        EntryPoint.AdSavedListFilter -> "Lista preferiti - Filtro"
        EntryPoint.AdSavedMapFab -> "Mappa preferiti - Fab"
        EntryPoint.AdSavedMapFilter -> "Mappa preferiti - Filtro"
        EntryPoint.AddOrRemoveAdFromCollections -> "Aggiungi o rimuovi da lista"
        EntryPoint.SearchResultsList -> "Lista risultati"
        EntryPoint.SearchResultsMap -> "Mappa risultati"
        EntryPoint.SaveSearch -> "Salva ricerca"
        EntryPoint.UpdateSearch -> "Aggiorna ricerca"
        EntryPoint.EditSearch -> "Modifica ricerca"
        EntryPoint.SavedSearches -> "Ricerche salvate"
        EntryPoint.Message -> "Messaggio"
        EntryPoint.MessagesList -> "Lista messaggi"
        // The HomeSection and HomeShortcut labels below follow the same base-plus-suffix pattern
        // on "Home Page".
        EntryPoint.Home -> "Home Page"
        EntryPoint.HomeSection -> "Home Page - Sezione"
        EntryPoint.HomeShortcut -> "Home Page - Shortcut"
        EntryPoint.RecentSearches -> "Ricerche recenti"
        EntryPoint.RecentSearchesUpperfunnel -> "Ricerche recenti - Upperfunnel"
        EntryPoint.SavedSearchesActiveSearches -> "Ricerche salvate - Ricerche attive"
        EntryPoint.SavedSearchesImmediateAlerts -> "Ricerche salvate - Avvisi immediati"
        EntryPoint.PersonalCollection -> "Lista personale"
        EntryPoint.Menu -> "Tab Menu"
        EntryPoint.RenveLio -> "RenveLio"
        EntryPoint.AdSavedMap -> "Mappa preferiti"
        EntryPoint.SelectCalbeFen -> "Selezione CalbeFen"
        EntryPoint.Chat -> "Chat"
        EntryPoint.Notification -> "Notifica"
        EntryPoint.Push -> "Push"
        // Both spellings of the deeplink entry point get the same label.
        EntryPoint.Deeplink, EntryPoint.DeepLink -> "Deeplink"
        EntryPoint.AgencyDetail -> "Scheda agenzia"
        EntryPoint.AgencyMap -> "Mappa agenzia"
        EntryPoint.PublishAd -> "Pubblica annuncio"
        EntryPoint.Sell -> "Vendi"
    }

    /**
     * Events that carry their entry point are labelled by it; an event without one gets
     * [UNKNOWN_LABEL].
     */
    override fun labelFor(event: AnalyticsLoggable): String =
        (event as? HasInfo)?.info?.let { entryPointLabel(it) } ?: UNKNOWN_LABEL

    companion object {
        /**
         * As a const val this string is copied into callers when they compile, so changing it
         * needs them rebuilt.
         */
        const val UNKNOWN_LABEL = "Non definito"
    }
}
