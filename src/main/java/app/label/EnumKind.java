package app.label;

/**
 * Touch point an event or a lead started from.
 */
public enum EnumKind {
    Home,
    BottomBar,
    ProfileMenu,
    Deeplink,
    Message
}
