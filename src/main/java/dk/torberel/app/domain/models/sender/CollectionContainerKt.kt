/*
 * Maps the container's raw type string to its enum by exact, case-sensitive comparison with each
 * value, falling back to UNKNOWN.
 */
@file:JvmName("CollectionContainerKt")

package dk.torberel.app.domain.models.sender

val CollectionContainer.typeEnum: CollectionContainerTypeEnum
    get() {
        if (type == CollectionContainerTypeEnum.SEGMENT.value)
            return CollectionContainerTypeEnum.SEGMENT

        if (type == CollectionContainerTypeEnum.SENDER.value)
            return CollectionContainerTypeEnum.SENDER

        if (type == CollectionContainerTypeEnum.SENDERS.value)
            return CollectionContainerTypeEnum.SENDERS

        // A null or unmatched type reaches here.
        return CollectionContainerTypeEnum.UNKNOWN
    }
