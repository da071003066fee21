package dk.torberel.app.domain.interactors.user.ngdp

/** The detail form's name for the interactor that [AddVaultItemInteractorImpl] is: it adds an item to the vault. */
typealias AddVaultItemInteractor = VaultItemInteractor
