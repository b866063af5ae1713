// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.adnative

class NativeAdConfig(
    val adUnitId: String,
    val adUnitIdHighFloor: String? = null,
    val canShowAds: Boolean,
    val canReloadAds: Boolean,
    val layoutNative: Int,
    val trackingName: String
)
