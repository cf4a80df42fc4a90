/*
 * Thin pass-through over NotificationTopicSubscriptionDao: every method forwards its argument
 * unchanged and returns whatever the DAO returns, with no casting or checks. Unlike its sibling
 * repositories it does not extend SynchronizableRepository, so it offers no server-id delete or
 * bulk save. getInstance keeps one shared instance.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.knowminut.databases.daos.NotificationTopicSubscriptionDao
import com.dradedor.knowminut.databases.entities.NotificationTopicSubscription

class NotificationTopicSubscriptionRepository(private val notificationTopicSubscriptionDao: NotificationTopicSubscriptionDao) {
    fun insert(notificationTopicSubscription: NotificationTopicSubscription) =
        notificationTopicSubscriptionDao.insert(notificationTopicSubscription)

    fun update(notificationTopicSubscription: NotificationTopicSubscription) =
        notificationTopicSubscriptionDao.update(notificationTopicSubscription)

    fun delete(notificationTopicSubscription: NotificationTopicSubscription) =
        notificationTopicSubscriptionDao.delete(notificationTopicSubscription)

    /**
     * Keyed by the podcasteur's server id, not a local row id.
     */
    fun getByPodcasteurServerId(podcasteurServerId: Long) =
        notificationTopicSubscriptionDao.getByPodcasteurServerId(podcasteurServerId)

    fun getAllSubscription() = notificationTopicSubscriptionDao.getAllSubscription()

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: NotificationTopicSubscriptionRepository? = null

        // Once instance is set, the dao passed to later calls is ignored.
        fun getInstance(notificationTopicSubscriptionDao: NotificationTopicSubscriptionDao) =
            instance ?: synchronized(this) {
                instance ?: NotificationTopicSubscriptionRepository(notificationTopicSubscriptionDao).also { instance = it }
            }
    }
}
