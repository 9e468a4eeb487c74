package analytics

import launchinfo.LaunchInfoStore

/** The install's sampling bucket, 0..999 (the install seed), for features sent by probability. */
object Sampling {
    val bucket: Int
        get() = LaunchInfoStore.installSeed
}
