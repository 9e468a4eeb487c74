package guide

/** The guide's selling-point pages. */
enum class SellingPoint { Planner, Routine, Rating, SlotMachine }

/** The selling points by the names the guide pages use. */
object SellingPoints {
    val planner = SellingPoint.Planner
    val routine = SellingPoint.Routine
    val rating = SellingPoint.Rating
    val slotMachine = SellingPoint.SlotMachine
}
