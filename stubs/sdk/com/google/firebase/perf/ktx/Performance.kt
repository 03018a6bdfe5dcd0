// Stand-in for the Firebase Performance KTX extension (com.google.firebase:firebase-perf-ktx): Firebase.performance.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
