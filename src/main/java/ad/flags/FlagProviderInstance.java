/*
 * Provides a single shared FlagProvider instance that adds no members of its own.
 */
package ad.flags;

import it.mivenia.android.flags.FlagProvider;

public final class FlagProviderInstance implements FlagProvider {
    public static final FlagProviderInstance INSTANCE = new FlagProviderInstance();
}
