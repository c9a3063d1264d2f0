package Dj

/**
 * The geocoding web service (version 5), made by Retrofit from the app's API adapter; the
 * geocoding repository ([X2.g_2]) holds it.
 */
interface a_2
