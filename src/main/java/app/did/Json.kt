/*
 * Provides a shared lenient `Json` instance and `JsonObject` readers that either return typed
 * string values or throw `IllegalArgumentException` naming the property.
 */
package app.did

import com.nimbusds.jose.util.JSONObjectUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Unknown keys are ignored when decoding. Null-valued properties are left out when encoding.
 */
val json = Json {
    explicitNulls = false
    ignoreUnknownKeys = true
}

/**
 * Returns null only when the key is absent. An explicit JSON null is a `JsonNull`, not an array,
 * so it falls to `else` and throws.
 */
fun JsonObject.getStringListOrNull(name: String): List<String>? {
    return when (val value = get(name)) {
        null -> null
        is JsonArray -> {
            // Every element must be a quoted string. For example, `["a", 1]` throws because `1` is
            // not a string.
            if (value.all { it is JsonPrimitive && it.isString }) {
                value.jsonArray.map { it.jsonPrimitive.content }
            } else throw IllegalArgumentException("Property '$name' is not an array or contains non string values")
        }

        else -> throw IllegalArgumentException("Property '$name' is not an array or contains non string values")
    }
}

fun JsonObject.getRequiredString(name: String): String {
    return when (val value = get(name)) {
        null -> throw IllegalArgumentException("Missing required property '$name'")
        is JsonPrimitive -> if (value.isString) {
            value.jsonPrimitive.content
        } else throw IllegalArgumentException("Property '$name' is not a string'")

        else -> throw IllegalArgumentException("Property '$name' is not a string'")
    }
}

fun JsonObject.getRequiredStringList(name: String): List<String> {
    return when (val value = get(name)) {
        null -> throw IllegalArgumentException("Missing required property '$name'")
        is JsonArray -> {
            if (value.all { it is JsonPrimitive && it.isString }) {
                value.jsonArray.map { it.jsonPrimitive.content }
            } else throw IllegalArgumentException("Property '$name' is not an array or contains non string values")
        }

        else -> throw IllegalArgumentException("Property '$name' is not an array or contains non string values")
    }
}

fun Map<String, *>.mapToJsonObject(): JsonObject {
    // Converts the map by round-tripping through Nimbus's JSON text and then parsing that text
    // with the shared `json`.
    return JSONObjectUtils.toJSONString(this).let { json.decodeFromString(JsonObject.serializer(), it) }
}
