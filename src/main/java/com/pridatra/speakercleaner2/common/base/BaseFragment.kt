/*
 * Provides a base for view-binding fragments that share one main-thread coroutine scope across
 * view lifetimes. onCreateView loads a saved locale, inflates a new binding and calls
 * onViewBindingCreated. That method applies the status bar theme and calls the subclass's
 * observerViewModel before the view is returned. The attached context is kept from onAttach to
 * onDetach and backs the language, back-press and intent helpers. Each resume logs a Firebase
 * screen_view named after the concrete class.
 */
package com.pridatra.speakercleaner2.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.pridatra.speakercleaner2.common.extension.applyStatusBarLightTheme
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.utils.LanguageUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

abstract class BaseFragment<B : ViewBinding> : Fragment(),
    CoroutineScope by CoroutineScope(Dispatchers.Main) {
    protected var currentContext: Context? = null
    private var isLightTheme = false
    /**
     * Defaults to false; subclasses override it to ask for a light status bar, and it is read once
     * per view in onViewBindingCreated.
     */
    protected open fun isLightTheme(): Boolean {
        return isLightTheme
    }

    protected lateinit var viewBinding: B
        private set

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> B

    override fun onAttach(context: Context) {
        super.onAttach(context)
        currentContext = context
    }

    protected fun isBindingInit() = ::viewBinding.isInitialized
    private fun setCurrentScreen(fragment: Fragment) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment::class.simpleName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment::class.simpleName)
        }
        Log.d("event2==", "screen_view")
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Overrides should call super, or the status bar theme and observerViewModel are skipped; it
     * runs inside onCreateView, before onViewCreated.
     */
    open fun onViewBindingCreated(savedInstanceState: Bundle?) {
        this.activity?.let { activity ->
            activity.applyStatusBarLightTheme(isLightTheme())
        }
        observerViewModel()
    }

    override fun onResume() {
        super.onResume()
        setCurrentScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (AppConfigManager.getInstance().languageCode?.isNotEmpty() == true) {
            context?.let { context1 ->
                LanguageUtils.loadLocale(context1)
            }
        }
        val bindingInflater = getBindingInflater()
        // A new binding replaces the previous one each time a view is created; attachToParent is
        // false because the fragment manager adds the returned root itself.
        viewBinding = bindingInflater(inflater, container, false)
        onViewBindingCreated(savedInstanceState)
        return viewBinding.root
    }

    protected fun changeLanguage(languageCode: String) {
        val config = Configuration()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        config.locale = locale
        // Changes the JVM default locale and the attached context's resources only; when detached,
        // the default still changes but no resources are updated.
        currentContext?.resources?.updateConfiguration(config, null)
    }

    protected fun actionBackPressFinishApp() {
        // Must be called while attached to a FragmentActivity, or the cast throws; the callback is
        // tied to this fragment's lifecycle, so it stops when the fragment is destroyed.
        val activity = currentContext as FragmentActivity
        activity.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity.finishAndRemoveTask()
                }
            }
        )
    }

    override fun onDestroyView() {
        // The view's coroutines are cancelled with it; the scope stays open for the next view.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onDetach() {
        currentContext = null
        super.onDetach()
    }

    protected fun getIntent(): Intent? {
        // Returns null when detached; the cast throws if the attached context is not an Activity.
        return this.currentContext?.let { (it as Activity).intent }
    }

    abstract fun observerViewModel()
}
