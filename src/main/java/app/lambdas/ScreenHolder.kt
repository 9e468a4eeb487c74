package app.lambdas

import app.shared.GuideSubscribeBottomConfig
import com.google.gson.reflect.TypeToken as Y9_a_2

/** Fixes the type argument of [Y9.a_2] to [GuideSubscribeBottomConfig]. */
class ScreenHolder : Y9_a_2<GuideSubscribeBottomConfig>()
