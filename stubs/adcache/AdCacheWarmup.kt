// Stand-in for the ad SDK's cache warm-up task (ads are not part of this build): there are no ad
// caches to fill, so it only marks that it ran.
package adcache

class AdCacheWarmup : Runnable {
    override fun run() {
        warmedUp = true
    }

    companion object {
        @Volatile
        var warmedUp = false
    }
}
