package performance

import com.google.firebase.perf.FirebasePerformance

/** Firebase Performance Monitoring. */
typealias PerformanceMonitor = FirebasePerformance

