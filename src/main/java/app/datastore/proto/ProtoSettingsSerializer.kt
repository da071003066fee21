/*
 * Lets DataStore persist the Settings proto: reads parse the stream as a Settings message, writes
 * emit its protobuf bytes, and a store with no data yields the default instance.
 */
package app.datastore.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** Serializes the [Settings] proto. */
object ProtoSettingsSerializer : Serializer<Settings> {

  override val defaultValue: Settings = Settings.getDefaultInstance()

  override suspend fun readFrom(input: InputStream): Settings {
    try {
      return Settings.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
      // Rethrowing as CorruptionException lets DataStore handle unparsable bytes as corrupt data
      // rather than as an ordinary I/O error.
      throw CorruptionException("Cannot read proto.", exception)
    }
  }

  override suspend fun writeTo(t: Settings, output: OutputStream) {
    t.writeTo(output)
  }
}
