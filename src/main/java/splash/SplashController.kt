package splash

/**
 * Keeps the launch screen's splash on screen until the app's first frame may be drawn, and applies
 * the theme that follows the splash.
 */
interface SplashController
