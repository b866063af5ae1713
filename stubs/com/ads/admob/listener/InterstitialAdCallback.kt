// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.listener

/**
 * Both the request and the show events of one interstitial.
 */
interface InterstitialAdCallback : InterstitialAdRequestCallBack, InterstitialAdShowCallBack
