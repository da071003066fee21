/*
 * Derives display text and a type flag for a SealedSharedUser by an exhaustive when over its two
 * subclasses, so adding a subclass forces each getter here to handle it.
 */
@file:JvmName("SealedSharedUserKt")

package dk.torberel.app.domain.models.login

import dk.torberel.app.domain.models.Translation

val SealedSharedUser.name: String
    get() {
        return when (this){
            is SealedSharedUser.TorberelSharedUser -> {
                this.user.name
            }
            is SealedSharedUser.NgdpSharedUser -> {
                (this.user.ownerName ?:Translation.error.unknownUserName)!!
            }
        }
    }

val SealedSharedUser.subLabel: String
    get() {
        return when (this){
            is SealedSharedUser.TorberelSharedUser -> {
                Translation.inbox.connectedTorberelAccount
            }
            is SealedSharedUser.NgdpSharedUser -> {
                Translation.inbox.connectedNgdpAccount
            }
        }
    }

/**
 * True only for NgdpSharedUser, the same case in which subLabel gives the connected-account text.
 */
val SealedSharedUser.isNgdpUser: Boolean
    get() {
        return when (this) {
            is SealedSharedUser.TorberelSharedUser -> {
                false
            }
            is SealedSharedUser.NgdpSharedUser -> {
                true
            }
        }
    }
