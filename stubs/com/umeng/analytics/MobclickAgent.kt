// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry here serves:
// it keeps the one call the app makes and sends nothing anywhere; an event only goes to the log.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    @JvmStatic
    fun onEvent(context: Context, eventId: String, map: Map<String, String>) {
        Log.d("MobclickAgent", "$eventId $map")
    }
}
