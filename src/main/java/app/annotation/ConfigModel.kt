package app.annotation

/**
 * Marks a class that remote config JSON is parsed into, so its fields and names are kept.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigModel
