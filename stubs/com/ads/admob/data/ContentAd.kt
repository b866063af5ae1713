// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.data

/**
 * A loaded ad. The stand-in never loads one.
 */
class ContentAd
