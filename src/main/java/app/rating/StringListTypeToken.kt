/*
 * A Gson TypeToken for List<String>, passed by canShow when it reads the remote timing list.
 */
package app.rating

import com.google.gson.reflect.TypeToken

class StringListTypeToken: TypeToken<List<String>>()
