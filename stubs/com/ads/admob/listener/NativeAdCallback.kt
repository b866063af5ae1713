// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

interface NativeAdCallback {
    fun onAdLoaded(data: ContentAd)

    fun populateNativeAd()

    fun onAdFailedToLoad(loadAdError: LoadAdError)

    fun onAdFailedToShow(adError: AdError)

    fun onAdClicked()

    fun onAdImpression()
}
