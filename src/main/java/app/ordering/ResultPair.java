/*
 * Holder with final fields pairing a TargetWrapper with a SearchComponentFactory; the constructor
 * takes the wrapper first.
 */
package app.ordering;

import app.wrapper.TargetWrapper;

import search2.SearchComponentFactory;

public final class ResultPair {
    public final SearchComponentFactory managed;
    public final TargetWrapper meta;

    public ResultPair(TargetWrapper targetWrapper, SearchComponentFactory searchComponentFactory) {
        this.meta = targetWrapper;
        this.managed = searchComponentFactory;
    }
}
