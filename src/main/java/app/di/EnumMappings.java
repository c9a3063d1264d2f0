/*
 * Builds static lookup tables from enum ordinals to small case numbers, filled once in the static
 * initializer. Each table is sized to its enum's values().length, so unmapped ordinals read 0 and
 * mapped ones read 1 and up. Each store sits in its own try that swallows NoSuchFieldError, so a
 * missing enum constant leaves only that slot at 0 while the rest still fill. The filled tables
 * are kept in public static final int arrays.
 */
package app.di;

import android.os.Parcelable;

import app.analytics2.EntryPoint;
import analytics.events.ContactEventType;
import visit.VisitMode;
import visit.VisitRequestKind;

public abstract class EnumMappings {
    public static final int[] visitRequestKindMap;
    public static final int[] contactChannelMap;
    public static final int[] analyticsEventTypeMap;

    static {
        // VisitRequestKind ordinal 0 maps to case 1, and every other ordinal stays 0.
        int[] requestKinds = new int[VisitRequestKind.values().length];
        try {
            requestKinds[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        visitRequestKindMap = requestKinds;
        // ContactEventType ordinals 0 to 3 map to cases 1 to 4, so the enum needs at least four
        // constants for these stores to fit.
        int[] channels = new int[ContactEventType.values().length];
        try {
            channels[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading CALL is the only step here that can raise NoSuchFieldError, and the catch
            // absorbs it.
            ContactEventType constant = ContactEventType.CALL;
            channels[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContactEventType constant = ContactEventType.CALL;
            channels[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContactEventType constant = ContactEventType.CALL;
            channels[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        // VisitMode ordinals 0 and 1 map to cases 1 and 2.
        int[] modes = new int[VisitMode.values().length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            VisitMode constant = VisitMode.IN_PERSON;
            modes[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        // contactChannelMap takes the VisitMode table built just above.
        contactChannelMap = modes;
        // Unlisted EntryPoint ordinals stay 0. For example, ordinal 4 reads 0 while ordinal 5
        // reads 2.
        int[] eventTypes = new int[EntryPoint.values().length];
        try {
            // Ordinals 1, 5, 2, 3, 16, 17, 24, 23 and 32 map to cases 1 to 9 in that order;
            // EntryPoint needs at least 33 constants or this block throws.
            eventTypes[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading CREATOR is the step that can raise NoSuchFieldError, which leaves that slot
            // at 0.
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[5] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[16] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[17] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[24] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[23] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            eventTypes[32] = 9;
        } catch (NoSuchFieldError ignored) {}
        analyticsEventTypeMap = eventTypes;
    }
}
