package bytes

import app.bytes.ByteArrays

/** The bytes that a built [app.bytes.Buffer] holds, as a new array. */
fun ByteArrays.readBytes(): ByteArray = toByteArray()
