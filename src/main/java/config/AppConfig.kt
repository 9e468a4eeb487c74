package config

/** A configuration object the compiled restart lambdas pass on (ContentLambda 20, 26); no member of it is called there. */
class AppConfig
