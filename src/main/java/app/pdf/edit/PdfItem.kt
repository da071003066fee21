package app.pdf.edit

/**
 * Anything that an edit can place in a pdf document.
 */
abstract class PdfItem
