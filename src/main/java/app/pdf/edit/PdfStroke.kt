package app.pdf.edit

import android.os.Parcel
import android.os.Parcelable

/**
 * A freehand stroke on a pdf page: its colour, its width and its points as x, y pairs.
 */
data class PdfStroke(val color: Int, val width: Float, val points: List<Float>) : PdfObject {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(color)
        dest.writeFloat(width)
        dest.writeFloatArray(points.toFloatArray())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PdfStroke> {
            override fun createFromParcel(parcel: Parcel): PdfStroke =
                PdfStroke(parcel.readInt(), parcel.readFloat(), parcel.createFloatArray()!!.toList())

            override fun newArray(size: Int): Array<PdfStroke?> = arrayOfNulls(size)
        }
    }
}
