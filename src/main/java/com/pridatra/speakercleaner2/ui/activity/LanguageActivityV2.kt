/*
 * Lets the user pick an app language from a list, with a native ad shown above it. On creation,
 * the ad is wired first. Next, the adapter is built with the current language at the top and
 * marked as chosen. Click listeners are attached last. The selection lives in each Language's
 * isChoose flag inside the adapter's list, and updateUiSelect keeps at most one flag set.
 * Confirming applies the chosen code through LanguageUtils when one exists. It then opens
 * HomeActivityV2 and closes every activity in the task.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ads.admob.helper.adnative.NativeAdConfig
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivityLanguageBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.model.Language
import com.pridatra.speakercleaner2.ui.adapter.LFOAdapter
import com.pridatra.speakercleaner2.ui.callback.LFOSelectLanguage
import com.pridatra.speakercleaner2.utils.LanguageUtils

class LanguageActivityV2 : BaseActivity<ActivityLanguageBinding>(), LFOSelectLanguage {
    override fun getBindingInflater(): (LayoutInflater) -> ActivityLanguageBinding
    = ActivityLanguageBinding::inflate
    /**
     * Lazy, so the config is read and the helper is built on first use in setNativeAd, once the
     * activity and its binding exist.
     */
    private val nativeAdHelper by lazy { initNativeAd() }
    private fun initNativeAd(): NativeAdHelper {
        // Because of the == true comparison, a null isShowNativeLanguage counts as false, and ads
        // stay hidden.
        val nativeAdConfig = NativeAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            canShowAds = AppConfigManager.getInstance().isShowNativeLanguage == true,
            canReloadAds = true,
            layoutNative = R.layout.layout_native_big,
            trackingName = "native_language"
        )
        return NativeAdHelper(this@LanguageActivityV2,this@LanguageActivityV2,nativeAdConfig)
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        initViews()
    }

    private fun setNativeAd() {
        nativeAdHelper.setNativeContentView(binding.layoutAdNative)
        nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
        nativeAdHelper.requestAds(
            NativeAdParam.Request.create()
        )
    }

    /**
     * initAdapter must run before any click reaches the choose button, because that handler reads
     * the lateinit lfoAdapter.
     */
    private fun initViews() {
        setNativeAd()
        initAdapter()
        initListener()
    }

    private fun initListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgChooseLanguage.setOnClickListener {
            val languageSelected = lfoAdapter.getLanguageSelected()
            // Both branches open the home screen; with no selection, the language change is
            // skipped and the current locale is kept.
            if (languageSelected != null) {
                LanguageUtils.changeLang(
                    languageSelected.code,
                    this@LanguageActivityV2
                )
                startActivity(
                    Intent(this@LanguageActivityV2, HomeActivityV2::class.java)
                )
                // finishAffinity closes this screen and the activities below it in the task, so
                // Back from home cannot return here.
                finishAffinity()
            } else {
                startActivity(
                    Intent(this@LanguageActivityV2, HomeActivityV2::class.java)
                )
                finishAffinity()
            }

        }
    }

    private lateinit var lfoAdapter: LFOAdapter
    private fun initAdapter() {
        val listLanguage = LanguageUtils.getListLanguage()
        // When no code has been saved yet, English is assumed.
        val currentCode = AppConfigManager.getInstance().languageCode ?: "en"
        // The current language is moved to the top of the list
        val newList = listLanguage.sortedByDescending {
            // The key is Boolean, and true sorts after false, so descending order puts the match
            // first. The sort is stable, so the others keep their order; [de, en, fr] with current
            // "en" becomes [en, de, fr].
            it.code == currentCode
        }
        lfoAdapter = LFOAdapter(
            this@LanguageActivityV2,
            10,
            newList
        )
        val recyclerView = binding.recyclerView
        recyclerView.adapter = lfoAdapter
        lfoAdapter.registerListener(this@LanguageActivityV2)
        // Marks the saved language as chosen on first display; if its code is not in the list,
        // nothing is preselected.
        lfoAdapter.getLanguageSelectedByCode(AppConfigManager.getInstance().languageCode ?: "en").apply {
            if (this != null) {
                val index = lfoAdapter.listData.indexOf(this)
                lfoAdapter.notifyItemChanged(index)
                updateUiSelect(this)
            }
        }
    }

    /**
     * Called back by the adapter through the listener registered in initAdapter.
     */
    override fun onSelectLanguage(language: Language) {
        updateUiSelect(language)
    }

    /**
     * Moves the single chosen flag and redraws only the affected rows. Example: row 2 was chosen
     * and row 0 is tapped, so row 2's flag is cleared, row 0's is set, and both rows are redrawn.
     * indexOf relies on Language equality.
     */
    private fun updateUiSelect(language: Language) {
        val index = lfoAdapter.listData.indexOf(language)
        // This is read before the flags change, or it would find the new choice instead of the old
        // one.
        val indexLastChoose =
            lfoAdapter.listData.indexOfFirst { it.isChoose }
        lfoAdapter.listData.find { it.isChoose }?.isChoose = false
        language.isChoose = true
        lfoAdapter.notifyItemChanged(index)
        lfoAdapter.notifyItemChanged(indexLastChoose)
    }
}
