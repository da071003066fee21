/*
 * Requests a transaction id for a channel and reports the response, or a view error, to the output
 * set beforehand. With a ticket, the request carries only the ticket, data and reference id.
 * Without one, it builds credentials from the login user name, the given password and identity,
 * the stored device id and a UTC timestamp, processed with the device activation's private key. A
 * missing input, activation or private key ends execute with no callback.
 */
package dk.torberel.app.domain.interactors.channel

import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DeviceActivationManager
import dk.torberel.app.domain.models.channel.sca.RequestTransactionId
import dk.torberel.app.domain.models.channel.sca.TransactionCredentials
import dk.torberel.app.domain.repositories.ChannelRepository
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GetTransactionIdInteractorImpl(executor: Executor,
                                     private val channelsRepository: ChannelRepository,
                                     private val appStateManager: AppStateManager,
                                     private val cryptoManager: DeviceActivationManager,
                                     private val settingsRepository: SettingsRepository) :
    BaseInteractor(executor), GetTransactionIdInteractor {

    private var input: GetTransactionIdInteractor.Input? = null
    private var output: GetTransactionIdInteractor.Output? = null

    override fun setOutput(output: GetTransactionIdInteractor.Output) {
        this.output = output
    }

    override fun setInput(input: GetTransactionIdInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {
        // No input means an early return outside the try, so no callback is made.
        val input = input ?: return
        try {
            // The ticket path sends null credentials.
            val response = if(input.ticket != null) {
                val requestTransactionId = RequestTransactionId(null, input.ticket, input.data, input.referenceId)
                channelsRepository.getTransactionId(input.channelId, requestTransactionId)
            } else {
                val now = Date()
                val state = appStateManager.state

                // Missing login state, credentials or their fields become empty strings, so the
                // joined string keeps its fixed number of ':' separators.
                val userId = state?.loginState?.userName?:""

                val password = input.credentials?.password?:""

                val identity = input.credentials?.identity?:""

                val deviceId = settingsRepository.get().deviceId

                // Without an activation or its private key, no request is made and no output is given
                val activation = cryptoManager.getDeviceActivation(input.userId.toString()) ?: return
                val privateKey = activation.privateKey ?: return

                // The 14-digit stamp is always formatted in UTC, whatever the device time zone is.
                val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.UK)
                formatter.timeZone = TimeZone.getTimeZone("UTC")

                // This formatter keeps the default time zone, so it can show a different clock
                // time than timeStamp for the same instant, with the zone offset appended.
                val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.UK)
                val isoTimeStamp = isoDateFormat.format(now)

                val timeStamp = formatter.format(now)

                // Field order and ':' separators are fixed, e.g. userId "u", password "p",
                // deviceId "d" give "TORBEREL:u:p:d:" followed by the 14-digit stamp.
                val encryptionBase = "TORBEREL:" + userId + ":" + password + ":" + deviceId + ":" + timeStamp

                // The value from cryptoManager.decrypt on the joined string with the activation's
                // private key becomes the third TransactionCredentials field.
                val encrypted = cryptoManager.decrypt(encryptionBase, privateKey)

                val transactionCredentials = TransactionCredentials(identity, password, encrypted, isoTimeStamp)

                // In this branch input.ticket is always null.
                val requestTransactionId = RequestTransactionId(transactionCredentials, input.ticket, input.data, input.referenceId)
                channelsRepository.getTransactionId(input.channelId, requestTransactionId)
            }
            // A null response throws here and is reported through onTransactionIdError.
            output?.onResponse(response!!)
        }
        catch (e:Throwable){
            // A throwing onResponse also lands here, so onTransactionIdError may follow a delivered response.
            e.printStackTrace()
            output?.onTransactionIdError(e.toViewError())
        }
    }
}
