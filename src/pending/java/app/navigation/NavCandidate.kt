/*
 * Orders navigation candidates by a fixed chain of tie-breakers: single-top, then priority, then
 * whether args are present, then args size, then the root flag, and finally index. compareTo only
 * delegates to compareWith, so an ascending sort puts the strongest candidate last.
 */
package app.navigation

import android.os.Bundle

class NavCandidate(
   val destination: Destination,
   val args: Bundle?,
   val isSingleTop: Boolean,
   val priority: Int,
   val isRoot: Boolean,
   val index: Int
) : Comparable<NavCandidate> {
   fun compareWith(other: NavCandidate): Int {
      if (this.isSingleTop && !other.isSingleTop) return 1
      if (!this.isSingleTop && other.isSingleTop) return -1

      val priorityDelta = this.priority - other.priority
      if (priorityDelta > 0) return 1
      if (priorityDelta < 0) return -1

      if (this.args != null && other.args == null) return 1
      if (this.args == null && other.args != null) return -1

      if (this.args != null) {
         val size1 = this.args.size()
         val size2 = other.args?.size() ?: 0
         val sizeCompare = size1.compareTo(size2)
         if (sizeCompare != 0) return sizeCompare
      }

      if (this.isRoot && !other.isRoot) return 1
      if (!this.isRoot && other.isRoot) return -1

      // When every earlier test ties, the index difference decides, for example 3 against 5 gives
      // -2.
      return this.index - other.index
   }

   override operator fun compareTo(other: NavCandidate): Int {
      return compareWith(other)
   }
}
