package search2;

import kotlin.jvm.functions.Function1;

/**
 * Item exposing a string id and a name given as a one-argument function.
 */
public interface NamedItem {
    String getId();

    Function1 getName();
}
