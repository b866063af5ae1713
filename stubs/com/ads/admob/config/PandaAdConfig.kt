// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.config

class PandaAdConfig private constructor(
    val pandaAdjustConfig: PandaAdjustConfig,
    val isRelease: Boolean,
    val intervalBetweenInterstitial: Long,
    val mediationProvider: Int,
    val listTestDevices: List<String>
) {
    class Builder(private val pandaAdjustConfig: PandaAdjustConfig) {
        private var isRelease = false
        private var intervalBetweenInterstitial = 0L
        private var mediationProvider = 0
        private var listTestDevices: List<String> = emptyList()

        fun buildVariantProduce(isRelease: Boolean) = apply { this.isRelease = isRelease }

        fun intervalBetweenInterstitial(interval: Long) = apply { intervalBetweenInterstitial = interval }

        fun mediationProvider(provider: Int) = apply { mediationProvider = provider }

        fun listTestDevices(devices: ArrayList<String>) = apply { listTestDevices = devices }

        fun build() = PandaAdConfig(
            pandaAdjustConfig,
            isRelease,
            intervalBetweenInterstitial,
            mediationProvider,
            listTestDevices
        )
    }
}
