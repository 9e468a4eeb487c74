/*
 * Each function emits a page number into ProfileCursorHost's states; prefetchAmount also clears
 * four dependent selections, prefetchAmountText keeps them, and prefetchGoal sets only
 * heigtsautState.
 */
package app.dispatch

suspend fun ProfileCursorHost.prefetchAmount(pageNumber: Int) {
    animalState.emit(pageNumber)
    locationState.emit(getLocationName())
    // Clear the dependent selections after the page changes
    hairCutState.emit(null)
    statusState.emit(null)
    ticketState.emit(null)
    heigtsautState.emit(null)
}

/**
 * Same as prefetchAmount without clearing the other four selections.
 */
suspend fun ProfileCursorHost.prefetchAmountText(pageNumber: Int) {
    animalState.emit(pageNumber)
    locationState.emit(getLocationName())
}

suspend fun ProfileCursorHost.prefetchGoal(pageNumber: Int) {
    heigtsautState.emit(pageNumber)
}
