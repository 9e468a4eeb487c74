package reflect

/** Gson's TypeToken (subclassed to keep a generic type at run time). */
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
