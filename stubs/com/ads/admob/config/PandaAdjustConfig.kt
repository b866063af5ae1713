// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.config

class PandaAdjustConfig private constructor(val adjustToken: String, val enableLog: Boolean) {
    class Build(private val adjustToken: String, private val enableLog: Boolean) {
        fun build() = PandaAdjustConfig(adjustToken, enableLog)
    }
}
