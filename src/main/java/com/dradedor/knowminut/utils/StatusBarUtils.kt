/*
 * Colours the status bar of an activity's window in one of two ways: with a drawable shown through
 * a transparent bar, or with the gray background colour through AndroidUtils.
 */
package com.dradedor.knowminut.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R

object StatusBarUtils {

    /**
     * The status bar shows the drawable, drawn as the window's background behind a transparent bar.
     */
    fun setStatusBarDrawable(activity: Activity, @DrawableRes drawableId: Int) {
        val window = activity.window
        // Lets the window paint behind the system bars, so the transparent status bar shows the
        // background drawable set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableId))
    }

    fun setGrayStatusBar(activity: Activity) {
        AndroidUtils.colorStatusBar(activity, R.color.grayBackground)
    }
}
