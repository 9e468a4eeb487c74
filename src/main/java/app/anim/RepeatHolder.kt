package app.anim

import com.airbnb.lottie.LottieAnimationView

/** A Lottie view whose repeat count SuspendTask (kind 6) sets. */
class RepeatHolder(@JvmField val animationView: LottieAnimationView)
