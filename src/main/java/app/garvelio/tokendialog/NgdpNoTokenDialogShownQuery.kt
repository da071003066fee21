/*
 * Offers a direct check of the dialog-shown flag and a single-method callback that receives it.
 */
package app.garvelio.tokendialog

import dk.taltaren.arch.domain.interactor.Interactor

interface NgdpNoTokenDialogShownQuery : Interactor {

    fun hasBeenShown(): Boolean

    fun interface Callback {
        fun onResult(haveBeenShown: Boolean)
    }
}
