/*
 * Converts network mailbox and access objects into the domain MailboxEntity and MailboxAccess
 * models. The mailbox overload builds the entity and hands its access field to the access
 * overload. That overload copies scalar fields directly and rebuilds each nested subscription list
 * and the permission list element by element. Nothing is cached or shared between calls, so each
 * call constructs a new result.
 */
package dk.torberel.app.domain.models.mailbox

import dk.torberel.app.network.ngdp.models.Access
import dk.torberel.app.network.ngdp.models.Mailbox

object MailboxMapper {

    fun fromDto(mailbox: Mailbox): MailboxEntity {
        // Both id and access must be non-null on the incoming mailbox. The !! operators throw a
        // NullPointerException otherwise, so a partially filled response fails here rather than
        // producing an entity.
        return MailboxEntity(id = mailbox.id!!, isPublic = mailbox.isPublic, organisationId = mailbox.organisationId, exempt = mailbox.exempt, access = fromDto(mailbox.access!!),
            name = mailbox.name, ownerType = mailbox.ownerType, ownerName = mailbox.ownerName)
    }

    fun fromDto(access: Access): MailboxAccess {
        // Null subscription or permission collections stay null rather than becoming empty,
        // because each nested conversion sits behind a safe call. Privileges are passed through
        // unchanged.
        return MailboxAccess(version = access.version, introductionCompleted = access.introductionCompleted,
            id = access.id, transactionId = access.transactionId, createdDateTime = access.createdDateTime,
            lastUpdated = access.lastUpdated, accessType = access.accessType, mailboxId = access.mailboxId, identityId = access.identityId,
            smsNotificationSubscription = access.smsNotificationSubscription?.let { MailboxAccess.SmsNotificationSubscription(it.version, it.unlistedNumber, it.id, it.mobileNumber, it.verificationTime, it.confirmationTime) },
            emailNotificationSubscriptions = access.emailNotificationSubscriptions?.map { MailboxAccess.EmailNotificationSubscription(it.version, it.id, it.email, it.verificationTime, it.confirmationTime) },
            pushNotificationSubscriptions = access.pushNotificationSubscriptions?.map { MailboxAccess.PushNotificationSubscription(it.version, it.id, it.providerType, it.deviceId, it.deviceToken, it.instanceId, it.tenantId) },
            privileges = access.privileges,
            permissions = access.permissions?.map { when(it){
                // The when is used as the lambda's value, so it must cover every network
                // permission constant. A constant added there stops this mapping from compiling
                // until a matching branch and domain constant exist.
                Access.Permission.FolderExceptDelete -> MailboxAccess.Permission.FolderExceptDelete
                Access.Permission.FolderDelete -> MailboxAccess.Permission.FolderDelete
                Access.Permission.SetMessageRead -> MailboxAccess.Permission.SetMessageRead
                Access.Permission.SetLegallyNotifiedToTrue -> MailboxAccess.Permission.SetLegallyNotifiedToTrue
                Access.Permission.MoveMessageBetweenFolders -> MailboxAccess.Permission.MoveMessageBetweenFolders
                Access.Permission.MoveMessageToBin -> MailboxAccess.Permission.MoveMessageToBin
                Access.Permission.DeleteBin -> MailboxAccess.Permission.DeleteBin
                Access.Permission.ForwardToEmail -> MailboxAccess.Permission.ForwardToEmail
                Access.Permission.ForwardToNgdpIdentity -> MailboxAccess.Permission.ForwardToNgdpIdentity
                Access.Permission.EmailNotification -> MailboxAccess.Permission.EmailNotification
                Access.Permission.SmsNotification -> MailboxAccess.Permission.SmsNotification
                Access.Permission.SaveDraft -> MailboxAccess.Permission.SaveDraft
                Access.Permission.SendMessage -> MailboxAccess.Permission.SendMessage
            }})
    }

}
