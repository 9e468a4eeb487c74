package app.redeem

import app.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
