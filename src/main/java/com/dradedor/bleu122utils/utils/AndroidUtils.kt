/*
 * Static helpers for Android UI and sharing chores, each called on its own with a caller-supplied
 * Activity, Context or View, and none keeping state between calls. Sharing helpers build
 * ACTION_SEND or ACTION_VIEW intents, and the Facebook and Twitter variants pass links through the
 * private urlEncode before placing them in query strings. Other helpers read the resource
 * configuration, query system services, or recolor window bars on API 21 and above.
 */
package com.dradedor.bleu122utils.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.content.ContextCompat

import com.dradedor.bleu122utils.R
import com.google.android.material.snackbar.Snackbar

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AndroidUtils {

    companion object {

        // Display message in Snackbar
        fun showSnackbar(view: View, message: String) {
            try {
                val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                snackbar.show()

                // Looks up the message view inside the Snackbar's layout to center its text; a
                // missing view or failed cast is caught below, printed and dropped, leaving the
                // Snackbar shown uncentered.
                val snackTextView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
                snackTextView.gravity = Gravity.CENTER_HORIZONTAL
                snackTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }

        // Launch Chrome CustomTab
        fun launchChromeCustomTab(activity: Activity, url: String, color: Int) {
            // Binds to Chrome's Custom Tabs service; the tab is opened only from the connected
            // callback, so nothing opens unless this binding succeeds and connects.
            CustomTabsClient.bindCustomTabsService(
                    activity,
                    "com.android.chrome",
                    object : CustomTabsServiceConnection() {
                        override fun onCustomTabsServiceConnected(
                                componentName: ComponentName,
                                customTabsClient: CustomTabsClient
                        ) {
                            val customTabIntent =
                                    CustomTabsIntent.Builder().setToolbarColor(color).build()

                            // Warms up the browser with flags 0 before the launch.
                            customTabsClient.warmup(0)

                            // Assigning flags replaces any flags already set on the tab intent
                            // with just FLAG_ACTIVITY_NEW_TASK.
                            customTabIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            customTabIntent.launchUrl(activity, Uri.parse(url))
                            // The tab is open; the connection was only for the warmup.
                            activity.unbindService(this)
                        }

                        override fun onServiceDisconnected(name: ComponentName) {}
                    }
            )
        }

        // Return true if tablet and false if smartphone
        fun isTablet(context: Context): Boolean {
            // Infix and binds tighter than >=, so the masked size bits are what get compared:
            // large and xlarge layouts count as tablets, small and normal do not.
            return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        // Return true if landscape orientation and false if portrait orientation
        fun isLandscape(context: Context): Boolean {
            return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

        // Return true if your app is currently in the foreground
        fun isRunning(context: Context): Boolean {
            val activityManager: ActivityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Takes the package of the top activity in the most recent task; get(0) and !! need at
            // least one task that has a top activity.
            val topPackageName =
                    activityManager.getRunningTasks(1).get(0).topActivity!!.packageName

            val pm = context.packageManager
            try {
                val packageInfo = pm.getPackageInfo(topPackageName, 0)

                val appLabel = packageInfo.applicationInfo.loadLabel(pm).toString()
                // Compares labels rather than package names: the top package's app label must
                // equal this package's app_name string resource, which is looked up by name at
                // runtime.
                if (appLabel == context.getString(
                                context.resources
                                        .getIdentifier("app_name", "string", context.packageName)
                        )
                )
                    return true
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that can't be resolved is logged and treated as not in the foreground.
                e.printStackTrace()
            }
            return false
        }

        // Hide soft keyboard
        fun hideKeyboard(context: Context) {
            val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard of the activity's window and leaves a hidden one hidden; another
            // context has no window to hide it from.
            (context as? Activity)?.let { imm.hideSoftInputFromWindow(it.window.decorView.windowToken, 0) }
        }

        // Show soft keyboard
        fun showKeyboard(context: Context) {
            val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the keyboard's state, applying SHOW_FORCED when it shows and
            // HIDE_IMPLICIT_ONLY when it hides.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        // Open chooser dialog to share content
        fun share(activity: Activity, urlToShare: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, urlToShare)
            intent.type = "text/plain"
            // Wraps the send intent in a chooser titled by the menu_share string, so the user
            // picks the target app each time.
            activity.startActivity(Intent.createChooser(intent, activity.resources.getText(R.string.menu_share)))
        }


        // Open Facebook dialog to share content
        fun shareViaFacebook(activity: Activity, urlToShare: String) {
            try {
                val facebook = Intent()
                // Targets the Facebook app's share handler class explicitly; starting it throws
                // when that component can't be resolved, which leads to the catch.
                facebook.setClassName(
                        "com.facebook.katana",
                        "com.facebook.katana.activity.composer.ImplicitShareIntentHandler"
                )
                facebook.action = Intent.ACTION_SEND
                facebook.type = "text/plain"

                facebook.putExtra(Intent.EXTRA_TEXT, urlToShare)
                activity.startActivity(facebook)
            } catch (exc: Exception) {
                // Falls back to the web sharer with the link URL-encoded as the u parameter, so "a
                // b&c" becomes u=a+b%26c.
                val shareUrl =
                        "https://www.facebook.com/sharer/sharer.php?u=" + urlEncode(urlToShare)
                activity.startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(shareUrl)
                        )
                )
            }
        }

        // Open Twitter dialog to share content
        fun shareViaTwitter(activity: Activity, urlToShare: String) {
            // The text parameter is always the encoded word Twitter; only the url parameter
            // carries the caller's link.
            val tweetUrl = String.format(
                    "https://twitter.com/intent/tweet?text=%s&url=%s",
                    urlEncode("Twitter"),
                    urlEncode(urlToShare)
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl))

            // Narrow down to official Twitter app, if available:
            for (info in activity.packageManager.queryIntentActivities(intent, 0)) {
                // Each matching package overwrites the previous one, so the last com.twitter match
                // in query order wins; with no match, the intent stays open to any handler.
                if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                    intent.setPackage(info.activityInfo.packageName)
                }
            }

            activity.startActivity(intent)
        }

        private fun urlEncode(s: String): String {
            try {
                // UTF-8 is always supported by the JVM, so the checked exception is rethrown
                // unchecked rather than declared.
                return URLEncoder.encode(s, "UTF-8")
            } catch (wontHappen: UnsupportedEncodingException) {
                throw RuntimeException("URLEncoder.encode() failed for $s")
            }
        }

        // Colors the status bar with the passed colorId
        fun colorStatusBar(activity: Activity, @ColorRes colorId: Int) {
            // Below API 21 the call does nothing, since the status bar color setter exists only
            // from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = activity.window
                window.statusBarColor = ContextCompat.getColor(activity, colorId)
            }
        }

        // Colors the bottom navigation bar with the passed colorId
        fun colorNavigationBar(activity: Activity, @ColorRes colorId: Int) {
            // Uses the same API 21 guard as colorStatusBar, applied to the navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = activity.window
                window.navigationBarColor = ContextCompat.getColor(activity, colorId)
            }
        }
    }
}
