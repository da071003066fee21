/*
 * Defines storage for the ekey list and a nullable master key, with an operation that clears both.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.channel.ekey.BaseEkey

interface EkeysRepository {
    fun getMasterKey(): String?
    fun getEkeys(): List<BaseEkey>
    fun setMasterKey(value: String?)
    fun setEkeys(value: List<BaseEkey>)
    fun clear()
}
