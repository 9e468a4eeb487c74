package app.util

import okhttp3.RequestBody

/** This JSON as a request body (the bag's createRequestBody, called on the string). */
fun String.createRequestBody(): RequestBody = RequestBody.createRequestBody(this)
