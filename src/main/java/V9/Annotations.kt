package V9

/** Gson's field-name annotation under the names the models import (R8 short name and readable name). */
typealias b = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
