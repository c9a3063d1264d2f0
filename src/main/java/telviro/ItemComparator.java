/*
 * Orders TimeSlot items by passing their ids to k_2.h, so both arguments must be TimeSlot.
 */
package telviro;

import booking.TimeSlot;

import v5.k_2;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return k_2.h(((TimeSlot) obj).getId(), ((TimeSlot) obj2).getId());
    }
}
