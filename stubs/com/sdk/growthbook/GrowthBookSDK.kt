/*
 * Stand-in for the GrowthBook feature-flag SDK (see GBSDKBuilder): the features last loaded from
 * the host, each read as its default value.
 */
package com.sdk.growthbook

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class GrowthBookSDK internal constructor(val attributes: Map<String, Any>) {
    @Volatile
    private var features: JsonObject = JsonObject(emptyMap())

    fun feature(id: String): GBFeatureResult =
        GBFeatureResult((features[id] as? JsonObject)?.get("defaultValue"))

    internal fun loadFeatures(body: String) {
        (Json.parseToJsonElement(body).jsonObject["features"] as? JsonObject)?.let { features = it }
    }
}

class GBFeatureResult(val value: JsonElement?)
