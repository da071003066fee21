/*
 * Lets the presenter ask the screen to show or print a PDF.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf

import dk.torberel.app.presentation.base.MessageView

interface PdfView : MessageView {
    fun showPdf(filename: String)
    fun printFile(filename: String)
}
