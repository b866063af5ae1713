/*
 * Gathers small device helpers: network and running-service checks, a saved device type in shared
 * preferences, and two counters that decide when an interstitial ad should show. The counters live
 * in AppConfigManager and are incremented on every call. Each call to a shouldShow method
 * therefore counts as one click, whether or not an ad follows.
 */
package com.pridatra.speakercleaner2.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager

object Common {
    const val KEY_TYPE_DEVICES = "KEY_TYPE_DEVICES"

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true only when an active network exists and reports connected; with no active
        // network it returns false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    fun getTypeDevices(mContext: Context): Int {
        // The file is named after the package; TYPE_SPEAKER is returned when no type has been saved yet.
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_MULTI_PROCESS)
            .getInt(KEY_TYPE_DEVICES, Constants.TYPE_SPEAKER)
    }

    fun setTypeDevices(mContext: Context, type: Int) {
        mContext.getSharedPreferences(mContext.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putInt(KEY_TYPE_DEVICES, type).apply()
    }

    /**
     * Matches by fully qualified class name against every running service, since Int.MAX_VALUE
     * sets no cap on the list size.
     */
    fun isServiceAlive(context: Context, serviceClass: Class<*>): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val listService: List<ActivityManager.RunningServiceInfo> = am.getRunningServices(Int.MAX_VALUE)
        for (service in listService) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

     /**
      * With the default "5_10_15", the counter goes 1, 2, 3 and so on, and the method returns true
      * only on the 5th, 10th and 15th calls. The counter is not reset here, so after the largest
      * listed count it never returns true again. Any part that is not an integer makes toInt
      * throw.
      */
     fun shouldShowInterBlower(context: Context): Boolean {
        val listCount = AppConfigManager.getInstance().countShowInterBlower ?: "5_10_15"
        val countList = listCount.split("_").map { it.toInt() }

        var countClick = AppConfigManager.getInstance().timeInterBlower ?: 0
        Log.d("TAG===", countClick.toString())

        countClick += 1
        AppConfigManager.getInstance().timeInterBlower = countClick
        for(count in countList) {
            if (count == countClick) {
                return true
            }
        }
        return false
    }

    fun shouldShowInterSound(context: Context): Boolean {
        val listCount = AppConfigManager.getInstance().configShowInterSound ?: 5

        var countClick = AppConfigManager.getInstance().timeInterSound ?: 0
        Log.d("TAG===shouldShowInterSound", countClick.toString())

        AppConfigManager.getInstance().timeInterSound = countClick + 1
        // Re-reads the stored counter and returns true on every multiple of the config value. For
        // example, with the default 5, a stored 4 becomes 5, and 5 % 5 == 0 gives true.
        return ((AppConfigManager.getInstance().timeInterSound ?: 0) % listCount ==0)
    }
}
