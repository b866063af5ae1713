// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.banner

class BannerAdConfig(
    val adUnitId: String,
    val canShowAds: Boolean,
    val adPlacement: String,
    val canReloadAds: Boolean = false,
    val isCollapsible: Boolean = false,
    val isShowLoading: Boolean = false
) {
    var collapsibleGravity: String? = null
}
