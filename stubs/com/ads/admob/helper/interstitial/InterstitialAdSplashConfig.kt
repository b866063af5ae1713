// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.interstitial

class InterstitialAdSplashConfig(
    val interId: String,
    val adsKey: String,
    val delayTime: Long,
    val timeOutShow: Long,
    val showReady: Boolean,
    val isReloadInterAfterDismiss: Boolean,
    val enableAdResume: Boolean
)
