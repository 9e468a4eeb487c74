package app.promo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The state of a promotion screen: the paywall model it shows ([model]). */
class PromoViewModel : ViewModel() {
    val model = MutableStateFlow<Any?>(null)
}
