/*
 * Builds a full-width dialog with a transparent window from the exit layout and shows it at once.
 * Confirm dismisses it and then calls onExit, while cancel only dismisses. With ads on, a
 * NativeAdHelper bound to lifecycleOwner fills the ad area and shows the included shimmer view as
 * its placeholder. With ads off, the ad area is hidden.
 */
package com.pridatra.speakercleaner2.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.helper.adnative.NativeAdConfig
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.pridatra.speakercleaner2.BuildConfig
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.databinding.DialogExitAppBinding

/**
 * Asks whether to leave the app. The native ad preloaded by NativeUtils.requestNativeExit is shown
 * when one is held; otherwise the dialog requests its own.
 */
fun Activity.showExitAppDialog(
    isShowAdNative: Boolean,
    lifecycleOwner: LifecycleOwner,
    onExit: () -> Unit
) {
    val binding = DialogExitAppBinding.inflate(layoutInflater)
    val dialog = Dialog(this)
    dialog.setContentView(binding.root)
    dialog.window?.apply {
        // The window is cleared so that the layout's own background is what shows, and it is
        // stretched to the full width.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    if (isShowAdNative) {
        val nativeAdHelper = NativeAdHelper(
            this,
            lifecycleOwner,
            NativeAdConfig(
                BuildConfig.Native_Exit,
                canShowAds = true,
                canReloadAds = false,
                layoutNative = R.layout.layout_native_big,
                trackingName = "Native_Exit"
            )
        )
        nativeAdHelper.setNativeContentView(binding.layoutAdNative)
        nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
        // This reads whatever the holder has right now. It is null when the preload failed, has
        // not arrived or was reset, and a fresh request is made in that case.
        val preloadedAd = NativeUtils.nativeExit.value
        nativeAdHelper.requestAds(
            if (preloadedAd != null) NativeAdParam.Ready(preloadedAd) else NativeAdParam.Request
        )
    } else {
        // With ads off, the ad area is hidden, and no helper or request is created.
        binding.layoutAdNative.isVisible = false
    }
    binding.btnPositive.setOnClickListener {
        // The dialog is dismissed before onExit runs.
        dialog.dismiss()
        onExit()
    }
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}
