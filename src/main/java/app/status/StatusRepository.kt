package app.status

/**
 * Not in the first commit: only ServiceFactory's default branch names it
 * (`MutableLiveData(StatusRepository.currentState())`), and no first-commit code builds that
 * branch or says what the status is; none is known, so the live data starts empty.
 */
object StatusRepository {
    fun currentState(): Any? = null
}
