/*
 * Orders ContactReason values by their ordinals, that is by enum declaration order. Any other
 * argument type fails the cast.
 */
package app.advertiser;

import binding.FragmentViewBindings;
import contactform.ContactReason;

import java.util.Comparator;

public final class OrdinalComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return FragmentViewBindings.compare(((ContactReason)first).ordinal(), ((ContactReason)second).ordinal());
    }
}
