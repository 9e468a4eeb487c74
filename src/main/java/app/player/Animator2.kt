package app.player

/** The redeem/spin bag names the Lottie image holder Animator2. */
typealias Animator2 = animation.LottieImageHolder
