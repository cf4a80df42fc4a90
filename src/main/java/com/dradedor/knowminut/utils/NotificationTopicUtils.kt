package com.dradedor.knowminut.utils

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.NotificationTopicSubscription
import com.dradedor.knowminut.enums.AdjustEventEnum
import com.dradedor.knowminut.managers.SyncManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Podcaster notifications: one FCM topic per podcaster, and the server told of each ADD or REMOVE.
 */
object NotificationTopicUtils {

    /**
     * Subscribe and unsubscribe must build the same name. For example, 42 gives "podcasteur_42".
     */
    private fun topic(podcasteurServerId: Long) = "podcasteur_$podcasteurServerId"

    /**
     * Subscribes again to the topics of the podcasters followed, and sends what the server has not
     * received yet.
     */
    fun manageNotificationTopics(context: Context) {
        // Runs on IO because the repository reads and registerToServer's blocking call must stay
        // off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val repository = Injection.injectNotificationTopicSubscriptionRepository(context)
            for (subscription in repository.getAllSubscription()) {
                // Passing false keeps this re-subscription out of the Adjust subscription count.
                if (subscription.isAdd == true) subscribeToPodcaster(subscription.podcasteurServerId!!, false)
                // A REMOVE not yet sent is sent as well. Only sentToServer decides whether to
                // send.
                if (subscription.sentToServer != true) registerToServer(subscription, context)
            }
        }
    }

    fun subscribeToPodcaster(podcasteurServerId: Long, isNewSubscription: Boolean) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic(podcasteurServerId))
        if (isNewSubscription) Adjust.trackEvent(AdjustEvent(AdjustEventEnum.PODCASTER_SUBSCRIPTION.token))
    }

    fun unsubcribeFromPodcaster(podcasteurServerId: Long) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic(podcasteurServerId))
    }

    /**
     * Blocking: sends the subscription's ADD or REMOVE and marks it sent when the server took it.
     */
    fun registerToServer(subscription: NotificationTopicSubscription, context: Context) {
        // A thrown error counts as not sent. sentToServer then stays unset, so the next
        // manageNotificationTopics sends it again.
        val sent = try {
            SyncManager.getInstance().addOrRemoveTopicSubscription(subscription.isAdd == true, context, subscription.podcasteurServerId!!)
        } catch (e: Exception) {
            WebServicesUtils.sendLog("NotificationTopicUtils", "Couldn't register the subscription", e)
            false
        }
        if (sent) {
            subscription.sentToServer = true
            Injection.injectNotificationTopicSubscriptionRepository(context).update(subscription)
        }
    }
}
