package app.navigation

// Names of navigation types as the compiled Compose navigation code uses them (R8 names).

/** The nav controller of a Compose nav host (R8 `B_2`). */
typealias B_2 = androidx.navigation.NavHostController

/** A navigator (R8 `O_2`). */
typealias O_2 = androidx.navigation.Navigator<*>
