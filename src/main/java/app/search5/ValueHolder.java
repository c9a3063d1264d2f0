/*
 * Holds one UrlResolver, fixed at construction in a public final field.
 */
package app.search5;

public final class ValueHolder {
    public final UrlResolver urlResolver;

    public ValueHolder(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
    }
}
