/*
 * Pairs a shared `Status` with a nullable `reject` number, made parcelable through Parcelize.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcelable

import dk.torberel.app.domain.models.shared.Status

import kotlinx.parcelize.Parcelize

@Parcelize
data class Sign(
        var status: Status,

        var reject: Int?
) : Parcelable
