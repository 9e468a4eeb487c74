/*
 * Empty class whose constructor takes a nullable DefaultConstructorMarker and ignores it.
 */
package app.reflect

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker(marker: DefaultConstructorMarker?) {
}
