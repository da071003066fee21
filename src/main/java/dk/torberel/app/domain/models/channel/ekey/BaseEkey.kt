package dk.torberel.app.domain.models.channel.ekey

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.lang.reflect.Type

/**
 * One item of the eKey vault. [eKeyType] names its kind, and picks the class again when the stored
 * list is read back.
 */
@JsonAdapter(BaseEkey.TypeAdapter::class)
abstract class BaseEkey(val eKeyType: String) : Serializable {
    abstract val name: String

    class TypeAdapter : JsonSerializer<BaseEkey>, JsonDeserializer<BaseEkey> {
        override fun serialize(src: BaseEkey, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            context.serialize(src, src.javaClass)

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseEkey =
            context.deserialize(json, when (json.asJsonObject.get("eKeyType")?.asString) {
                "Login" -> Login::class.java
                "Pin" -> Pin::class.java
                "Note" -> Note::class.java
                else -> Ekey::class.java
            })
    }
}

data class Login(override val name: String, val username: String) : BaseEkey("Login")

data class Pin(override val name: String) : BaseEkey("Pin")

data class Note(override val name: String) : BaseEkey("Note")

/** The vault itself: its PIN, name and subtitle. */
data class Ekey(val pin: String, override val name: String, val subtitle: String) : BaseEkey("Ekey")
