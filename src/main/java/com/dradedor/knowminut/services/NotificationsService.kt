/*
 * Turns each incoming push message's data payload into one system notification that opens the
 * splash screen with a podcast or podcaster id attached. onMessageReceived hands the message to
 * sendNotification, which checks the fields and may attach a downloaded picture. It then builds
 * the tap intent, sets icons by OS level, makes sure the channel exists on API 26 and up, and
 * posts under a fixed id. onNewToken re-runs topic management whenever a non-empty token arrives.
 */
package com.dradedor.knowminut.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.dradedor.bleu122utils.utils.BitmapUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.SplashScreenActivity
import com.dradedor.knowminut.utils.NotificationTopicUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationsService : FirebaseMessagingService() {
    companion object {
        /**
         * Every notification is posted with this one id, so a newer notification replaces the one
         * still shown instead of stacking.
         */
        const val NOTIFICATION_ID = 12345678
    }

    /**
     * Called when the system determines that the token should be refreshed.
     * This is initiated by the FCM SDK.
     *
     * @param newToken The newly updated token.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        // An empty token skips topic management entirely.
        if (newToken != "") {
            NotificationTopicUtils.manageNotificationTopics(applicationContext)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The notification, including any picture download inside it, is built and posted
        // synchronously before the superclass call.
        sendNotification(remoteMessage)

        super.onMessageReceived(remoteMessage)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        Log.d("KnowMinut", "Remote message received from server")
        val message = remoteMessage.data["message"]
        val podcastId = remoteMessage.data["podcastId"]
        // The payload key is "podcasteurId", but the id is forwarded under the extra "podcasterId"
        // below, so readers of the extra must use that spelling.
        val podcasterId = remoteMessage.data["podcasteurId"]
        val imageUrl = remoteMessage.data["image_url"]

        // A missing or empty text is reported to Crashlytics, and nothing is shown.
        if (message.isNullOrEmpty()) {
            val exception = Exception("Notification message is null")
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
            return
        }

        // At least one id is required. When both are present, podcastId wins when the intent
        // extras are filled.
        if (podcastId == null && podcasterId == null) {
            val exception = Exception("No id in notification data")
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
            return
        }

        val notificationBuilder = NotificationCompat.Builder(this.applicationContext, getString(R.string.default_notification_channel_id))

        // Any failure while fetching or decoding the picture is only printed, and the notification
        // is still posted as plain text.
        try {
            if (imageUrl != null) {
                val image = BitmapUtils.getBitmapFromURL(imageUrl)
                if (image != null) {
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                            .setBigContentTitle(getString(R.string.app_name))
                            .setSummaryText(message)

                    notificationBuilder.setStyle(bigPictureStyle)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // These settings apply whether or not a picture style was set. Auto-cancel removes the
        // notification once it is tapped.
        notificationBuilder.setContentText(message)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(false)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Switch Activity when user clicks on notification
        val intent = Intent(applicationContext, SplashScreenActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, activities above an existing splash screen are cleared,
        // and a splash screen already on top gets the intent through onNewIntent instead of being
        // recreated.
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Only one id goes into the extras, so if both arrive, the podcaster id is dropped.
        if (podcastId != null) {
            intent.putExtra("podcastId", podcastId)
        } else if (podcasterId != null) {
            intent.putExtra("podcasterId", podcasterId)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // whose extras are overwritten by the latest message, matching the single notification id.
        val resultPendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(resultPendingIntent)

        // All three branches set the same small and large icons. Only API 26 and up also set the
        // channel id, and API 24 and 25 take the last branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            notificationBuilder.setSmallIcon(R.drawable.ic_notification).setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setSmallIcon(R.drawable.ic_notification).setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification))
                    .setChannelId(resources.getString(R.string.default_notification_channel_id))
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification))
        }

        val notificationManager = this.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists leaves it in place, so running this on every
        // message is harmless. Its id is the same one the builder was given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.app_name)
            notificationManager.createNotificationChannel(NotificationChannel(getString(R.string.default_notification_channel_id), channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

        // Logging happens only after the notification has been posted.
        if (podcastId != null) {
            Log.d("KnowMinut", "Sending notification for podcastId $podcastId")
        } else if (podcasterId != null) {
            Log.d("KnowMinut", "Sending notification for podcasterId $podcasterId")
        }
    }
}
