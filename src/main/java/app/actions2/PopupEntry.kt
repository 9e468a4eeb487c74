/*
 * Decides and shows one of two popups by flavor: the subscription offer on app open (flavor 0) or
 * the promotion popup after a routine is done (any other flavor). onData picks the matching entry
 * out of a map and stores it in data. resolve reports whether that data qualifies, and getTarget
 * shows the dialog and returns its name. setResult clears data, so resolve returns false and
 * getTarget returns null until onData runs again.
 */
package app.actions2

import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import app.dialog.TimingStrategy
import app.promotion.PromotionManager
import app.promotion.PromotionPopupFragment
import habit.model.HabitItemData
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

/**
 * Flavor 0 handles the app-open subscription offer, any other flavor the routine promotion.
 */
class PopupEntry (private val flavor: Int) : TimingStrategy {
    /**
     * Holds an AppOpenData for flavor 0 and a HabitItemData otherwise. onData only stores the type
     * its flavor expects, or null.
     */
    var data: Any? = null


    override fun getTarget():String?{
        when (flavor){
            0 -> {
                val appOpen:AppOpenData? = data as AppOpenData?
                if(appOpen!=null && appOpen.style!=null) {
                    val style = appOpen.style
                    // Only the enum names of the style and the timing are passed to the dialog as
                    // string arguments.
                    SubscribeInappDialog().show2(
                            bundleOf(
                                "style" to style!!.name,
                                "timing" to appOpen.timing.name
                            )
                        )
                    return "SubscribeInapp"
                }
                else return null
            }

            else -> {
                val habit = data as HabitItemData?
                if(habit != null) {
                    PromotionPopupFragment().also {
                        // The promotion popup gets the fixed scene RoutineDone and the habit's ID
                        // as taskId.
                        it.show2(bundleOf("scene" to "RoutineDone","taskId" to habit.habit.habitID))
                    }
                    return "PromotionPopup"
                }
                return null
            }
        }
    }
    override fun getId(): String{if(flavor==0) return "subscribe"
        return "Promotion"
    }
    /**
     * Drops the pending data once the target has been handled.
     */
    override fun setResult(result: String?) {
        data = null
    }

    override suspend fun resolve(): Any? {
        when (flavor){
            0 -> {
                val appOpen:AppOpenData? = data as AppOpenData?

                return if(appOpen!=null && appOpen.promotionStyle==null && appOpen.style!=null) true else false
            }

            else -> {
                val habit:HabitItemData? = data as HabitItemData?
                var checkValid = false
                // PromotionManager decides validity for this habit's ID. With no habit the result
                // stays false.
                if(habit!=null)  checkValid = PromotionManager.isValid(habit.habit.habitID)
                return checkValid
            }
        }
    }
    override fun onData(data: Map<String,Any?>){
        when(flavor){
            0 -> {
                // A missing key or a value of another type stores null, which replaces any earlier
                // data.
                this.data = (data["AppOpen"] as? AppOpenData)
            }
            else -> {
                this.data = (data["habitData"] as? HabitItemData)
            }
        }
    }

}
