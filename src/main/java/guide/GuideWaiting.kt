package guide

/** The subscription guide's waiting-page discount. */
typealias GuideWaiting = guide.subscribe.WaitingDiscount
