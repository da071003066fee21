/*
 * Carries what a consent prompt displays (title, source label, optional purpose, reference and
 * logo, escalation level, credential type and requested attributes) and flattens it into an
 * Android Parcel. writeToParcel and createFromParcel must write and read the same fields in the
 * same order, since a Parcel stores values without field names.
 */
package com.torrifen.walletsdk.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Consent prompt data model for UI display.
 */
data class ConsentPromptData(
    val title: String,
    val sourceLabel: String,
    val purpose: String? = null,
    val referenceTxt: String? = null,
    val logo: String? = null,
    val escalationLvl: EscalationLvl = EscalationLvl.UNKNOWN,
    val credentialType: String,
    val requestedAttributes: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(sourceLabel)
        dest.writeString(purpose)
        dest.writeString(referenceTxt)
        dest.writeString(logo)
        dest.writeString(escalationLvl.name)
        dest.writeString(credentialType)
        dest.writeStringList(requestedAttributes)
    }

    companion object CREATOR : Parcelable.Creator<ConsentPromptData> {
        override fun createFromParcel(parcel: Parcel): ConsentPromptData {
            // Required fields are read with !!, so a null in their slot throws
            // NullPointerException, and the level is restored by exact enum name, so a name
            // outside EscalationLvl throws IllegalArgumentException.
            return ConsentPromptData(
                title = parcel.readString()!!,
                sourceLabel = parcel.readString()!!,
                purpose = parcel.readString(),
                referenceTxt = parcel.readString(),
                logo = parcel.readString(),
                escalationLvl = EscalationLvl.valueOf(parcel.readString()!!),
                credentialType = parcel.readString()!!,
                requestedAttributes = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ConsentPromptData?> {
            return arrayOfNulls(size)
        }
    }
}
