package dk.torberel.app.domain.models

import dk.torberel.app.domain.models.ngdp.PromulgationType

/**
 * The promulgation text for one or several messages, in the shared wording while another user's
 * mailbox is shown.
 */
fun AppState.getPromulgationType(multiple: Boolean): PromulgationType? {
    val shared = impersoniateUser != null
    return when {
        multiple && shared -> PromulgationType.MULTIPLE_PROMULGATED_MESSAGES_SHARE
        multiple -> PromulgationType.MULTIPLE_PROMULGATED_MESSAGES
        shared -> PromulgationType.ONE_PROMULGATED_MESSAGE_SHARE
        else -> PromulgationType.ONE_PROMULGATED_MESSAGE
    }
}

@JvmName("promulgationTypeOf")
fun getPromulgationType(state: AppState, multiple: Boolean): PromulgationType? = state.getPromulgationType(multiple)
