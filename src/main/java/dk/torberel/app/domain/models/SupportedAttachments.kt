/*
 * Maps a MIME type string to one of four attachment kinds, each a subclass with its own test;
 * supportedType tries them in turn and returns the first match or null.
 */
package dk.torberel.app.domain.models

import kotlin.reflect.full.createInstance

sealed class SupportedAttachments {

    abstract fun isSupported(mimeType: String): Boolean
    class Image : SupportedAttachments() {
        override fun isSupported(mimeType: String): Boolean {
            return mimeType.startsWith(prefix = "image", ignoreCase = true)
        }
    }

    class Pdf : SupportedAttachments() {
        override fun isSupported(mimeType: String): Boolean {
            return mimeType.endsWith(suffix = "pdf", ignoreCase = true)
        }
    }

    class Text : SupportedAttachments() {
        override fun isSupported(mimeType: String): Boolean {
            // Exactly "text/calendar" is refused before the broader text prefix check; this
            // comparison is case-sensitive, unlike the prefix check.
            if (mimeType == "text/calendar") return false
            return mimeType.startsWith(prefix = "text", ignoreCase = true)
        }
    }

    class Html : SupportedAttachments() {
        override fun isSupported(mimeType: String): Boolean {
            return mimeType.equals("text/html", ignoreCase = true)
        }
    }

    companion object {
        fun supportedType(mimeType: String): SupportedAttachments? {
            val subclasses = SupportedAttachments::class.sealedSubclasses
            for (subClass in subclasses) {
                // createInstance needs kotlin-reflect and a no-argument constructor, which each
                // subclass has; "text/html" passes both Text and Html, so which one returns
                // depends on the order sealedSubclasses yields.
                val instance = subClass.createInstance()
                if (instance.isSupported(mimeType)) {
                    return instance
                }
            }
            return null
        }
    }
}
