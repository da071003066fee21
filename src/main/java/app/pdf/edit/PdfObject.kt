package app.pdf.edit

import android.os.Parcelable

/**
 * PdfPage writes these with a type tag and supports only PdfStroke.
 */
interface PdfObject : Parcelable {

    companion object {}

    /**
     * Returns 0 because this parcelable does not contain any file descriptors.
     */
    override fun describeContents(): Int = 0
}
