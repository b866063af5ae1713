// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.interstitial.params

import com.ads.admob.data.ContentAd

sealed class InterstitialAdParam {
    object Request : InterstitialAdParam()

    data class Show(val interstitialAd: ContentAd) : InterstitialAdParam()
}
