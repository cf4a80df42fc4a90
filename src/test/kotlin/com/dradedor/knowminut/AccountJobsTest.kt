/*
 * Robolectric tests that drive the app through its screens to check the account and messaging
 * flows. The flows are reporting a podcast, buying and restoring the pro subscription, entering
 * partnership codes, push notifications, podcaster topic subscriptions and share links. Each test
 * starts from TestSupport.home() and moves between screens with the private helpers below. It then
 * asserts on database rows, on requests recorded by TestSupport.server, and on texts on screen.
 * Billing answers are set on BillingStandIn before the step that reads them, and TestSupport.reset
 * runs after every test.
 */
package com.dradedor.knowminut

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dradedor.knowminut.activities.HomeActivity
import com.dradedor.knowminut.activities.PodcastActivity
import com.dradedor.knowminut.activities.PodcasteurActivity
import com.dradedor.knowminut.activities.SignalementActivity
import com.dradedor.knowminut.activities.SplashScreenActivity
import com.dradedor.knowminut.activities.SubscriptionActivity
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.KMCodePromo
import com.dradedor.knowminut.databases.entities.KMSubscription
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.enums.RaisonSignalement
import com.dradedor.knowminut.services.NotificationsService
import com.dradedor.knowminut.utils.Constants
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The account and messaging jobs run from the launcher: report, subscription, partnership code,
 * notifications and sharing.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so each use asks Injection and TestSupport again instead of keeping
     * whatever existed when the test object was built.
     */
    private val db get() = Injection.injectAppDatabase(app)
    private val server get() = TestSupport.server
    /**
     * The topic ADD/REMOVE endpoint. Tests set its HTTP status to make a registration fail, then
     * succeed.
     */
    private val topicPath = "/api/addOrRemoveOneSubscriptionForPodcaster"

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = TestSupport.reset()

    /** Starts the activity the app asked for, and those it then asks for; returns the last. */
    private fun opened(): Activity {
        // peekNextStartedActivity only looks at the queue, while nextStartedActivity removes the
        // request. Each call to opened therefore consumes one started activity.
        TestSupport.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return TestSupport.launch(shadowOf(app).nextStartedActivity).last()
    }

    /**
     * Moves the main looper's clock ahead by ms and runs what was posted for that span. For
     * example, pass(2100) runs work delayed up to 2100 ms.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Waits for the text on screen, letting time run (a snackbar shows after the one before is gone). */
    private fun shows(activity: Activity, text: String) =
        TestSupport.waitFor { pass(50); TestSupport.screenTexts(activity).any { text in it } }

    /**
     * Waits for at least one child, then returns only the children the list has laid out, not
     * every adapter item.
     */
    private fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(id)
        TestSupport.waitFor { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.clickText(text: String) {
        // Depth-first from the decor view, this returns the first TextView whose whole text equals
        // text. The !! below throws if none matches.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(window.decorView)!!.performClick()
    }

    /**
     * Clicks the positive button of the latest dialog, then drains the main looper so the posts it
     * triggers run before the next assertion.
     */
    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the Podcast the activity was started with, so assertions check what was opened rather
     * than what is drawn.
     */
    private fun Activity.podcast() = intent.getSerializableExtra(Constants.ARG_PODCAST) as Podcast

    private fun Activity.podcasteur() = intent.getSerializableExtra(Constants.ARG_PODCASTEUR) as Podcasteur

    /** Settings opened from the profile button of the Actus tab, then its row at [row]. */
    private fun setting(home: HomeActivity, row: Int): Activity {
        // In these tests, row 0 opens the subscription screen and row 1 the partnership code
        // screen.
        home.click(R.id.btnProfile)
        rows(opened(), R.id.recyclerview_settings)[row].performClick()
        return opened()
    }

    private fun podcastFromActus(home: HomeActivity): PodcastActivity {
        rows(home, R.id.recyclerview_podcasts_of_week)[0].performClick()
        return opened() as PodcastActivity
    }

    private fun tab(home: HomeActivity, item: Int): List<View> {
        // Setting selectedItemId switches the bottom tab. rows then waits for
        // recyclerViewPodcasteur to fill.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = item
        return rows(home, R.id.recyclerViewPodcasteur)
    }

    private fun enterCode(screen: Activity, code: String) {
        screen.findViewById<EditText>(R.id.edt_code).setText(code)
        screen.click(R.id.btn_save_code)
    }

    /**
     * An explicit class sends the link to SplashScreenActivity, so shared URLs enter the app
     * through the splash.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, SplashScreenActivity::class.java)

    /** The text the share chooser the app started carries. */
    private fun sharedText(): String {
        // Sharing starts a chooser that wraps an ACTION_SEND. The EXTRA_TEXT of that inner intent
        // is the shared URL.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * With these details set, the row shows "4,99 €". Without them, the tests expect the "3,99"
     * fallback.
     */
    private fun sku() = SkuDetails("""{"sku":"pro_one_month","type":"subs","price":"4,99 €",
        "originalPriceAmountMicros":4990000,"priceCurrencyCode":"EUR","subscriptionPeriod":"P1M"}""")

    /**
     * purchaseTime is daysAgo days before now, at 86_400_000 ms a day. The token and orderId carry
     * daysAgo, so purchase(40, false) gives token40, bought 40 days ago and not renewing.
     */
    private fun purchase(daysAgo: Int, autoRenewing: Boolean, state: Int = 1) = Purchase("""{"sku":"pro_one_month",
        "purchaseToken":"token$daysAgo","purchaseTime":${System.currentTimeMillis() - daysAgo * 86_400_000L},
        "orderId":"GPA.$daysAgo","autoRenewing":$autoRenewing,"purchaseState":$state}""", "signature")

    /**
     * single() also asserts that exactly one subscription row is shown.
     */
    private fun price(subscription: Activity) =
        rows(subscription, R.id.recyclerview_subscriptions).single().findViewById<TextView>(R.id.txt_price).text.toString()

    @Test
    fun reportIsQueuedPushedThenTheSuccessPanelShows() {
        val podcast = podcastFromActus(TestSupport.home())
        podcast.click(R.id.ivWarn)
        val report = opened() as SignalementActivity
        val reasons = rows(report, R.id.recyclerViewSignalement)
        assertEquals(RaisonSignalement.values().size, reasons.size)
        // The pushed reason is expected to be INDESIRABLE_CONTENT, so this relies on the second
        // row matching that enum value.
        reasons[1].performClick()
        confirmDialog()

        assertTrue(TestSupport.waitFor { report.findViewById<View>(R.id.ctReported).visibility == View.VISIBLE })
        assertEquals(View.GONE, report.findViewById<View>(R.id.ctList).visibility)
        val pushed = server.rows("Signalement").single()
        assertEquals(podcast.podcast().serverId, pushed["podcastId"])
        assertEquals(RaisonSignalement.INDESIRABLE_CONTENT.text, pushed["raison"])
        // An empty queue shows the report was pushed and dequeued, not left waiting.
        assertEquals(0, db.objectToPushDao().getAllObjectsToPushSize())
    }

    @Test
    fun unpaidTheFallbackRowShowsCannotBeBoughtAndRestoreFindsNothing() {
        val subscription = setting(TestSupport.home(), 0) as SubscriptionActivity
        assertEquals(text(R.string.price_per_month, "3,99"), price(subscription))
        // No SkuDetails were set, so subscribing only ends in the error text.
        subscription.click(R.id.btn_subscribe)
        assertTrue(shows(subscription, text(R.string.error)))

        subscription.clickText(text(R.string.retrieve_subscription))
        pass(2100)
        // The restore shows a view tagged SyncView. Waiting until it is gone ensures the restore
        // has finished before the database is read.
        assertTrue(TestSupport.waitFor { subscription.findViewById<View>(android.R.id.content).findViewWithTag<View>("SyncView") == null })
        assertNull(db.kmsubscriptionDao().getSubscription())
        assertEquals(text(R.string.price_per_month, "3,99"), price(subscription))
        assertTrue(shows(subscription, text(R.string.passer_pro)))
    }

    @Test
    fun aPurchaseIsStoredAndLiftsTheProGate() {
        TestSupport.home()
        // The launcher intent's podcastId extra "2" opens that podcast directly, and the test
        // expects it to be pro.
        val podcast = TestSupport.launch(TestSupport.launcherIntent().putExtra("podcastId", "2")).last() as PodcastActivity
        assertEquals(true, podcast.podcast().isPro)
        podcast.click(R.id.ivDownload)
        // Kept so that the later download click can be shown to open no new dialog once the
        // purchase is stored.
        val proDialog = ShadowDialog.getLatestDialog()
        // Set before confirming, because the subscription screen opened by the dialog shows the
        // SKU price straight away.
        BillingStandIn.setSkuDetails(sku())
        BillingStandIn.setNextFlowPurchase(purchase(0, true))
        confirmDialog()
        val subscription = opened() as SubscriptionActivity
        assertEquals(text(R.string.price_per_month, "4,99 €"), price(subscription))
        subscription.click(R.id.btn_subscribe)

        assertTrue(TestSupport.waitFor { db.kmsubscriptionDao().getSubscription() != null })
        assertEquals("token0", db.kmsubscriptionDao().getSubscription()!!.purchaseToken)
        assertTrue(shows(subscription, text(R.string.already_pro)))
        podcast.click(R.id.ivDownload)
        assertSame(proDialog, ShadowDialog.getLatestDialog())
        assertTrue(TestSupport.waitFor { podcast.podcast().isDownloaded(app) })
    }

    @Test
    fun restoreDropsAnExpiredPurchaseAndStoresARenewingOne() {
        val home = TestSupport.home()
        BillingStandIn.setSkuDetails(sku())
        BillingStandIn.setPurchases(BillingClient.SkuType.SUBS, purchase(40, false))
        // A stored subscription whose only purchase is 40 days old and not renewing. Just opening
        // the subscription screen is expected to remove it.
        db.kmsubscriptionDao().insert(KMSubscription().apply { productId = "pro_one_month"; purchaseToken = "token40" })
        val subscription = setting(home, 0)
        assertTrue(TestSupport.waitFor { db.kmsubscriptionDao().getSubscription() == null })

        // The same purchase now renewing. Restore stores it again.
        BillingStandIn.setPurchases(BillingClient.SkuType.SUBS, purchase(40, true))
        subscription.clickText(text(R.string.retrieve_subscription))
        pass(2100)
        assertTrue(TestSupport.waitFor { db.kmsubscriptionDao().getSubscription() != null })
        assertTrue(shows(subscription, text(R.string.already_pro)))
    }

    @Test
    fun aPurchaseLeftPendingEndsInAnError() {
        val home = TestSupport.home()
        BillingStandIn.setSkuDetails(sku())
        val subscription = setting(home, 0)
        assertEquals(text(R.string.price_per_month, "4,99 €"), price(subscription))
        // A purchase in PENDING state must not be stored and ends in the error text.
        BillingStandIn.setNextFlowPurchase(purchase(0, true, Purchase.PurchaseState.PENDING))
        subscription.click(R.id.btn_subscribe)
        assertTrue(shows(subscription, text(R.string.error)))
        assertNull(db.kmsubscriptionDao().getSubscription())
    }

    @Test
    fun aValidCodeIsStoredWithItsPartnerThenOpensTheSubscriptionScreen() {
        val codeScreen = setting(TestSupport.home(), 1)
        enterCode(codeScreen, "BIENVENUE")
        assertTrue(shows(codeScreen, text(R.string.done)))
        // The first click checks the code and shows done. This second click on the same button
        // stores it.
        codeScreen.click(R.id.btn_save_code)

        assertTrue(TestSupport.waitFor { db.kmcodepromoDao().getActiveCode() != null })
        assertEquals("Club Forme", db.kmcodepromoDao().getActiveCode()!!.partenaire)
        assertEquals(true, server.code("BIENVENUE")["used"])
        // The subscription screen is only started once time runs, so each round lets 100 ms pass.
        assertTrue(TestSupport.waitFor { pass(100); shadowOf(app).peekNextStartedActivity() != null })
        val subscription = opened()
        assertTrue(subscription is SubscriptionActivity)
        assertTrue(shows(subscription, text(R.string.km_code_promo_row_description_text, "Club Forme", "BIENVENUE")))
    }

    @Test
    fun refusedAndUsedCodesAreToldAndNothingIsStored() {
        val codeScreen = setting(TestSupport.home(), 1)
        // After each refusal, the button is back on its add label, so the loop goes on with the
        // same screen.
        for ((code, message) in listOf("EXPIRE2020" to R.string.this_code_is_invalid, "DEJAUTILISE" to R.string.this_code_was_already_used)) {
            enterCode(codeScreen, code)
            assertTrue(code, shows(codeScreen, text(message)))
            assertEquals(text(R.string.add_code_partnership), codeScreen.findViewById<TextView>(R.id.btn_save_code).text.toString())
        }
        assertNull(db.kmcodepromoDao().getActiveCode())
    }

    @Test
    fun replacingAnActiveCodeAsksFirst() {
        val home = TestSupport.home()
        db.kmcodepromoDao().insert(KMCodePromo().apply { code = "ANCIEN"; partenaire = "Ancien"; active = true })
        val codeScreen = setting(home, 1)
        enterCode(codeScreen, "BIENVENUE")
        assertTrue(shows(codeScreen, text(R.string.done)))
        // With a code already active, saving asks for confirmation. The old code stays active
        // until the dialog is confirmed.
        codeScreen.click(R.id.btn_save_code)
        assertEquals("ANCIEN", db.kmcodepromoDao().getActiveCode()!!.code)

        confirmDialog()
        assertTrue(TestSupport.waitFor { db.kmcodepromoDao().getActiveCode()?.code == "BIENVENUE" })
        assertEquals("Club Forme", db.kmcodepromoDao().getActiveCode()!!.partenaire)
    }

    @Test
    fun theSplashDeactivatesACodeTheServerNowRefuses() {
        TestSupport.home()
        db.kmcodepromoDao().insert(KMCodePromo().apply { code = "EXPIRE2020"; partenaire = "Ancien Partenaire"; active = true })
        // With no intent, only the splash starts. It is expected to show the expired message and
        // clear the stored code before going on to home.
        val splash = TestSupport.launch().single()
        assertTrue(shows(splash, text(R.string.code_expired, "EXPIRE2020", "Ancien Partenaire")))
        assertNull(db.kmcodepromoDao().getActiveCode())
        pass(2100)
        assertTrue(opened() is HomeActivity)
    }

    @Test
    fun aPushMessageOpensItsPodcastOrPodcasterThroughTheSplash() {
        TestSupport.home()
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Returns the intent that the single notification would fire, then cancels that
        // PendingIntent. This keeps the second message's podcasteurId from being merged with the
        // first's podcastId.
        fun tap(): Intent {
            val pending = notifications.allNotifications.single().contentIntent
            // Robolectric merges the extras of an updated PendingIntent (a device replaces them).
            return shadowOf(pending).savedIntent.also { pending.cancel() }
        }
        service.onMessageReceived(RemoteMessage.Builder("km").addData("message", "Nouveau").addData("podcastId", "3").build())
        // podcastId arrives as the string "3" and must open the podcast whose serverId is 3L.
        assertEquals(3L, TestSupport.launch(tap()).last().podcast().serverId)

        service.onMessageReceived(RemoteMessage.Builder("km").addData("message", "Nouveau").addData("podcasteurId", "5").build())
        val podcaster = TestSupport.launch(tap()).last()
        assertTrue(podcaster is PodcasteurActivity)
        assertEquals(5L, podcaster.podcasteur().serverId)
    }

    @Test
    fun thePodcasterBellSubscribesThenUnsubscribesAndTellsTheServer() {
        // The first podcaster of the tab, whose serverId is 5. topicRequests records each call as
        // ACTION:serverId, such as "ADD:5".
        val bell = tab(TestSupport.home(), R.id.fragment_dev_perso)[0].findViewById<View>(R.id.ivNotification)
        bell.performClick()
        assertTrue(TestSupport.waitFor { server.topicRequests() == listOf("ADD:5") })
        bell.performClick()
        assertTrue(TestSupport.waitFor { server.topicRequests() == listOf("ADD:5", "REMOVE:5") })
        // Both clicks act on one row, which ends with isAdd false instead of a second row being
        // added.
        val subscription = db.notificationTopicSubscriptionDao().getAllSubscription().single()
        assertEquals(false, subscription.isAdd)
        assertTrue(TestSupport.waitFor { db.notificationTopicSubscriptionDao().getAllSubscription().single().sentToServer == true })
    }

    @Test
    fun aRegistrationTheServerRefusedIsSentAgainAtTheNextStart() {
        val home = TestSupport.home()
        // With the topic endpoint answering 500, the screen still confirms the subscription, but
        // the row is left unsent.
        server.setStatus(topicPath, 500)
        tab(home, R.id.fragment_dev_perso)[0].performClick()
        home.click(R.id.ivNotification)
        assertTrue(shows(home, text(R.string.subscribed_to_podcasteur)))
        assertEquals(true, db.notificationTopicSubscriptionDao().getAllSubscription().single().isAdd)

        server.setStatus(topicPath, 200)
        // A fresh launch is expected to send the pending ADD again once the endpoint answers 200.
        assertTrue(TestSupport.launch().last() is HomeActivity)
        assertTrue(TestSupport.waitFor { server.topicRequests() == listOf("ADD:5") })
        assertTrue(TestSupport.waitFor { db.notificationTopicSubscriptionDao().getAllSubscription().single().sentToServer == true })
    }

    @Test
    fun aSharedPodcastCarriesItsLinkWhichOpensIt() {
        val podcast = podcastFromActus(TestSupport.home())
        podcast.click(R.id.ivShare)
        val url = sharedText()
        // The shared text is the podcast's shareUrl itself. Opened as a link, it must lead back to
        // the same podcast.
        assertEquals(podcast.podcast().shareUrl, url)
        val opened = TestSupport.launch(link(url)).last()
        assertTrue(opened is PodcastActivity)
        assertEquals(podcast.podcast().serverId, opened.podcast().serverId)
    }

    @Test
    fun aSharedPodcasterCarriesItsLinkWhichOpensIt() {
        val home = TestSupport.home()
        tab(home, R.id.fragment_dev_perso)[0].performClick()
        home.click(R.id.ivShare)
        val url = sharedText()
        // The podcaster link is SHARE_URL_PODCASTER followed by the serverId, here 5.
        assertEquals(Constants.SHARE_URL_PODCASTER + "5", url)
        val opened = TestSupport.launch(link(url)).last()
        assertTrue(opened is PodcasteurActivity)
        assertEquals(5L, opened.podcasteur().serverId)
    }
}
