package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Not a SynchronizableEntity, so it has no table name or fromJson.
 */
@Entity
class NotificationTopicSubscription {
    @PrimaryKey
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
