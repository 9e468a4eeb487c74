package app.abtest

import app.guide.GuideVariant
import app.routine.misc.SubtitleHelper

/** The onboarding guide variant of this user, as remote config assigns it. */
fun currentGuideVariant(): GuideVariant = SubtitleHelper.fbRemoteGuideType()
