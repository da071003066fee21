package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import java.security.MessageDigest

/**
 * The eKey vault: its items and the master key (a digest of the vault's PIN) are kept by the
 * [EkeysRepository]. A list asked for with a PIN is given only when the PIN is the vault's.
 */
class VaultManagerImpl(private val vaultRepository: EkeysRepository) : EkeyManager {

    private fun masterKeyOf(pin: String): String =
        MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }

    override suspend fun clearEkeys() = vaultRepository.clear()

    override suspend fun checkPin(pin: String): Boolean = vaultRepository.getMasterKey() == masterKeyOf(pin)

    override fun getMasterKey(): String? = vaultRepository.getMasterKey()

    override fun setMasterKey(masterKey: String?) = vaultRepository.setMasterKey(masterKey)

    override suspend fun getEkeyList(pin: String?): List<BaseEkey> {
        if (pin != null && !checkPin(pin)) throw AuthException(401, "wrong PIN")
        return vaultRepository.getEkeys()
    }

    override suspend fun saveEkeyList(ekeyList: List<BaseEkey>) = vaultRepository.setEkeys(ekeyList)

    override suspend fun setPin(pin: String) = setMasterKey(masterKeyOf(pin))

    override suspend fun addEkey(ekey: BaseEkey) = saveEkeyList(vaultRepository.getEkeys() + ekey)

    override suspend fun removeEkey(ekey: BaseEkey) = saveEkeyList(vaultRepository.getEkeys() - ekey)

    override suspend fun hasEkeys(): Boolean = vaultRepository.getEkeys().isNotEmpty()
}
