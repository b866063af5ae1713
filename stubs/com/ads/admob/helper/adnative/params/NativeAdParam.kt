// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.adnative.params

import com.ads.admob.data.ContentAd

sealed class NativeAdParam {
    object Request : NativeAdParam() {
        fun create() = this
    }

    data class Ready(val contentAd: ContentAd) : NativeAdParam()
}
