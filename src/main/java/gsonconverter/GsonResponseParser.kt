package gsonconverter

import com.google.gson.Gson

/**
 * Parses response bodies with the shared Gson instance.
 */
class GsonResponseParser(@JvmField val gson: Gson)
