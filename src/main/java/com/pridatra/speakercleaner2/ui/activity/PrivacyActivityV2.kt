/*
 * Shows the privacy policy in a WebView with JavaScript enabled, loading the address held in the
 * PRIVACY_POLICY string resource. Both the back button and the toolbar home item leave the screen.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivityPrivacyBinding

class PrivacyActivityV2 : BaseActivity<ActivityPrivacyBinding>() {
    override fun getBindingInflater(): (LayoutInflater) -> ActivityPrivacyBinding
            = ActivityPrivacyBinding::inflate
    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.toolbar.setTitleTextColor(resources.getColor(R.color.black))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(policyLink())
    }

    /**
     * The link comes from a string resource rather than code, so resource qualifiers such as
     * locale can supply a different address.
     */
    private fun policyLink(): String {
        return getString(R.string.PRIVACY_POLICY)
    }

    /**
     * The toolbar home item triggers the same back handling as the system button, and the
     * superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
