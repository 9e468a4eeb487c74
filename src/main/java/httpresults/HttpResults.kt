package httpresults

import retrofit2.Response

/** A failed HTTP call with its response (status and error body). */
class HttpErrorResult(val response: Response<*>)

/** An HTTP call's body as received (a ResponseBody, or a parsed value). */
class HttpRawResult(val body: Any?)
