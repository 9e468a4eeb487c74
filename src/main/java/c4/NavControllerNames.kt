@file:Suppress("ClassName")

package c4

import androidx.navigation.NavController

// R8 name of navigation's controller.

/** NavController (R8 `B_2`): the extend guide's screens and the profile actions navigate with it. */
typealias B_2 = NavController
