/*
 * Groups the lifecycle and back calls a presenter answers with what a view provides: a context and
 * a way onto the UI thread.
 */
package com.dradedor.bleu122utils.contracts

import android.content.Context

interface Bleu122BaseContract {
    interface Presenter {
        fun onDestroy()
        fun onResume()
        fun onPause()
        fun onBackPressed()
    }

    interface View {
        fun getAppContext(): Context
        fun doRunOnUiThread(runnable: Runnable)
    }

    interface UserAction {

    }

    interface Navigator {


    }
}
