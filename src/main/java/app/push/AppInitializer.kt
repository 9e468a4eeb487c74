/*
 * Maps an integer index, fixed at construction, to one value built each time invoke runs. The
 * values include two Room databases, a network client, an OkHttp client with interceptors, the
 * shared Gson, onboarding page lists and small counters. Some indices exist only for a side
 * effect: they write a Crashlytics log line and return Unit. Many indices return Unit, and one
 * returns null. The class keeps no state besides the index, so any caching has to happen in
 * whoever holds the instance.
 */
package app.push

import app.abtest.currentGuideVariant
import app.alarm.vip.ConfigObserver
import app.context.AppContext
import app.core.GsonHolder
import app.fade.*
import app.fade.Label
import app.util.OffsetValue
import app.guide.GuideVariant
import app.http.ExceptionInterceptor
import app.util3.Logger2 as DebugLogger
import app.network2.GdprInterceptor
import app.network2.JsonRequestInterceptor
import app.network2.NetworkClient
import life.enerjoy.alarm.notifaction.db.NotificationDataBase
import life.enerjoy.push.db.PushDataBase
import okhttp3.OkHttpClient
import androidx.room.Room

// Each index selects one lazily produced value.
class AppInitializer(val index: Int) : Function0<Any?> {
  /**
   * Every call runs its branch again, so for indices 0, 1, 13 and 17 a second call builds a second
   * database, network client or HTTP client. Any index not listed, including negative ones and
   * those above 28, falls to the final else branch.
   */
  override fun invoke(): Any? {
      return when (index) {
          0 -> {
              // The file "notification_sdk.db" is a separate database file from the
              // "notification.db" opened for index 17.
              val builder = Room.databaseBuilder(AppContext.getMainContext(), PushDataBase::class.java, "notification_sdk.db")
              // Without this, Room throws when a query runs on the main thread, so callers that
              // query from the UI thread rely on it.
              builder.allowMainThreadQueries()
              builder.build() as PushDataBase
          }
          1 -> {
              NetworkClient()
          }
          2 -> Unit
          3 -> Unit
          4 -> {
              val choices = listOf<Label>(WelcomeChoice.WELCOME).toTypedArray()
              // The spread copies the single WELCOME label into a new mutable ArrayList.
              arrayListOf(*choices)
          }
          5 -> {
              // INTRO and FLOWER always head the list, whatever the variant. The variant's pages
              // are appended after them below.
              val statementGroups = arrayListOf<Label>(IntroChoice.INTRO, FlowerChoice.FLOWER)
              // Page order depends on the guide variant's ordinal.
              val variantGroups: ArrayList<Label> = when (currentGuideVariant().ordinal) {
                  // This gives the shortest flow: five pages in total, with the relate pages in
                  // first, third, second order.
                  1 -> arrayListOf(
                      RelateChoice.RELATE_FIRST,
                      RelateChoice.RELATE_THIRD,
                      RelateChoice.RELATE_SECOND
                  )
                  // Ordinals 2 to 4 share these nine pages.
                  2, 3, 4 -> {
                      val groups = arrayListOf<Label>(
                          RelateChoice.RELATE_FIRST,
                          RelateChoice.RELATE_THIRD,
                          RelateChoice.RELATE_SECOND,
                          FingerprintChoice.FINGERPRINT,
                          TripleChoice.TRIPLE_BEST_CHOICE,
                          TripleChoice.TRIPLE_HABITS_CHOICE,
                          TripleChoice.TRIPLE_ORGANIZE_CHOICE,
                          GraphGoodDayChoice.GRAPH_GOOD_DAY,
                          ChickenQuestionChoice.CHICKEN_QUESTION
                      )
                      // currentGuideVariant() is read a second time here. The five question and
                      // report pages are dropped only for this one variant, which leaves the three
                      // relate pages plus FINGERPRINT, six pages in total.
                      if (currentGuideVariant() == GuideVariant.RetentionNo3Question) {
                          // ArrayList.remove drops the first equal element. Each label appears
                          // once in this list, so every call removes exactly one page.
                          groups.remove(TripleChoice.TRIPLE_BEST_CHOICE)
                          groups.remove(TripleChoice.TRIPLE_HABITS_CHOICE)
                          groups.remove(TripleChoice.TRIPLE_ORGANIZE_CHOICE)
                          groups.remove(GraphGoodDayChoice.GRAPH_GOOD_DAY)
                          groups.remove(ChickenQuestionChoice.CHICKEN_QUESTION)
                      }
                      groups
                  }
                  // This list of 28 pages matches the else list entry for entry, so ordinal 5 and
                  // the default both give 30 pages after the two leading ones.
                  5 -> arrayListOf(
                      RelateChoice.RELATE_FIRST,
                      RelateChoice.RELATE_THIRD,
                      RelateChoice.RELATE_SECOND,
                      InfluencerInputChoice.INFLUENCER_INPUT,
                      MotivationChoice.BECOME_ORGANIZED,
                      MotivationChoice.DISTRACT,
                      MotivationChoice.BETTER_LIFE,
                      InfluencerSuccessChoice.INFLUENCER_SUCCESS,
                      MotivationChoice.SUPPORT_SYSTEM,
                      MotivationChoice.MOTIVATE,
                      CircleReportChoice.CIRCLE_REPORT,
                      MotivationChoice.PROCRASTINATE,
                      MotivationChoice.ENERGY,
                      MotivationChoice.GET_UP_TIME,
                      MotivationChoice.LIFESTYLE,
                      CreatingReportChoice.CREATING_REPORT,
                      FocusChoice.FOCUS_FIRST,
                      FocusChoice.FOCUS_THIRD,
                      FocusChoice.FOCUS_FOURTH,
                      FocusChoice.FOCUS_SECOND,
                      AdmireChoice.ADMIRE,
                      BeforeAndAfterChoice.BEFORE_AND_AFTER,
                      BehaviorScienceChoice.BEHAVIOR_SCIENCE,
                      TripleChoice.TRIPLE_BEST_CHOICE,
                      TripleChoice.TRIPLE_HABITS_CHOICE,
                      TripleChoice.TRIPLE_ORGANIZE_CHOICE,
                      GraphGoodDayChoice.GRAPH_GOOD_DAY,
                      ChickenQuestionChoice.CHICKEN_QUESTION
                  )
                  // Unlike the ordinal-5 list, this one inserts RELATE_FOURTH before RELATE_SECOND
                  // and replaces the three TripleChoice pages with the three ToolChoice pages.
                  // That makes 29 pages here, 31 in total.
                  6 -> arrayListOf(
                      RelateChoice.RELATE_FIRST,
                      RelateChoice.RELATE_THIRD,
                      RelateChoice.RELATE_FOURTH,
                      RelateChoice.RELATE_SECOND,
                      InfluencerInputChoice.INFLUENCER_INPUT,
                      MotivationChoice.BECOME_ORGANIZED,
                      MotivationChoice.DISTRACT,
                      MotivationChoice.BETTER_LIFE,
                      InfluencerSuccessChoice.INFLUENCER_SUCCESS,
                      MotivationChoice.SUPPORT_SYSTEM,
                      MotivationChoice.MOTIVATE,
                      CircleReportChoice.CIRCLE_REPORT,
                      MotivationChoice.PROCRASTINATE,
                      MotivationChoice.ENERGY,
                      MotivationChoice.GET_UP_TIME,
                      MotivationChoice.LIFESTYLE,
                      CreatingReportChoice.CREATING_REPORT,
                      FocusChoice.FOCUS_FIRST,
                      FocusChoice.FOCUS_THIRD,
                      FocusChoice.FOCUS_FOURTH,
                      FocusChoice.FOCUS_SECOND,
                      AdmireChoice.ADMIRE,
                      BeforeAndAfterChoice.BEFORE_AND_AFTER,
                      BehaviorScienceChoice.BEHAVIOR_SCIENCE,
                      ToolChoice.PLANNER,
                      ToolChoice.ROUTINE,
                      ToolChoice.RATING,
                      GraphGoodDayChoice.GRAPH_GOOD_DAY,
                      ChickenQuestionChoice.CHICKEN_QUESTION
                  )
                  else -> arrayListOf(
                      RelateChoice.RELATE_FIRST,
                      RelateChoice.RELATE_THIRD,
                      RelateChoice.RELATE_SECOND,
                      InfluencerInputChoice.INFLUENCER_INPUT,
                      MotivationChoice.BECOME_ORGANIZED,
                      MotivationChoice.DISTRACT,
                      MotivationChoice.BETTER_LIFE,
                      InfluencerSuccessChoice.INFLUENCER_SUCCESS,
                      MotivationChoice.SUPPORT_SYSTEM,
                      MotivationChoice.MOTIVATE,
                      CircleReportChoice.CIRCLE_REPORT,
                      MotivationChoice.PROCRASTINATE,
                      MotivationChoice.ENERGY,
                      MotivationChoice.GET_UP_TIME,
                      MotivationChoice.LIFESTYLE,
                      CreatingReportChoice.CREATING_REPORT,
                      FocusChoice.FOCUS_FIRST,
                      FocusChoice.FOCUS_THIRD,
                      FocusChoice.FOCUS_FOURTH,
                      FocusChoice.FOCUS_SECOND,
                      AdmireChoice.ADMIRE,
                      BeforeAndAfterChoice.BEFORE_AND_AFTER,
                      BehaviorScienceChoice.BEHAVIOR_SCIENCE,
                      TripleChoice.TRIPLE_BEST_CHOICE,
                      TripleChoice.TRIPLE_HABITS_CHOICE,
                      TripleChoice.TRIPLE_ORGANIZE_CHOICE,
                      GraphGoodDayChoice.GRAPH_GOOD_DAY,
                      ChickenQuestionChoice.CHICKEN_QUESTION
                  )
              }
              // For example, ordinal 1 gives [INTRO, FLOWER, RELATE_FIRST, RELATE_THIRD,
              // RELATE_SECOND].
              statementGroups.addAll(variantGroups)
              statementGroups
          }
          6 -> {
              // Resource ids
              listOf(2131953663, 2131953664, 2131953665)
          }
          7 -> Unit
          8 -> {
              GsonHolder.gson
          }
          9 -> Unit
          10 -> Unit
          11 -> Unit
          12 -> Unit
          13 -> {
              // OkHttp runs application interceptors in the order they are added.
              // ExceptionInterceptor is outermost and wraps the GDPR, logging and JSON
              // interceptors, so it sees their responses or exceptions last. Reordering these
              // lines changes what each one sees.
              val okBuilder = OkHttpClient.Builder()
              okBuilder.addInterceptor(ExceptionInterceptor())
              okBuilder.addInterceptor(GdprInterceptor())
              okBuilder.addInterceptor(DebugLogger.interceptor)
              okBuilder.addInterceptor(JsonRequestInterceptor())

              okBuilder.build()
          }
          14 -> Unit
          15 -> Unit
          16 -> {
              val message = "event: " + "guide_first_question_page_viewed"
              // Crashlytics only attaches this line to the next crash report; it does not send an
              // event by itself.
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
              // Each invoke of index 16 adds another log line, because nothing records that it
              // already ran.
              Unit
          }
          17 -> {
              val builder = Room.databaseBuilder(AppContext.getMainContext(),  NotificationDataBase::class.java, "notification.db")
              builder.allowMainThreadQueries()
              // This is a second, independent Room database with its own file. It also allows
              // main-thread queries.
              builder.build() as NotificationDataBase
          }
          18 -> Unit
          19 -> Unit
          20 -> Unit
          21 -> Unit
          22 -> Unit
          23 -> Unit
          24 -> Unit
          // Callers can tell this index apart from the Unit-returning ones by a null check.
          25 -> null
          26 -> {
              // Indices 26 and 27 each build their own OffsetValue starting at 0L, and every call
              // builds a fresh one.
              OffsetValue(0L)
          }
          27 -> {
              OffsetValue(0L)
          }
          28 -> {
              // A new ConfigObserver with argument 0 is made on each call.
              ConfigObserver(0)
          }
          else -> {
              // Every unlisted index logs this same report event, so a mistyped index produces a
              // misleading log line instead of an error.
              val message = "event: " + "guide_report_viewed"
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
              Unit
          }
      }
  }
}
