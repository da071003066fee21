package dk.torberel.app.domain.models.channel.ekey

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * An item of the eKey vault: the vault itself ([Ekey], which holds its PIN), a login, a PIN code or
 * a note. The vault stores its items as one JSON list, each item with its kind beside its fields.
 */
@JsonAdapter(BaseEkey.Adapter::class)
sealed class BaseEkey : Parcelable {
    abstract val name: String

    /** Written with the item's fields, so that the list reads each item back as its own kind. */
    val eKeyType: String = javaClass.simpleName

    class Adapter : JsonDeserializer<BaseEkey> {
        private val kinds = listOf(Ekey::class.java, Login::class.java, Pin::class.java, Note::class.java).associateBy { it.simpleName }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseEkey =
            context.deserialize(json, kinds.getValue(json.asJsonObject.get("eKeyType").asString))
    }
}
