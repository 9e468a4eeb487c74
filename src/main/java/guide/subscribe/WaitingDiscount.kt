/*
 * A Discount variant that carries only a waiting-discount tag style from GuideSubscribeViewModel.
 */
package guide.subscribe

import app.switchmap.GuideSubscribeViewModel

data class WaitingDiscount ( val style: GuideSubscribeViewModel.WaitingDiscountTagStyle) : Discount()
