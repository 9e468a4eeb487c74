package app.tasks

import kotlinx.coroutines.flow.MutableSharedFlow
import query.QueryParams

/** Loads a detail page: [requests] are the queries asked, [results] what was loaded for them. */
class DetailLoader(private val load: (Long) -> Any?) {
    val requests = MutableSharedFlow<QueryParams>(replay = 1)
    val results = MutableSharedFlow<Any?>(replay = 1)

    companion object {
        fun loadById(loader: DetailLoader, id: Long): Any? = loader.load(id)
        fun loadDefault(loader: DetailLoader): Any? = loader.load(0L)
    }
}
