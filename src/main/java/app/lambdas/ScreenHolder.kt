package app.lambdas

import app.shared.GuideSubscribeBottomConfig
import com.google.gson.reflect.TypeToken

/** Fixes the type argument of [TypeToken] to [GuideSubscribeBottomConfig]. */
class ScreenHolder : TypeToken<GuideSubscribeBottomConfig>()
