/*
 * Reads the app configuration once when the screen is created and logs its isShowNativeLanguage
 * flag. Nothing else is shown beyond the main layout.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.common.extension.getBaseAppDataStoreConfig
import com.pridatra.speakercleaner2.databinding.ActivityMainBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainActivityV2 : BaseActivity<ActivityMainBinding>() {
    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding =
        ActivityMainBinding::inflate

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        // Launched in lifecycleScope, so the read is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch {
            // first() suspends until the flow emits one value and then stops collecting, so later
            // config changes are not logged.
            val appConfig = this@MainActivityV2.getBaseAppDataStoreConfig().data.first()
            Log.e("TAG", "onViewBindingCreated: ${appConfig.isShowNativeLanguage}", )
        }
    }
}
