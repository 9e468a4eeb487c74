// Stand-in for an internal class of the AppsFlyer attribution SDK (not rebuilt here): d() is a task
// the app posts to the SDK; the stand-in has nothing to run.
package com.appsflyer.internal

object AFj1uSDK {
    @JvmStatic
    fun d() = Unit
}
