@file:Suppress("ClassName")

package H0

/** A graphics object that calendar.StyledText gets (ContentLambda case 16); no member of it is called there. */
class D_2
