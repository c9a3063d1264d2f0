package Bi

/**
 * Retrofit, under the name the converter factories use.
 */
typealias g_2 = retrofit2.Retrofit
