package app.telretro

/**
 * Injection entry of the TelreTro activity, implemented by the component Hilt generates for it;
 * the activity casts its generated component to this type when it is injected.
 */
interface TelreTroComponent
