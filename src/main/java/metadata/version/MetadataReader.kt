/*
 * Reads the version header and, only if it is compatible with currentVersion, parses a Package
 * from the rest of the same stream. The stream is closed afterwards.
 */
package metadata.version

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Package
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf

import java.io.InputStream

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

fun InputStream.readMetadata(): Pair<Package?, MetadataVersion> = use { input ->
    val version = MetadataVersion.readVersion(input)
    val metadataOrNull = if (version.isCompatibleWithCurrent) {
        val extensionRegistry = ExtensionRegistryLite.newInstance()
        // Registering the JVM extensions lets their fields be parsed instead of kept as unknown
        // data.
        JvmProtoBuf.registerAllExtensions(extensionRegistry)
        Package.parseFrom(input, extensionRegistry)
    } else {
        null
    }
    Pair(metadataOrNull, version)
}
