package app.sync

import process.api.ProcessPullResponseBody

/** The processes of a pulled page. */
val ProcessPullResponseBody.Data.items get() = syncInfo

/** How many changed processes remain on the server after this page. */
val ProcessPullResponseBody.Data.remaining: Int get() = lastCount
