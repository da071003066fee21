/*
 * Declares a class with no members or behaviour.
 */
package dk.torberel.app.presentation.ui.mail.components.sendercarousel

class SenderCarouselHelper
