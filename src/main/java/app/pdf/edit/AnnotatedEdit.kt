package app.pdf.edit

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Stores objectClip and annotation of that objectClip.
 *
 */
@SuppressLint("BanParcelableUsage")
class AnnotatedEdit(
    val editId: PdfSelectionClip,
    val annotation: PageItem
) :
     EditBase<PageItem>(
         id = editId,
         edit = annotation), Parcelable {

    /**
     * Returns 0 because this parcelable does not contain any file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Returns true if this object equals another object.
     * The other object equals this object if the objectClip position and object are the same.
     */
    override fun equals(other: Any?): Boolean {
        // Equal only when both the clip and the annotation are equal, which matches hashCode
        // below.
        return if (other is AnnotatedEdit) {
            other.editId == editId
                    && other.annotation == annotation
        } else {
            false
        }
    }

    /**
     * Returns the hashCode.
     */
    override fun hashCode(): Int {
        return editId.hashCode() * 31 + annotation.hashCode()
    }

    /**
     * Writes this object to the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The clip goes before the annotation; createFromParcel reads them in this same order.
        editId.writeToParcel(dest, flags)
        annotation.writeToParcel(dest, flags)
    }

    /**
     * Companion object for creating Parcelable.CREATORs.
     */
    companion object {
        /**
         * Creator for this class (required for classes that implements Parcelable)
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnnotatedEdit?> = object : Parcelable.Creator<AnnotatedEdit?> {
            /**
             * Creates an AnnotatedEdit from a given Parcel.
             */
            override fun createFromParcel(parcel: Parcel): AnnotatedEdit {
                val c = PdfSelectionClip.CREATOR.createFromParcel(parcel)
                // An annotation that was not a PdfPage was written as tag -1 and reads back as
                // null, so the !! below throws for it.
                val h = PageItem.CREATOR.createFromParcel(parcel)
                return AnnotatedEdit(c!!, h!!)
            }

            /**
             * Creates an AnnotatedEdit array from a given size.
             */
            override fun newArray(size: Int): Array<AnnotatedEdit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
