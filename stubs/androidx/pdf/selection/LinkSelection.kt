// Stand-in for androidx.pdf.selection.LinkSelection of the androidx.pdf viewer library, which is
// not served: a selected link; a() is its text.
package androidx.pdf.selection

interface LinkSelection : Selection {
    fun a(): CharSequence
}
