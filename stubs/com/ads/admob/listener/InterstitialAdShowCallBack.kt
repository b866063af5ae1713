// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.listener

import com.google.android.gms.ads.AdError

interface InterstitialAdShowCallBack {
    fun onNextAction()

    fun onAdClose()

    fun onInterstitialShow()

    fun onAdClicked()

    fun onAdImpression()

    fun onAdFailedToShow(adError: AdError)
}
