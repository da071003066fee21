package dk.torberel.app.mail.domain.interactors.message.reply

/**
 * This adds nothing to UpdateTorberelReplyInteractor and only gives it another type name.
 */
interface ReplyFormInteractor : UpdateTorberelReplyInteractor
