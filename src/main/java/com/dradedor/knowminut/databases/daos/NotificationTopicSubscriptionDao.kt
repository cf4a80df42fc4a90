/*
 * Room data access for stored notification topic subscriptions, read from the highest rowid down.
 */
package com.dradedor.knowminut.databases.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dradedor.knowminut.databases.entities.NotificationTopicSubscription

/**
 * It does not extend SynchronizableDao, so getSynchronizableDaoByName in SynchronizableFactory
 * cannot return it: the cast there fails and null comes back.
 */
@Dao
interface NotificationTopicSubscriptionDao
{
    @Query("SELECT * FROM notificationtopicsubscription order by rowid desc")
    fun getAllSubscription(): List<NotificationTopicSubscription>

    @Delete
    fun delete(notificationTopicSubscription : NotificationTopicSubscription)

    // When a podcaster has several rows, only the one with the highest rowid is returned.
    @Query("SELECT * FROM notificationtopicsubscription where podcasteurserverId = :podcasteurServerId order by rowid desc limit 1")
    fun getByPodcasteurServerId(podcasteurServerId: Long): NotificationTopicSubscription?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(notificationTopicSubscription : NotificationTopicSubscription) : Long

    // Rows are matched by primary key; an item with no matching row changes nothing.
    @Update
    fun update(notificationTopicSubscription : NotificationTopicSubscription)

}
