package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.channel.ekey.Ekey

/**
 * The eKey vault, kept by the [EkeysRepository]: its items, among them the vault's own [Ekey] entry
 * that holds its PIN, and the master key: the PIN the vault was opened with (the PIN screen sets it,
 * logging out clears it). A list asked for with a PIN is given only when the PIN is the vault's.
 */
class VaultManagerImpl(private val vaultRepository: EkeysRepository) : EkeyManager {

    override suspend fun clearEkeys() = vaultRepository.clear()

    override suspend fun checkPin(pin: String): Boolean = vaultRepository.getEkeys().any { it is Ekey && it.pin == pin }

    override fun getMasterKey(): String? = vaultRepository.getMasterKey()

    override fun setMasterKey(masterKey: String?) = vaultRepository.setMasterKey(masterKey)

    override suspend fun getEkeyList(pin: String?): List<BaseEkey> {
        if (pin != null && !checkPin(pin)) throw AuthException(401, "wrong PIN")
        return vaultRepository.getEkeys()
    }

    override suspend fun saveEkeyList(ekeyList: List<BaseEkey>) = vaultRepository.setEkeys(ekeyList)

    /** A new or changed PIN opens the vault with it. */
    override suspend fun setPin(pin: String) = setMasterKey(pin)

    override suspend fun addEkey(ekey: BaseEkey) = saveEkeyList(vaultRepository.getEkeys() + ekey)

    override suspend fun removeEkey(ekey: BaseEkey) = saveEkeyList(vaultRepository.getEkeys() - ekey)

    /** A vault exists: it holds at least its own entry. */
    override suspend fun hasEkeys(): Boolean = vaultRepository.getEkeys().isNotEmpty()
}
