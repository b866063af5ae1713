/*
 * Settings screen whose rows route taps through one click handler. On creation it logs a view
 * event, shows the stored language's name and registers the activity as the listener for four rows
 * and the back icon. Each row tap logs its own analytics event before opening a screen, sharing or
 * showing the rating dialog.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.pridatra.speakercleaner2.BaseApplication
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivitySettingBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Helper
import com.pridatra.speakercleaner2.utils.LanguageUtils
import com.pridatra.speakercleaner2.utils.RatingUtils

class SettingActivityV2 : BaseActivity<ActivitySettingBinding>(), View.OnClickListener {
    override fun getBindingInflater(): (LayoutInflater) -> ActivitySettingBinding
        = ActivitySettingBinding::inflate

    /**
     * Counts rate taps for this activity instance and is never reset, so only exactly the fourth
     * tap takes the inspector branch; the fifth and later taps show the rating dialog again.
     */
    private var countRate = 0
    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        initView()
    }
    private fun initView() {
        AnalyticsUtil.logEvent(AnalyticsUtil.SETTING_VIEW)
        getLanguageByCode()
        with(binding) {
            lnLanguages.setOnClickListener(this@SettingActivityV2)
            lnRate.setOnClickListener(this@SettingActivityV2)
            lnShare.setOnClickListener(this@SettingActivityV2)
            lnPrivacy.setOnClickListener(this@SettingActivityV2)
            ivBack.setOnClickListener(this@SettingActivityV2)
        }
    }
    /**
     * Matches the stored language code against the language list; if no entry matches, the label
     * keeps whatever text the layout gives it.
     */
    private fun getLanguageByCode(){
        LanguageUtils.getListLanguage().firstOrNull {
            it.code == AppConfigManager.getInstance().languageCode
        }?.let {
            binding.tvLanguages.text = it.internationalName
        }
    }
    override fun onClick(view: View?) {
        // A null view yields a null id, which matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.lnLanguages -> {
                AnalyticsUtil.logEvent(AnalyticsUtil.SETTING_LANGUAGE)
                startActivity(Intent(this@SettingActivityV2, LanguageActivityV2::class.java))
            }
            R.id.lnRate -> {
                AnalyticsUtil.logEvent(AnalyticsUtil.SETTING_RATE)
                // The fourth tap on "rate" opens the ad inspector instead of the rating dialog
                if (++countRate==4){
                    // Called before leaving for the inspector, as with sharing below; the safe
                    // call skips it when the app returns no helper.
                    BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeByClickAction()
                    MobileAds.openAdInspector(this@SettingActivityV2) {}
                }else{
                    // Taps one to three, and five onward, reach this branch.
                    RatingUtils.openRateDialog(this@SettingActivityV2, binding.bgDim)
                }
            }
            R.id.lnShare -> {
                AnalyticsUtil.logEvent(AnalyticsUtil.SETTING_SHARE)
                BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeByClickAction()
                Helper.shareApp(this@SettingActivityV2)
            }
            R.id.lnPrivacy -> {
                AnalyticsUtil.logEvent(AnalyticsUtil.SETTING_PRIVACY_POLICY)
                startActivity(Intent(this@SettingActivityV2, PrivacyActivityV2::class.java))
            }
            R.id.ivBack -> {
                finish()
            }
        }
    }

}
