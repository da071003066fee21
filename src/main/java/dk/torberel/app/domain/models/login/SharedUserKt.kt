/*
 * Maps a SharedUser's permission code to its translated label.
 */
@file:JvmName("SharedUserKt")

package dk.torberel.app.domain.models.login

import dk.torberel.app.domain.models.Translation

val SharedUser.permissionTranslation: String
    get() {
        // Matching is exact and case-sensitive, so any other value, including an empty permission,
        // gives an empty string.
        return when (permission) {
            "Public" -> Translation.sharedusers.permissionO!!
            "ReadOnly" -> Translation.sharedusers.permissionL!!
            "Editing" -> Translation.sharedusers.permissionF!!
            "Administration" -> Translation.sharedusers.permissionA!!
            else -> ""
        }
    }
