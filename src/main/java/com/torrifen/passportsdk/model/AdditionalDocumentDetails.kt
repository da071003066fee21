package com.torrifen.passportsdk.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Additional document-level details. Either field may be absent.
 */
@Parcelize
data class AdditionalDocumentDetails(
    /** Date when the document was issued. */
    val dateOfIssue: String?,
    /** Authority that issued the document. */
    val issuingAuthority: String?
) : Parcelable
