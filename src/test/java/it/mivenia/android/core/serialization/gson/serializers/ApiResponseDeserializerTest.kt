/*
 * Checks that Gson, with ApiResponseDeserializer registered, reads answers into ApiResponse: a
 * successful answer keeps its payload, an error code nested in data is lifted to the envelope with
 * its description and raw data, and a status with no message is named.
 */
package it.mivenia.android.core.serialization.gson.serializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import it.mivenia.android.core.models.data.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResponseDeserializerTest {

    /**
     * A deserializer registered this way matches by raw class, so it also serves
     * ApiResponse<JsonObject> and ApiResponse<Any>.
     */
    private val gson = GsonBuilder().registerTypeAdapter(ApiResponse::class.java, ApiResponseDeserializer()).create()

    private fun parse(json: String): ApiResponse<JsonObject> =
        gson.fromJson(json, object : TypeToken<ApiResponse<JsonObject>>() {}.type)

    private fun parseFailure(json: String): ApiResponse<Any> =
        gson.fromJson(json, object : TypeToken<ApiResponse<Any>>() {}.type)

    @Test
    fun keepsThePayloadOfASuccessfulAnswer() {
        // Both codes are 0, so data is the whole outer data object, and count sits one data level
        // deeper.
        val response = parse("""{"code":0,"data":{"code":0,"data":{"count":3}}}""")

        assertTrue(response.isSuccess)
        assertEquals(3, response.data!!.getAsJsonObject("data").get("count").asInt)
    }

    @Test
    fun liftsAnErrorNestedInDataToTheEnvelopeWithItsDescription() {
        // The outer code is 0 but the inner one is 404, so parsing yields 404, the inner desc as
        // error, and the inner data as raw.
        val response = parseFailure("""{"code":0,"data":{"code":404,"desc":"No such ad","data":{"id":7}}}""")

        assertFalse(response.isSuccess)
        assertEquals(404, response.code)
        assertEquals("No such ad", response.error)
        assertEquals(7, response.raw!!.asJsonObject.get("id").asInt)
    }

    @Test
    fun namesTheStatusWhenTheServerGivesNoMessage() {
        // There is no desc, so error falls back to the status name for 401.
        val response = parseFailure("""{"code":401,"data":{}}""")

        assertEquals("Unauthorized", response.error)
    }
}
