package app.pdf.search

/**
 * Represent the state of a PDF document
 */
sealed interface DocumentState {
    /** state when the PDF document is being loaded */
    object Loading : DocumentState

    /** document is in a loaded state */
    class Loaded(val pdfDocument: androidx.pdf.PdfDocument) : DocumentState

    /** Document is in a failure state caused by an exception */
    class Error(val exception: Exception) : DocumentState
    
    /** Document requires a password */
    class PasswordRequired(val passwordFailed: Boolean) : DocumentState
}
