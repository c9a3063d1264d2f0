package screens

/**
 * Marks a screen that is locked to portrait on devices where the app runs in portrait only.
 */
interface PortraitLockable
