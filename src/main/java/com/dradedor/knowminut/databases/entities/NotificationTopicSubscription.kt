package com.dradedor.knowminut.databases.entities

/**
 * Not a SynchronizableEntity, so it has no table name or fromJson.
 */
class NotificationTopicSubscription {
    var id: Int? =  null

    //    (vraie)si abonnement (faux) = désabonnement
    var isAdd: Boolean? =  null

    //    le server id du podcasteur
    var podcasteurServerId: Long? =  null

    /**
     * Null until the subscription state has been set.
     */
    var sentToServer: Boolean? =  null
}
