/*
 * Picks a guide variant from a remote config string and opens the feedback web screen with a given
 * title. Both are static companion functions, so neither needs a SubtitleHelper object. The
 * companion also holds a nullable shared slot and five ready-made objects whose kind runs from 0
 * to 4.
 */
package app.routine.misc

import android.content.Context
import android.content.Intent
import app.guide.GuideVariant
import app.util3.LocaleUtils
import config.RemoteConfig
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity


class SubtitleHelper(@JvmField val kind: Int) {
    companion object {

        @Volatile
        @JvmField
        var instance: SubtitleHelper? = null

        /**
         * ZERO to FOUR are five shared objects that differ only in kind, which runs from 0 to 4.
         */
        @JvmField
        val ZERO = SubtitleHelper(0)

        @JvmField
        val ONE = SubtitleHelper(1)

        @JvmField
        val TWO = SubtitleHelper(2)

        @JvmField
        val THREE = SubtitleHelper(3)

        @JvmField
        val FOUR = SubtitleHelper(4)


        @JvmStatic
        fun fbRemoteGuideType(): GuideVariant {
            // Localized languages always get Default, and the remote value is not read for them at
            // all.
            if (LocaleUtils.isLocalizedLanguage) return GuideVariant.Default

            val remoteType =
                RemoteConfig.getString("issue-8p0jqn6dr", "type", "Default")

            // Each check is an exact, case-sensitive string match, so "shield" or "default" would
            // not match; note that Guide2024 maps to NewYear.
            if (remoteType == "Shield") return GuideVariant.Shield
            if (remoteType == "Default+Todo") return GuideVariant.DefaultTodo
            if (remoteType == "Retention-No3Question") {
                return GuideVariant.RetentionNo3Question
            }
            if (remoteType == "Retention-default") {
                return GuideVariant.RetentionDefault
            }
            if (remoteType == "Retention-3Chicken") {
                return GuideVariant.Retention3Chicken
            }
            if (remoteType == "Guide2024") return GuideVariant.NewYear
            if (remoteType == "Default") return GuideVariant.Default

            // Any string not matched above, including an empty one, lands on DefaultTodo rather
            // than Default.
            return GuideVariant.DefaultTodo
        }

        @JvmStatic
        fun toFeedbackWebActivity(context: Context, title: String) {
            // The title is passed under the key EXTRA_TITLE, and the flag is added before
            // startActivity so that it applies to this launch.
            val intent =
                Intent(
                        context,
                        FeedbackWebActivity::class.java
                    )
                    .putExtra("EXTRA_TITLE", title)

            intent.addFlags(268435456)
            context.startActivity(intent)
        }
    }
}
