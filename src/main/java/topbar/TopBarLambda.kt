package topbar

/** The account settings title bar's title visibility by first visible index (kind 3): the page has no list, so its title shows. */
typealias TopBarLambda = R.h_2
