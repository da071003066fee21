/*
 * Stores one value of type T as JSON in a named app-private file using Gson. read loads the whole
 * file as UTF-8 and parses it into the given Type. write serializes the value and replaces the
 * file's contents. Any failure in either method is rethrown as a RuntimeException with a fixed
 * message.
 */
package dk.torberel.app.storage.base

import android.content.Context
import com.google.gson.Gson
import java.io.InputStreamReader
import java.lang.reflect.Type

abstract class FileStore<T>(private val context: Context, private val gson: Gson, val filename:String)
{
    fun read(type: Type): T {

        try {
            val fis = context.openFileInput(filename)
            val maxReadLen = 1024
            val buff = CharArray(maxReadLen)

            val str = StringBuilder()
            InputStreamReader(fis, "UTF-8").use {
                while (true)
                {
                    val l = it.read(buff, 0, maxReadLen)
                    // read returns -1 at end of stream, which ends the chunked copy.
                    if (l < 0)
                        break

                    str.append(buff, 0, l)
                }
            }
            return gson.fromJson(str.toString(), type)

        } catch (e: Exception) {
            throw RuntimeException("File $filename could not be read from internal storage")
        }
    }

    fun write(objects: T)
    {
        try {
            val json = gson.toJson(objects)
            val fos = context.openFileOutput(filename, Context.MODE_PRIVATE)
            // Kotlin's toByteArray defaults to UTF-8, matching the charset read uses.
            fos.use { it.write(json.toByteArray()) }
        } catch (e: Exception) {
            throw RuntimeException("file could not be written to internal storage")
        }
    }
}
