/*
 * Defines six promulgation kinds, three base kinds each with a _SHARE twin, and gives each
 * constant its own header and HTML body text. Each constant overrides the two abstract methods
 * with its own body. The body is read from a Translation key on every call. The header is a fixed
 * literal that contains the constant's name.
 */
package dk.torberel.app.domain.models.ngdp

import dk.torberel.app.domain.models.Translation

enum class PromulgationType {
    /**
     * The plain constant and its _SHARE twin differ only in which Translation key supplies the
     * body text.
     */
    ONE_PROMULGATED_MESSAGE {
        override fun getHtmlPromulgationHeaderText(): String {
            return "_Header ONE_PROMULGATED_MESSAGE"
        }

        override fun getHtmlPromulgationText(): String {
            return Translation.message.ngdpOnePromulgatedMessageHTML
        }
    },
    ONE_PROMULGATED_MESSAGE_SHARE {
        override fun getHtmlPromulgationHeaderText(): String {
            return "_Header ONE_PROMULGATED_MESSAGE_SHARE"
        }

        override fun getHtmlPromulgationText(): String {
            return Translation.message.ngdpOnePromulgatedMessageSharedHTML
        }
    },
    MULTIPLE_PROMULGATED_MESSAGES {
        override fun getHtmlPromulgationHeaderText(): String {
            return "_Header MULTIPLE_PROMULGATED_MESSAGES"
        }

        override fun getHtmlPromulgationText(): String {
            return Translation.message.ngdpMultiplePromulgatedMessagesHTML
        }
    },
    MULTIPLE_PROMULGATED_MESSAGES_SHARE {
        override fun getHtmlPromulgationHeaderText(): String {
            return "_Header MULTIPLE_PROMULGATED_MESSAGES_SHARE"
        }

        override fun getHtmlPromulgationText(): String {
            return Translation.message.ngdpMultiplePromulgatedMessagesSharedHTML
        }
    },
    /**
     * This pair is not counted as multiple by isMultiple.
     */
    HAS_BEEN_SERVED {
        override fun getHtmlPromulgationHeaderText(): String {
            return "_Header HAS_BEEN_SERVED"
        }

        override fun getHtmlPromulgationText(): String {
            return Translation.message.ngdpHasBeenServedPromulgationMessageHTML
        }
    },
    HAS_BEEN_SERVED_SHARE {
        override fun getHtmlPromulgationHeaderText(): String {
            return "_Header HAS_BEEN_SERVED_SHARE"
        }

        override fun getHtmlPromulgationText(): String {
            return Translation.message.ngdpHasBeenServedPromulgationMessageSharedHTML
        }
    };

    /**
     * Every constant must override both methods, so a new constant without them fails to compile.
     */
    abstract fun getHtmlPromulgationHeaderText(): String
    abstract fun getHtmlPromulgationText(): String
}
