package strings

/** ASN.1 string content is carried as UTF-8 bytes. */
fun encodeString(value: String): ByteArray = value.encodeToByteArray()

fun decodeString(content: ByteArray): String = content.decodeToString()
