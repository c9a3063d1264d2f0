package app.web;

import android.webkit.JavascriptInterface;

/**
 * Definizione dei metodi javascript richiamabili da web
 */
public interface JsBridge2 {


    /**
     * Metodo richiamabile da javascript per aprire view native
     *
     * @param data json Object passato come jsonString
     */
    @JavascriptInterface
    void openView(String data);


    /**
     * Metodo richiamabile da javascript per aprire view native con barra di navigazione
     *
     * @param data json Object passato come jsonString
     */
    @JavascriptInterface
    void openViewWithNavigationBar(String data);


    /**
     * Metodo richiamabile da javascript per ricaricare i dati
     */
    @JavascriptInterface
    void refreshData();


    /**
     * Metodo richiamabile da javascript per chiudere la view corrente
     */
    @JavascriptInterface
    void closeView();

    /**
     * crea una nuova board per la miocasa
     *
     * @param jsonString che rappresenta una board
     */
    @JavascriptInterface
    void toBoardMyHome(String jsonString);
}
