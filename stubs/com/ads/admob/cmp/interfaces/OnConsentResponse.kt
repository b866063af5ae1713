// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.cmp.interfaces

interface OnConsentResponse {
    fun onPolicyRequired(isRequired: Boolean)

    fun onResponse(errorMessage: String?)
}
