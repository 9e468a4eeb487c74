/*
 * Declares the Retrofit endpoints for syncing challenges, focus timers, items, habits, moods,
 * reflections and account actions. Every method is a suspend function that returns HttpResult
 * around a typed response, so each call awaits one HTTP exchange. Most POST methods take a
 * ready-made RequestBody, which leaves serialization and content type to the caller, while the GET
 * methods build their requests from query parameters. Many resources come as a pull/push pair
 * under one path prefix, and several exist both in a plain form and under api/weaknet, each with
 * its own response type.
 */
package app.sync.api

import app.habit2.ChallengeBadgeAwardedResponseBody as ChallengeBadgeAwardedResponse
import app.habit2.ChallengeBadgePullResponseBody as ChallengeBadgePullResponse
import app.habit2.ChallengeBadgePushResponseBody as ChallengeBadgePushResponse
import app.habit2.ChallengeParticipantResponseBody as ChallengeParticipantResponse
import app.habit2.ChallengePullResponseBody as ChallengePullResponse
import app.habit2.ChallengePushResponseBody as ChallengePushResponse
import app.habit2.HabitPullBody
import app.habit2.HabitPullRequestBody
import app.habit2.HabitPushResponseBody
import app.habit2.HabitRecordPullBody
import app.habit2.HabitRecordPullRequestBody
import app.habit2.ItemDataBody
import app.habit2.RecordPushResponseBody
import app.habit2.TagResponseBody
import app.habit2.TagSyncData
import app.reflection.ReflectionActionResponseData
import app.reflection.ReflectionPullData
import app.timer.sync.TimerPullResponse
import app.timer.sync.TimerPushResponse
import app.timer.sync.TimerTagPullResponseBody as TimerTagPullResponse
import app.timer.sync.TimerTagPushResponse
import mood3.MoodPullData
import mood3.MoodPushResponse
import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SyncApi {


    /**
     * The caller's body is sent as-is, and the reply is decoded into ChallengePullResponseBody,
     * imported under a shorter alias.
     */
    @POST("api/challenge/pull")
    suspend fun pullChallenges(
        @Body body: RequestBody,
    ): HttpResult<ChallengePullResponse>

    /**
     * This is the push counterpart of pullChallenges, and the reply is read as
     * ChallengePushResponseBody.
     */
    @POST("api/challenge/push")
    suspend fun pushChallenges(
        @Body body: RequestBody,
    ): HttpResult<ChallengePushResponse>

    /**
     * Badge sync repeats the challenge pull/push shape on the badge sub-path.
     */
    @POST("api/challenge/badge/pull")
    suspend fun pullChallengeBadges(
        @Body body: RequestBody,
    ): HttpResult<ChallengeBadgePullResponse>

    @POST("api/challenge/badge/push")
    suspend fun pushChallengeBadges(
        @Body body: RequestBody,
    ): HttpResult<ChallengeBadgePushResponse>

    /**
     * Retrofit repeats a List query parameter for each element. Ids [a, b] with limit 20 become
     * challenge_id=a&challenge_id=b&limit=20.
     */
    @GET("api/challenge/participant")
    suspend fun getParticipants(
        @Query("challenge_id") challengeIds: List<String>,
        @Query("limit") limit: Int,
    ): HttpResult<ChallengeParticipantResponse>

    /**
     * It takes one challenge id but many badge ids, and each badge id becomes its own badge_id
     * parameter.
     */
    @GET("api/challenge/badge/awarded")
    suspend fun getAwardedBadges(
        @Query("challenge_id") challengeId: String,
        @Query("badge_id") badgeIds: List<String>,
        @Query("limit") limit: Int,
    ): HttpResult<ChallengeBadgeAwardedResponse>

    // ---- Timer (Weaknet format) ----

    @POST("api/weaknet/focus/pull")
    suspend fun pullFocus(@Body body: RequestBody): HttpResult<TimerPullResponse>

    /**
     * The caller supplies the encoded focus data and gets TimerPushResponse back.
     */
    @POST("api/weaknet/focus/push")
    suspend fun pushFocus(@Body body: RequestBody): HttpResult<TimerPushResponse>

    // ---- Timer Tag (Weaknet format) ----

    @POST("api/weaknet/focus_tag/pull")
    suspend fun pullFocusTags(@Body body: RequestBody): HttpResult<TimerTagPullResponse>

    /**
     * This pairs with pullFocusTags on the focus_tag path, with a separate push response type.
     */
    @POST("api/weaknet/focus_tag/push")
    suspend fun pushFocusTags(@Body body: RequestBody): HttpResult<TimerTagPushResponse>


    // ---- Item (Weaknet format) ----

    @GET("api/item")
    suspend fun getItems(): HttpResult<ItemDataBody>

    /**
     * The reply is typed Any, so no response model is bound and only the HttpResult itself carries
     * meaning for callers.
     */
    @POST("api/item")
    suspend fun pushItems(@Body body: RequestBody): HttpResult<Any>


    // ---- Habit (last sync) ----

    @GET("api/habit/last_sync")
    suspend fun getHabitLastSync(
        @Query("last_sync") lastSync: Long,
        @Query("exist_field") fields: List<String>?,
    ): HttpResult<HabitPullRequestBody>

    /**
     * This is the plain habit push, distinct from pushWeaknetHabits, and its reply is also typed
     * Any.
     */
    @POST("api/habit/push")
    suspend fun pushHabits(@Body body: RequestBody): HttpResult<Any>

    /**
     * A null fields list makes Retrofit leave out exist_field entirely, and lastSync goes out as a
     * plain number.
     */
    @GET("api/habit/habit_record/last_sync")
    suspend fun getHabitRecordLastSync(
        @Query("last_sync") lastSync: Long,
        @Query("exist_field") fields: List<String>?,
    ): HttpResult<HabitRecordPullRequestBody>


    // ---- Habit (Weaknet format) ----

    @POST("api/weaknet/habit/pull")
    suspend fun pullHabits(@Body body: RequestBody): HttpResult<HabitPullBody>

    /**
     * Its path and response type differ from pushHabits, so the two are not interchangeable.
     */
    @POST("api/weaknet/habit/push")
    suspend fun pushWeaknetHabits(@Body body: RequestBody): HttpResult<HabitPushResponseBody>


    // ---- Habit Tag (Weaknet format) ----

    @POST("api/weaknet/habit_tag/pull")
    suspend fun pullHabitTags(@Body body: RequestBody): HttpResult<TagSyncData>

    /**
     * The reply is read as TagResponseBody, while the pull side returns TagSyncData.
     */
    @POST("api/weaknet/habit_tag/push")
    suspend fun pushHabitTags(@Body body: RequestBody): HttpResult<TagResponseBody>


    // ---- Habit Record (Weaknet format) ----

    @POST("api/weaknet/habit_record/pull")
    suspend fun pullHabitRecords(@Body body: RequestBody): HttpResult<HabitRecordPullBody>

    /**
     * This pairs with pullHabitRecords and returns RecordPushResponseBody.
     */
    @POST("api/weaknet/habit_record/push")
    suspend fun pushHabitRecords(@Body body: RequestBody): HttpResult<RecordPushResponseBody>


    // ---- Mood ----

    @POST("api/mood/push")
    suspend fun pushMood(@Body body: RequestBody): HttpResult<Any>


    // ---- Mood (Weaknet format) ----

    @POST("api/weaknet/mood/push")
    suspend fun pushMoods(@Body body: RequestBody): HttpResult<MoodPushResponse>

    /**
     * The Weaknet mood pull returns MoodPullData, while the matching push uses a separate response
     * type.
     */
    @POST("api/weaknet/mood/pull")
    suspend fun pullMoods(@Body body: RequestBody): HttpResult<MoodPullData>


    // ---- Reflection ----

    @POST("api/reflection/push")
    suspend fun pushReflection(@Body body: RequestBody): HttpResult<Any>


    // ---- Reflection (Weaknet format) ----

    @POST("api/weaknet/reflection/pull")
    suspend fun pullReflections(@Body body: RequestBody): HttpResult<ReflectionPullData>

    /**
     * Reflection push replies with ReflectionActionResponseData rather than the untyped Any of
     * pushReflection.
     */
    @POST("api/weaknet/reflection/push")
    suspend fun pushReflections(@Body body: RequestBody): HttpResult<ReflectionActionResponseData>


    // ---- Account ----

    @POST("api/account/migrate")
    suspend fun migrateAccount(@Body body: RequestBody): HttpResult<Any>

    /**
     * It takes no parameters, so the POST goes out without a request body.
     */
    @POST("api/account/token/unbind")
    suspend fun unbindToken(): HttpResult<Any>

    /**
     * The language travels inside the caller-built body, not as a query parameter.
     */
    @POST("api/account/language")
    suspend fun updateLanguage(@Body body: RequestBody): HttpResult<Any>
}
