/*
 * Defines PIN-guarded ekey handling: checking and setting the PIN, reading or saving the whole
 * list, adding or removing single ekeys, and accessing the master key.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.channel.ekey.BaseEkey

interface EkeyManager {

    suspend fun clearEkeys()
    
    suspend fun checkPin(pin: String): Boolean
    
    fun getMasterKey(): String?

    fun setMasterKey(masterKey: String?)

    suspend fun getEkeyList(pin: String? = null):List<BaseEkey>

    suspend fun saveEkeyList(ekeyList: List<BaseEkey>)

    suspend fun setPin(pin: String)

    suspend fun addEkey(ekey: BaseEkey)
    suspend fun removeEkey(ekey: BaseEkey)

    suspend fun hasEkeys(): Boolean
}
