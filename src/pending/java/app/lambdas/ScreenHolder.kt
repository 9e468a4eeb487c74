package app.lambdas

import app.shared.GuideSubscribeBottomConfig

/** Fixes the type argument of [Y9.a_2] to [GuideSubscribeBottomConfig]. */
class ScreenHolder : Y9.a_2<GuideSubscribeBottomConfig>()
