/*
 * Immutable collection-type state for an anonymous user. Equality and hashing use only
 * collectionType, so two instances with the same type behave the same as map keys and in state
 * comparisons.
 */
package ads.list;

import common.StringConcat;

public final class AnonymousUserState implements CollectionTypeState {
    public final int collectionType;

    public AnonymousUserState(int collectionType) {
        this.collectionType = collectionType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An instance of any other CollectionTypeState class is never equal, even if it holds the
        // same number.
        if (!(other instanceof AnonymousUserState)) {
            return false;
        }
        return this.collectionType == ((AnonymousUserState) other).collectionType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.collectionType);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnonymousUser(collectionType=");
        return StringConcat.appendToString(this.collectionType, ")", sb);
    }

}
