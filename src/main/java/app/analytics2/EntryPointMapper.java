/*
 * Turns an EntryPoint into an analytics screen label by looking up its ordinal in
 * AnalyticsSwitchMaps.ENTRY_POINT_CASES and switching on the case number; several case numbers
 * share one label.
 */
package app.analytics2;

import analytics2.ValueFormatterInterface;

import app.logging2.Logger3;

public final class EntryPointMapper implements ValueFormatterInterface {
    @Override
    public final String format(EntryPoint entryPoint) {
        // Null becomes -1 and ordinals never written hold 0, and both reach default. For example,
        // ordinal 0 gives 0, which is logged and returned as null.
        switch (entryPoint == null ? -1 : AnalyticsSwitchMaps.ENTRY_POINT_CASES[entryPoint.ordinal()]) {
            case 1:
            case 2:
                return "lista_annunci_salvati";
            case 3:
            case 4:
            case 5:
                return "dettaglio_annuncio";
            case 6:
                return "lista_annunci_nascosti";
            case 7:
                return "lista_annunci_recenti";
            case 8:
            case 9:
                return "lista_annunci";
            case 10:
                return "homepage";
            case 11:
                return "messaggistica";
            case 12:
                return "menu_utente";
            case 13:
            case 14:
                return "scheda_agenzia";
            default:
                Logger3.INSTANCE.logFull("DefaultAnalyticsMapper", "Cannot map entry point " + entryPoint, null, null);
                return null;
        }
    }
}
