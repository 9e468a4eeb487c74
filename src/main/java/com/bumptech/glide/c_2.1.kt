package com.bumptech.glide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import app.context.AppContext
import app.http.ErrorResult
import app.res.AppStrings as Strings
import mood.Mood as LevelType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.compose.compose
import life.enerjoy.alarm.R

@Suppress("FunctionName", "SyntheticAccessor")
abstract class c_2 {
    companion object {
        /**
         * Restart entry (ContentLambda case 20, which nothing constructs) of the tracker screen d, whose body waits
         * in src/pending/java (com/bumptech/glide/c_2.kt) with the classes it needs; until it is back this lays out only [modifier].
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun d(
            modifier: androidx.compose.ui.Modifier,
            route: summary.SummaryState,
            viewModel: config.AppConfig,
            onBack: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            composer.compose { androidx.compose.foundation.layout.Box(modifier) }
        }

        /** The question guide's single-choice question page of [choice] (app.guide.pages.SingleChoicePage), in its compiled call form. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun d(
            modifier: androidx.compose.ui.Modifier?,
            choice: app.fade.Label,
            unused: Any?,
            onNext: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            composer.compose { app.guide.pages.SingleChoicePage(modifier, choice, onNext) }
        }

        @JvmStatic
        fun A(targetStatus: LevelType): Int {
            // A, O, m and p all switch on LevelType ordinals 0 to 4. Adding or reordering a
            // constant must be mirrored in all four, or NoWhenBranchMatchedException is thrown.
            return when (targetStatus.ordinal) {
                0 -> R.drawable.mood_great
                1 -> R.drawable.mood_good
                2 -> R.drawable.mood_okay
                3 -> R.drawable.mood_not_great
                4 -> R.drawable.mood_bad
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun F(activity: Context?, url: String) {
            // A null context does nothing.
            if (activity != null) {
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW").apply {
                        setData(Uri.parse(url))
                    })
                } catch (exception: ActivityNotFoundException) {
                    // When no activity can handle the intent, a toast with duration 0 is shown in
                    // place of the exception.
                    Toast.makeText(activity, Strings.get(2131953769), 0).show()
                    exception.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun L(body: ResponseBody): String {
            // Any read failure yields an empty string, so callers see the same result as for an
            // empty body.
            return try {
                body.string()
            } catch (exception: Exception) {
                val handler: Handler = AppContext.mainHandler
                ""
            }
        }

        @JvmStatic
        fun O(k: LevelType): String {
            // Uses the same ordinal order as A.
            return when (k.ordinal) {
                0 -> Strings.get(R.string.mood_name_great)
                1 -> Strings.get(R.string.mood_name_good)
                2 -> Strings.get(R.string.mood_name_okay)
                3 -> Strings.get(R.string.mood_name_not_great)
                4 -> Strings.get(R.string.mood_name_bad)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun m(k: LevelType): Color {
            // Uses the same ordinal order as A; p gives the matching deeper shade for each level.
            return when (k.ordinal) {
                0 -> Color(255, 243, 162, 255)
                1 -> Color(227, 233, 205, 255)
                2 -> Color(228, 238, 244, 255)
                3 -> Color(217, 214, 251, 255)
                4 -> Color(255, 211, 210, 255)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun p(k: LevelType): Color {
            return when (k.ordinal) {
                0 -> Color(247, 231, 102, 255)
                1 -> Color(214, 222, 184, 255)
                2 -> Color(211, 227, 237, 255)
                3 -> Color(200, 197, 249, 255)
                4 -> Color(252, 191, 189, 255)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun r(call: Call<Any?>, httpResponseBlock: (Any?) -> Unit) {
            // The call runs asynchronously, so httpResponseBlock is invoked from the callback and
            // never from this call.
            call.enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    httpResponseBlock(response.body())
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    httpResponseBlock(ErrorResult(t))
                }
            })
        }
    }
}
