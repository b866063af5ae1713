// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.interstitial

class InterstitialAdConfig(
    val adUnitId: String,
    val canShowAds: Boolean,
    val canReloadAds: Boolean,
    val namePlaceAds: String
)
