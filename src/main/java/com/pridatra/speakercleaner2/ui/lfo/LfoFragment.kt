/*
 * Shows the language list that opens the app before onboarding, with a native ad above it. It also
 * preloads ads for whichever screen comes next. Tapping a row opens the language select screen
 * with that row's index and the list's scroll offset. Confirming applies the chosen language and
 * moves on to onboarding, permission or the home activity. The rows come from lfoAdapter, which
 * this class receives from BaseLFOFragment, and each row's selection is kept in the isChoose flag
 * on its Language object.
 */
package com.pridatra.speakercleaner2.ui.lfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ads.admob.helper.adnative.NativeAdConfig
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.model.Language
import com.pridatra.speakercleaner2.ui.activity.HomeActivityV2
import com.pridatra.speakercleaner2.ui.callback.LFOSelectLanguage
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Constants
import com.pridatra.speakercleaner2.utils.LanguageUtils
import com.pridatra.speakercleaner2.utils.NativeUtils
import com.pridatra.speakercleaner2.utils.navigateSafe

class LfoFragment : BaseLFOFragment(), LFOSelectLanguage {
    /**
     * Lazy, so this is null if the fragment has no activity on first access, and it stays null
     * after that because the result is cached.
     */
    private val nativeAdHelper by lazy { initNativeAd() }
    private fun initNativeAd(): NativeAdHelper? {
        val activity = activity ?: return null
        return NativeAdHelper(
            activity,
            this,
            NativeAdConfig(
                if (AppConfigManager.getInstance().isShowNativeLanguage2f == true) "" else "ca-app-pub-0000000000000000/0000000000",
                canShowAds = AppConfigManager.getInstance().isShowNativeLanguage == true,
                canReloadAds = true,
                layoutNative = R.layout.layout_native_big,
                trackingName = "native_language"
            )
        )
    }
    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        // A saved language code means the user has picked before, so its locale is reloaded; the
        // first-open event is logged only when no code is saved.
        if (AppConfigManager.getInstance().languageCode.orEmpty().isNotEmpty()) {
            context?.let { LanguageUtils.loadLocale(it) }
        } else {
            AnalyticsUtil.logEvent(AnalyticsUtil.LANGUAGE_FO_OPEN)
        }
        AnalyticsUtil.logEvent("LFOFragment")
        setNativeAd()
        initAdapter()
        initListener()
    }

    private fun setNativeAd() {
        val layoutAdNative = viewBinding.layoutAdNative
        nativeAdHelper?.setNativeContentView(layoutAdNative)
        val shimmerContainerNative = viewBinding.includeShimmer.shimmerContainerNative
        nativeAdHelper?.setShimmerLayoutView(shimmerContainerNative)
        // The observer is tied to the view lifecycle: a preloaded ad is shown at once, otherwise a
        // new request is made.
        NativeUtils.nativeLFO1.observe(viewLifecycleOwner) { contentAd ->
            if (contentAd != null) {
                nativeAdHelper?.requestAds(NativeAdParam.Ready(contentAd))
            } else {
                // The layout is hidden only when the flag is explicitly false; a null flag keeps it
                // visible.
                viewBinding.layoutAdNative.visibility =
                    if (AppConfigManager.getInstance().isShowNativeLanguage == false) View.INVISIBLE else View.VISIBLE
                nativeAdHelper?.requestAds(NativeAdParam.Request.create())
            }
        }
        // Preloads the ad for the next screen, with onboarding checked before permission in the
        // same order navigate() uses.
        context?.let { c ->
            if (isShowOnBoarding()) {
                NativeUtils.requestNativeOnboarding1(c)
            } else if (isShowPermission()) {
                NativeUtils.requestNativePermission(c)
            }
            // When the flag is true, requestLFO2Alternate gets two ad unit ids and a lambda that
            // checks the flag again each time it is called.
            if (AppConfigManager.getInstance().isShowNativeLanguageDup2f == true) {
                NativeUtils.requestLFO2Alternate(
                    c,
                    "",
                    "ca-app-pub-0000000000000000/0000000000"
                ) { AppConfigManager.getInstance().isShowNativeLanguageDup == true }
            } else {
                NativeUtils.requestNativeLFO2(c)
            }
        }
    }

    /**
     * Compared with == false / == true, so a null flag counts as neither incomplete nor reopen.
     */
    private fun isShowOnBoarding(): Boolean =
        AppConfigManager.getInstance().isOnboardingComplete == false
                || AppConfigManager.getInstance().isOnBoardingReopen == true

    /**
     * True only when checkPermission() reports the permission missing and the permission flow is
     * unfinished or marked to reopen.
     */
    private fun isShowPermission(): Boolean =
        !checkPermission() && (AppConfigManager.getInstance().isPermissionComplete == false || AppConfigManager.getInstance().isPermissionReopen == true)

    private fun initListener() {
        viewBinding.imgChooseLanguage.setOnClickListener {
            // With a selected language, applies it and logs the save before navigating; with none,
            // navigates using the current locale.
            lfoAdapter?.getLanguageSelected()?.let {
                activity?.apply {
                    LanguageUtils.changeLang(it.code, this)
                }
                AnalyticsUtil.logEvent(AnalyticsUtil.LANGUAGE_FO_SAVE_CLICK)
                navigate()
                return@setOnClickListener
            }
            navigate()

        }
    }

    private fun navigate() {
        // Order matters: onboarding comes before permission, so both being due leads to
        // onboarding.
        when {
            isShowOnBoarding() -> {
                findNavController().navigateSafe(R.id.action_lfoFragment_to_onboardingFragment)
            }

            isShowPermission() -> {
                findNavController().navigateSafe(R.id.action_lfoFragment_to_permissionFragment)
            }

            else -> {
                startActivity(Intent(context, HomeActivityV2::class.java))
                // Clears the task's activities so pressing back from home cannot return to this
                // screen.
                activity?.finishAffinity()
            }
        }
    }

    private fun initAdapter() {
        lfoAdapter?.registerListener(this)
        viewBinding.recyclerView.adapter = this@LfoFragment.lfoAdapter
        val code = AppConfigManager.getInstance().languageCode
        // The confirm button is enabled here only when a code was saved earlier; otherwise
        // onSelectLanguage enables it.
        if (!code.isNullOrEmpty()) {
            viewBinding.imgChooseLanguage.visibility = View.VISIBLE
            viewBinding.imgChooseLanguage.isEnabled = true
            viewBinding.imgChooseLanguage.alpha = 1f
            lfoAdapter?.let { adapter ->
                val mLanguage = adapter.getLanguageSelectedByCode(
                    AppConfigManager.getInstance().languageCode ?: "en"
                )
                if (mLanguage != null) {
                    val position = lfoAdapter?.listData?.indexOf(mLanguage)
                    if (position != null)
                        lfoAdapter?.notifyItemChanged(position)
                    updateUiSelect(mLanguage)
                }
            }
        }
    }

    override fun observerViewModel() {}

    override fun onSelectLanguage(language: Language) {
        viewBinding.imgChooseLanguage.isEnabled = true
        viewBinding.imgChooseLanguage.alpha = 1f
        updateUiSelect(language)
        // Read before navigating so the select screen can open at the same scroll position.
        val scrollY = viewBinding.recyclerView.computeVerticalScrollOffset()
        lfoAdapter?.listData?.let { listData ->
            navigateToSelect(
                listData.indexOf(language),
                scrollY
            )
        }
    }

    private fun navigateToSelect(languagePosition: Int, scrollY: Int) {
        val navigate = Bundle()
        navigate.putInt(Constants.KEY_SELECT_POSITION, languagePosition)
        navigate.putInt(Constants.KEY_SCROLL_Y, scrollY)
        findNavController().navigateSafe(
            R.id.action_lfoFragment_to_LFOSelectFragment, navigate
        )
    }

    /**
     * Moves the single isChoose mark to the given language and redraws both rows, e.g. from index
     * 2 to 5 it notifies rows 5 and 2.
     */
    private fun updateUiSelect(language: Language) {
        val position = lfoAdapter?.listData?.indexOf(language)
        // Must run before the flag is cleared on the next line; afterwards the old row would no
        // longer be found.
        val previousSelectedIndex = lfoAdapter?.listData?.indexOfFirst { it.isChoose }
        lfoAdapter?.listData?.firstOrNull { it.isChoose }?.isChoose = false
        language.isChoose = true
        if (position != null) lfoAdapter?.notifyItemChanged(position)
        if (previousSelectedIndex != null) lfoAdapter?.notifyItemChanged(previousSelectedIndex)
    }
}
