package json

/** Gson's field-name annotation under the name the models import. */
typealias JsonField = com.google.gson.annotations.SerializedName
