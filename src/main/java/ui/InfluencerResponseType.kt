/*
 * Subclassing TypeToken records InfluencerResponse as a type Gson can read.
 */
package ui

import com.google.gson.reflect.TypeToken

class InfluencerResponseType : TypeToken<InfluencerResponse>()
