/*
 * Decides from its data whether to show AllDoneCoinScreen. When the screen changes to something
 * other than that dialog, it calls showFail on the VM it was given.
 */
package app.coin.intro

import androidx.lifecycle.viewModelScope

import app.base.ServerOrderFeature
import app.order.OrderContext
import app.routine.VM

import kotlinx.coroutines.launch

class AllDoneCoinFeature: ServerOrderFeature {
    override fun setData(data: MutableMap<*, *>) {
        // A missing or non-Boolean coin_anim counts as false, and a show_fail value that is not a
        // VM becomes null.
        inAnim = (data["coin_anim"] as? kotlin.Boolean)?:false
        this.data = data["show_fail"] as? VM
    }

    private var inAnim = false

    private var pre :String?= null
    private var data :VM?= null
    override fun getType(): String {
        return "Coin"
    }

    override fun show(): String {
        AllDoneCoinScreen().showDialog()
        pre = "all_done_coin"
        return "all_done_coin"
    }

    override fun onScreenChanged(currentScreen: String) {
        // True when nothing was shown, because pre is null, or when another screen replaced the
        // dialog. The fields are cleared afterwards, so each setData serves one screen change.
        if(pre?.equals(currentScreen) != true) {
            data?.let {
                it.viewModel.viewModelScope.launch {
                    it.viewModel.showFail()
                }
            }
        }
        data = null
        inAnim = false
        pre= null
    }

    override fun canShow(context: OrderContext): Any = inAnim
}
