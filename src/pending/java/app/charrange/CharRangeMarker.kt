/*
 * Declares an empty class whose constructor ignores its nullable DefaultConstructorMarker.
 */
package app.charrange

import kotlin.jvm.internal.DefaultConstructorMarker

class CharRangeMarker(marker: DefaultConstructorMarker?)
