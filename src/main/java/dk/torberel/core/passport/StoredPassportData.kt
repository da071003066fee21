/*
 * Stores passport fields as a JSON string. toJson writes a version marker plus each non-null
 * field. parse reads the fields back and turns missing or blank values into null.
 */
package dk.torberel.core.passport

import org.json.JSONException
import org.json.JSONObject

data class StoredPassportData(
    val firstName: String? = null,
    val lastName: String? = null,
    val nationality: String? = null,
    val documentNumber: String? = null,
    val faceImageBase64: String? = null
) {
    fun toJson(): String {
        val json = JSONObject()
        json.put("version", 1)
        // putOpt skips null values, so absent fields are left out rather than stored as JSON null.
        json.putOpt("firstName", firstName)
        json.putOpt("lastName", lastName)
        json.putOpt("nationality", nationality)
        json.putOpt("documentNumber", documentNumber)
        json.putOpt("faceImageBase64", faceImageBase64)
        return json.toString()
    }

    companion object {
        /**
         * Throws on malformed JSON. The version key is not read, and a blank string becomes null,
         * so an empty name does not survive a round trip.
         */
        @Throws(JSONException::class)
        fun parse(raw: String): StoredPassportData {
            val json = JSONObject(raw)
            return StoredPassportData(
                firstName = json.optString("firstName").takeIf { it.isNotBlank() },
                lastName = json.optString("lastName").takeIf { it.isNotBlank() },
                nationality = json.optString("nationality").takeIf { it.isNotBlank() },
                documentNumber = json.optString("documentNumber").takeIf { it.isNotBlank() },
                faceImageBase64 = json.optString("faceImageBase64").takeIf { it.isNotBlank() }
            )
        }
    }
}
