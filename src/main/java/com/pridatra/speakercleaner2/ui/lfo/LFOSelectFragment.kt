/*
 * Shows the language list, keeps one entry marked as chosen, applies that language on confirm and
 * then routes to onboarding, permissions or home. Taps in the base adapter arrive through
 * onSelectLanguage, which moves the single isChoose flag and redraws only the two affected rows. A
 * native ad helper is bound to the ad container and fed from NativeUtils.nativeLFO2. Arguments can
 * carry a starting position and a one-time scroll offset.
 */
package com.pridatra.speakercleaner2.ui.lfo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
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

class LFOSelectFragment : BaseLFOFragment(), LFOSelectLanguage {

    private val nativeAdHelper by lazy {
        initNativeAd()
    }

    private fun initNativeAd(): NativeAdHelper? {
        return activity?.let {
            NativeAdHelper(
                it,
                this, NativeAdConfig(
                    if (AppConfigManager.getInstance().isShowNativeLanguageDup2f == true) "" else "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    null,
                    AppConfigManager.getInstance().isShowNativeLanguageDup == true,
                    true, R.layout.layout_native_big, "native_language_s2"
                )
            )
        }
    }


    override fun observerViewModel() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        AnalyticsUtil.logEvent("LFOSelectFragment")
        initAdapter()

        viewBinding.imgChooseLanguage.isVisible = true
        // Handle the incoming arguments
        arguments?.let {
            val selectedIndex = it.getInt(Constants.KEY_SELECT_POSITION)
            lfoAdapter?.apply {
                updateUiSelect(this.listData[selectedIndex])
            }
        }

        nativeAdHelper?.setNativeContentView(viewBinding.layoutAdNative)
        nativeAdHelper?.setShimmerLayoutView(viewBinding.includeShimmer.shimmerContainerNative)


        // Observed with viewLifecycleOwner, so updates stop with the view. A preloaded ad is
        // handed over directly. A null value hides the container while keeping its space, but only
        // when isShowNativeLanguageDup is exactly false; a fresh ad is then requested.
        NativeUtils.nativeLFO2.observe(viewLifecycleOwner) {
            if (it != null) {
                nativeAdHelper?.requestAds(NativeAdParam.Ready(it))
            } else {
                viewBinding.layoutAdNative.isInvisible = AppConfigManager.getInstance().isShowNativeLanguageDup == false
                nativeAdHelper?.requestAds(NativeAdParam.Request.create())
            }

        }

    }

    override fun onResume() {
        super.onResume()
        val y = arguments?.getInt(Constants.KEY_SCROLL_Y)?:0
        // Applied once: a later resume keeps the list where it is.
        arguments?.remove(Constants.KEY_SCROLL_Y)
        // Posted so the offset is applied after the list's pending layout pass. y is 0 when no
        // offset was passed.
        viewBinding.recyclerView.post {
            viewBinding.recyclerView.scrollBy(0, y)
        }
    }


    private fun initAdapter() {
        // The listener is registered before the adapter is attached, so taps reach
        // onSelectLanguage.
        lfoAdapter?.apply {
            this.registerListener(this@LFOSelectFragment)
        }
        viewBinding.recyclerView.adapter = lfoAdapter

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectLanguage(language: Language) {
        updateUiSelect(language)
    }

    /**
     * Both indexes are read before the old flag is cleared; otherwise the previous row could not
     * be found. Example: with A chosen in [A, B, C], picking C gives index 2 and indexSelected 0,
     * clears A, sets C, and rebinds rows 2 and 0.
     */
    private fun updateUiSelect(language: Language){
        val index = lfoAdapter?.listData?.indexOf(language)
        val indexSelected = lfoAdapter?.listData?.indexOfFirst { language ->  language.isChoose }
        lfoAdapter?.listData?.find { language -> language.isChoose }?.isChoose = false
        language.isChoose = true
        index?.let { lfoAdapter?.notifyItemChanged(it) }
        indexSelected?.let { lfoAdapter?.notifyItemChanged(it) }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNativeAd()
        initListener()

    }

    private fun initListener() {
        // Navigation happens whether or not a language is chosen; only a chosen language is
        // applied and logged.
        viewBinding.imgChooseLanguage.setOnClickListener {

            val languageSelected = lfoAdapter?.getLanguageSelected()
            if (languageSelected != null) {
                activity?.let { LanguageUtils.changeLang(languageSelected.code, it) }
                AnalyticsUtil.logEvent(AnalyticsUtil.LANGUAGE_FO_SAVE_CLICK)
                navigate()

            } else {
                navigate()
            }

        }
    }

    private fun navigate(){
        // The flags are compared to exact values, so a null onboarding flag does not count as
        // incomplete. Example: with onboarding done and all permissions granted, the user goes
        // home even when isPermissionReopen is true, because checkPermission short-circuits the
        // second branch.
        if(AppConfigManager.getInstance().isOnboardingComplete == false || AppConfigManager.getInstance().isOnBoardingReopen == true) {
             findNavController().navigateSafe(R.id.action_LFOSelectFragment_to_onboardingFragment)
        } else if(!checkPermission() && (AppConfigManager.getInstance().isPermissionComplete == false|| AppConfigManager.getInstance().isPermissionReopen == true))  {
            findNavController().navigateSafe(R.id.action_LFOSelectFragment_to_permissionFragment)
        }

        else {
            // Onboarding and permissions are done, open the home screen
            startActivity(Intent(context, HomeActivityV2::class.java))
            // Finishes this activity and the activities below it in the task that share its
            // affinity, so going back from home does not return here.
            activity?.finishAffinity()
        }
    }

    private fun setupNativeAd() {
        viewBinding.layoutAdNative.visibility = View.VISIBLE
        nativeAdHelper?.setNativeContentView(viewBinding.layoutAdNative)
        nativeAdHelper?.setShimmerLayoutView(viewBinding.includeShimmer.shimmerContainerNative)
    }

}
