/*
 * Provides a base for view-binding activities that run their own main-thread coroutine scope.
 * onCreate hides the navigation bar and loads a saved locale when a language code is set. It then
 * inflates the binding through the subclass's factory, shows its root and hands off to
 * onViewBindingCreated. Each resume logs a Firebase screen_view named after the concrete class,
 * and onDestroy cancels the scope's job.
 */
package com.pridatra.speakercleaner2.common.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.utils.AppUtils
import com.pridatra.speakercleaner2.utils.LanguageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity(),
    CoroutineScope by CoroutineScope(Dispatchers.Main) {
    protected lateinit var binding: B
        private set

    abstract fun getBindingInflater(): (LayoutInflater) -> B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.hideSystemNavigationBar(this.window)
        // The locale is loaded only for a non-null, non-empty code, and before inflation, so
        // layouts are inflated after any locale change.
        if (AppConfigManager.getInstance().languageCode?.isNotEmpty() == true) {
            LanguageUtils.loadLocale(this)
        }
        val bindingInflater = getBindingInflater()
        val binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        // Assigned before onViewBindingCreated so overrides can read binding; checkInit reports
        // whether this step has run.
        this.binding = binding

        onViewBindingCreated(savedInstanceState)
    }

    open fun onViewBindingCreated(savedInstanceState: Bundle?) {}

    // Tracking screen views using Firebase Analytics
    override fun onResume() {
        super.onResume()
        setCurrentScreen(this)
    }

    private fun setCurrentScreen(activity: Activity) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, activity::class.simpleName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity::class.simpleName)
        }
        Log.d("event2==", "screen_view")
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    protected fun checkInit() = ::binding.isInitialized

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppUtils.hideSystemNavigationBar(this.window)
    }

    override fun onDestroy() {
        // The CoroutineScope factory gives the scope a Job, so cancelling it stops every coroutine
        // launched from this activity, and the scope cannot launch again afterwards.
        coroutineContext[Job]?.cancel()
        super.onDestroy()
    }
}
