/*
 * Fills int tables, one per enum, inside a static initializer that runs once when the class is
 * first used. Each table is indexed by constant ordinal and sized from values() at run time. Each
 * written slot gets a small case number, and slots never written keep Java's default 0. Only the
 * EntryPoint table is published, as ENTRY_POINT_CASES, which EntryPointMapper indexes with an
 * ordinal and then switches on. Each write sits in its own try, so a NoSuchFieldError skips just
 * that one write; it is thrown when a referenced constant or field is absent at run time.
 */
package app.analytics2;

import alerts.Frequency;

import android.os.Parcelable;

import analytics.events.AdvertiserType;
import analytics.events.ContactEventType;
import analytics.events.ContactOrigin;
import visit.VisitMode;

import profiles.AccountType;

public abstract class AnalyticsSwitchMaps {
    // Maps EntryPoint ordinals to the case numbers used by EntryPointMapper
    public static final int[] ENTRY_POINT_CASES;

    static {
        // ContactEventType must have at least four constants, because index 3 is written and only
        // NoSuchFieldError is caught; an ArrayIndexOutOfBoundsException would escape and fail
        // class initialization with ExceptionInInitializerError.
        int[] channels = new int[ContactEventType.values().length];
        try {
            // No constant is read here, so this write cannot raise NoSuchFieldError and slot 0
            // always gets 1.
            channels[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading the constant forces field resolution; if the constant is missing, the
            // assignment below is skipped and slot 1 stays 0.
            ContactEventType channel = ContactEventType.CALL;
            channels[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContactEventType channel = ContactEventType.CALL;
            channels[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContactEventType channel = ContactEventType.CALL;
            channels[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        int[] origins = new int[ContactOrigin.values().length];
        try {
            origins[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContactOrigin origin = ContactOrigin.AD;
            origins[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] advertiserTypes = new int[AdvertiserType.values().length];
        try {
            advertiserTypes[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        int[] visitModes = new int[VisitMode.values().length];
        try {
            visitModes[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            VisitMode visitMode = VisitMode.IN_PERSON;
            visitModes[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        // The highest index written below is 42, so EntryPoint needs at least 43 constants for
        // initialization to succeed.
        int[] entryPoints = new int[EntryPoint.values().length];
        try {
            entryPoints[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            // Example: an EntryPoint with ordinal 34 maps to 2, which EntryPointMapper turns into
            // the same label as case 1.
            entryPoints[34] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[5] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[6] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[9] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[2] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[3] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[16] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[17] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[24] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[23] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[32] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[41] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            entryPoints[42] = 14;
        } catch (NoSuchFieldError ignored) {}
        // Assigned after every EntryPoint write, so readers of the final field see the full table;
        // static initialization completes before any other thread can use the class.
        ENTRY_POINT_CASES = entryPoints;
        int[] accountTypes = new int[AccountType.values().length];
        try {
            accountTypes[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            AccountType accountType = AccountType.AGENCY;
            accountTypes[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            AccountType accountType = AccountType.AGENCY;
            accountTypes[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            AccountType accountType = AccountType.AGENCY;
            accountTypes[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        int[] frequencies = new int[Frequency.values().length];
        try {
            // Case numbers do not follow ordinal order here: slot 1 gets 1 and slot 0 gets 2.
            frequencies[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            Frequency frequency = Frequency.DAILY;
            frequencies[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            Frequency frequency = Frequency.DAILY;
            frequencies[2] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
