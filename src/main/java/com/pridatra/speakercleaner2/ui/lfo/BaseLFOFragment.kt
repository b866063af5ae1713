/*
 * Base for the language-selection screens: it inflates FragmentLfoBinding, logs a Firebase
 * screen_view on every resume, builds the shared language adapter with the saved language moved to
 * the front, and takes over the system back press. Subclasses read lfoAdapter and call
 * checkPermission to choose the next screen. The back callback is attached in
 * onViewBindingCreated, so any override of it must call super.
 */
package com.pridatra.speakercleaner2.ui.lfo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.FragmentLfoBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.model.Language
import com.pridatra.speakercleaner2.ui.adapter.LFOAdapter
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.LanguageUtils
import kotlin.system.exitProcess

abstract class BaseLFOFragment : BaseFragment<FragmentLfoBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLfoBinding
        = FragmentLfoBinding::inflate

    override fun onResume() {
        super.onResume()
        setCurrentScreen(this)
    }
    /**
     * Both the screen name and the screen class use the runtime subclass name, so
     * LFOSelectFragment reports itself and not this base class.
     */
    private fun setCurrentScreen(fragment: Fragment) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment::class.simpleName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment::class.simpleName)
        }
        Log.d("event2==", FirebaseAnalytics.Event.SCREEN_VIEW)
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

    }

    /**
     * A saved code that is non-null but empty returns the default list unchanged, and a null code
     * falls back to "en". The stable sort only lifts the matching entries to the front: with code
     * "fr" and [en, es, fr] the result is [fr, en, es].
     */
    private fun handleLanguage(): List<Language> {
        if(AppConfigManager.getInstance().languageCode?.isEmpty()==true) return LanguageUtils.getListDefaultLanguage()
        val currentLanguageCode = AppConfigManager.getInstance().languageCode ?: "en"
        return LanguageUtils.getListLanguage().sortedByDescending { language -> language.code == currentLanguageCode }
    }



    /**
     * Built once, on first access. If the fragment has no activity at that moment, the lazy caches
     * null and every later read also gives null.
     */
    protected val lfoAdapter by lazy {
        activity?.let { LFOAdapter(it, 10, handleLanguage()) }
    }




    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        handleBack()
    }

    /**
     * True only when every required permission is granted: BLUETOOTH_CONNECT from Android 12 or
     * BLUETOOTH below it, BLUETOOTH_ADMIN on all versions, and POST_NOTIFICATIONS as well from
     * Android 13.
     */
    protected fun checkPermission(): Boolean {
        val bluetoothCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH)

        }

        val bluetoothAdminCheck = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_ADMIN)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationCheck = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            return bluetoothCheck == PackageManager.PERMISSION_GRANTED && bluetoothAdminCheck == PackageManager.PERMISSION_GRANTED  && notificationCheck == PackageManager.PERMISSION_GRANTED
        }

        return bluetoothCheck == PackageManager.PERMISSION_GRANTED && bluetoothAdminCheck == PackageManager.PERMISSION_GRANTED

    }


    /**
     * Registered with viewLifecycleOwner, so the callback is removed when the view is destroyed
     * and added again with the next view.
     */
    private fun handleBack() {
        // Handle the back button event
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is always enabled, so a back press never reaches the default
                // handling. When disableBack is true or null, nothing happens. Only an explicit
                // false logs the event and ends the whole process.
                if(AppConfigManager.getInstance().disableBack == false) {
                    AnalyticsUtil.logEvent("LFO_back")
                    exitProcess(0)
                }
            }
        })
    }
}
