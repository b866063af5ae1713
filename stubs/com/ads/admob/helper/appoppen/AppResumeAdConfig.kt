// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.appoppen

class AppResumeAdConfig(
    val adUnitId: String,
    val listClassWithoutAppResume: List<Class<*>>,
    val isReloadAdIfNoShowAds: Boolean,
    val adPlacement: String
)
