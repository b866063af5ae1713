// Stand-in for Firebase Analytics, a library that no registry serves: the Firebase.analytics accessor.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
