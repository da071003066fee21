/*
 * Wraps the sender service calls for sender information, sender organisations and sender logos in
 * three CacheStore instances, each keyed by the request argument and persisted under its own JSON
 * file name. Public methods pass a cached flag and key to a store's load, and the stores are
 * handed the private fetchers. Each fetcher checks the HTTP response with throwIfNotSuccessful
 * before reading its body.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import app.metadata.successfulBody
import app.presentation.common.throwIfNotSuccessful
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.sender.mapper.NgdpSenderMapper
import dk.torberel.app.network.ngdp.apis.SenderServiceApi
import dk.torberel.app.network.ngdp.models.SenderInformation
import dk.torberel.app.network.ngdp.models.SenderOrganisation
import dk.torberel.app.storage.base.CacheStore

class NgdpSenderRepository(
    private val senderServiceApi: SenderServiceApi,
    private val userRoleRepository: UserRoleRepository,
    cacheManager: StorageInitializer,
    context: Context,
    private val gson: Gson
) {
    /**
     * Two overloads are named getSenderInformationList; this reference must match the store's
     * expected function type, which fits the one-argument private fetcher.
     */
    private val informationStore = CacheStore<String, List<SenderInformation>>(
        cacheManager, context, gson, "ngdp_sender_information_list_store.json",
        object : TypeToken<Map<String, List<SenderInformation>>>() {}.type, ::getSenderInformationList
    )
    /**
     * Keys are whole id lists, and list equality depends on order, so ["a","b"] and ["b","a"] are
     * separate entries.
     */
    private val organizationStore = CacheStore<List<String>, List<SenderOrganisation>>(
        cacheManager, context, gson, "ngdp_sender_organization_list_store.json",
        object : TypeToken<Map<List<String>, List<SenderOrganisation>>>() {}.type, ::getSenderOrganization
    )
    private val logoStore = CacheStore<Sender.NgdpSender, String?>(
        cacheManager, context, gson, "ngdp_sender_logo_store.json",
        object : TypeToken<Map<Sender.NgdpSender, String>>() {}.type, ::fetchLogoById
    )

    private suspend fun fetchLogoById(sender: Sender.NgdpSender) : String {
        val response = senderServiceApi.senderServiceGetSenderOrganisationLogo(sender.id, sender.logoMediaType)
        response.throwIfNotSuccessful(gson)
        // The logo body is read as a string; a missing body throws NullPointerException through
        // !!.
        return response.successfulBody()?.string()!!
    }

    private suspend fun getSenderInformationList(mailboxId: String): List<SenderInformation> {
        val response = senderServiceApi.senderServiceGetSenderInformation(mailboxId)
        response.throwIfNotSuccessful(gson)

        return response.successfulBody()?.items!!
    }

    private suspend fun getSenderOrganization(senderIds: List<String>): List<SenderOrganisation>? {
        val response = senderServiceApi.senderServiceGetSenderOrganisationsByCvr(senderIds)
        response.throwIfNotSuccessful(gson)
        // Unlike the other fetchers, a body without items yields null here rather than throwing.
        return response.successfulBody()?.items
    }

    suspend fun getSenderInformationList(cached: Boolean, mailboxId: String? = null): List<SenderInformation> {
        // Falls back to the current user's mailbox when none is given
        val mailboxId = mailboxId ?: userRoleRepository.getMailboxId()
        return informationStore.load(cached, mailboxId)!!
    }

    suspend fun getSenders(cached: Boolean, senderIds: List<String>): List<Sender.NgdpSender>? {
        // Each organisation DTO is converted to a Sender.NgdpSender by NgdpSenderMapper.fromDto.
        return organizationStore.load(cached, senderIds)!!.map { NgdpSenderMapper.fromDto(it) }
    }
}
