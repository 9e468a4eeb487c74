package app.network

import app.billing.callback.ApiServiceFactory
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A request body holding the given JSON text, sent as the API's JSON media type. */
fun RequestBody.Companion.jsonBody(json: String): RequestBody = json.toRequestBody(ApiServiceFactory.jsonMediaType())
