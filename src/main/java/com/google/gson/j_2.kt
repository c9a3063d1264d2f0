package com.google.gson

/**
 * The shared Gson.
 */
typealias j_2 = Gson
