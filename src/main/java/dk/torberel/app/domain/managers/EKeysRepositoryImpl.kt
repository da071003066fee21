/*
 * Keeps ekeys and a per-user master key in EncryptedPreferences. The ekey list is stored as Gson
 * JSON under one shared key that does not depend on the user. The master key is stored under a key
 * suffixed with the current user id, which is read from AppStateManager on every call. Clearing
 * removes the current user's master key and then writes an empty list.
 */
package dk.torberel.app.domain.managers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.storage.EncryptedPreferences
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import java.lang.reflect.Type

class EKeysRepositoryImpl(
    private val appState: AppStateManager,
    private val gson: Gson,
    private val encryptedPreferences: EncryptedPreferences
) : EkeysRepository {

    /**
     * Captures the generic List<BaseEkey> type so that Gson builds BaseEkey elements rather than
     * untyped maps.
     */
    private val baseEkeyListType: Type = object : TypeToken<List<BaseEkey>>() {}.type
    
    private fun loadEkeys(preferences: EncryptedPreferences): List<BaseEkey> {
        val jsonString = preferences.getString("ekey_all", "")
        var eKeys = emptyList<BaseEkey>()
        // A null or empty stored string returns an empty list without calling Gson.
        if(jsonString!=null && jsonString.isNotEmpty()){
            eKeys = gson.fromJson<List<BaseEkey>>(jsonString, baseEkeyListType)
        }
        return eKeys
    }

    private fun getCurrentUserId(): String? {
        val appState = this.appState.getState()
        return appState?.currentUser?.id?.toString()
    }

    private fun readMasterKey(): String? {
        // A missing user yields the key "ekey_null"
        val value = encryptedPreferences.getString("ekey_${getCurrentUserId()}", "")!!
        // A blank value, including the empty default used when nothing is stored, counts as having
        // no master key.
        if(value.isBlank()){
            return null
        }
        return value
    }

    private fun writeMasterKey(masterKey: String?) {
        // When there is no current user, both writing and removing the master key are skipped
        // without any error.
        val id = getCurrentUserId() ?: return
        if(masterKey == null)
            encryptedPreferences.remove("ekey_$id")
        else
            encryptedPreferences.putString("ekey_$id", masterKey)
    }

    override fun getEkeys(): List<BaseEkey> {
        return loadEkeys(encryptedPreferences)
    }

    override fun getMasterKey(): String? {
        return readMasterKey()
    }

    override fun setEkeys(value: List<BaseEkey>) {
        val json = gson.toJson(value)
        encryptedPreferences.putString("ekey_all", json)
    }

    override fun setMasterKey(value: String?) {
        writeMasterKey(value)
    }

    override fun clear() {
        setMasterKey(null)
        setEkeys(emptyList())
    }
}
