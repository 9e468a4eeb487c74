package guide.subscribe

/**
 * Carries only a tag style, so equality compares that style alone.
 */
data class WaitingDiscount ( val style: GuideSubscribeViewModel.WaitingDiscountTagStyle) : Discount()
