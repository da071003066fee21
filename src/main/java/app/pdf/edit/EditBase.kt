package app.pdf.edit

/**
 * Base class for pdf edits.
 *
 * @property id ObjectClip
 * @property edit object for the objectClip in the pdf document.
 *
 */
abstract class EditBase<T: PdfItem>(private val id: PdfSelectionClip,
                                    private val edit: T)
