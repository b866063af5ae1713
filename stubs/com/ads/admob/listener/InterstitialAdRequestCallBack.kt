// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.listener

import com.ads.admob.data.ContentAd
import com.google.android.gms.ads.LoadAdError

interface InterstitialAdRequestCallBack {
    fun onAdLoaded(data: ContentAd)

    fun onAdFailedToLoad(loadAdError: LoadAdError)
}
