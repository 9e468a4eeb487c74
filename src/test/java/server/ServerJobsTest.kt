package server

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.AccountManager
import life.enerjoy.alarm.app.AlarmApplication
import app.auth.LoginViewModel
import app.content.ContentFetcher
import app.progress2.DrinkDataManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalSettings
import app.alarm.edit.GoalType
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import change.GoalChange
import java.time.LocalDate
import remoteconfig.RemoteConfigReader
import remoteconfig.RemoteConfigManager
import app.coroutine3.ProfileViewModel
import app.coroutine3.ProfileFetchCoroutine
import app.habit3.HabitRoutineRepository
import app.mood.RalvoRaStore
import pomodoro.ui.TimerStore
import app.sync.HabitSyncManager
import app.sync.countActions
import app.alarm.vip.AlarmVipManager
import app.user.UserProfile
import app.util3.DateUtils
import app.ui.callbacks.ReflectionCache
import app.ui.callbacks.ReflectionViewModel
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.routine.data.configs.Rule
import life.enerjoy.alarm.routine.data.configs.TextContent
import life.enerjoy.alarm.main.library.reflection.db.ReflectionDataBase
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.LiveData
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The jobs that talk to the app's server (login, profile, sync, config), driven through the
 * app's own managers against the local server (stubs/server) at the port config.yaml names.
 */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<AlarmApplication>()
        // A background crash ends the JVM through the app's CrashHandler: keep its trace first.
        val crash = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            java.io.File("target/server-test-crash.txt").writeText(t.name + ": " + e.stackTraceToString())
            crash?.uncaughtException(t, e)
        }
        // The app's objects (and their sessions) live on between the tests of this class; so does the server's state.
        LocalServer.start()
        LocalServer.received.clear()
        idle() // the ConfigProvider's config read (base URLs, keys) runs on the main looper
        // Under Robolectric the provider's posted read has not run here: read it as the provider does.
        if (RemoteConfigManager.configCache == null) RemoteConfigManager.refreshConfig()
    }

    @After
    fun tearDown() {
        awaitSyncIdle() // a sync a test started ends against the server, not in the next test
        LocalServer.stop()
    }

    private fun awaitSyncIdle() = await("the sync to end") { !HabitSyncManager.pullLock.get() && !HabitSyncManager.syncLock.get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (background work runs on its own threads meanwhile). */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (sync locks: pull ${HabitSyncManager.pullLock.get()}, push ${HabitSyncManager.syncLock.get()}); server got ${LocalServer.received.distinctBy { it.toString() }}" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun anonymousLogin(): Users.User {
        AccountManager.ensureAnonymousLogin()
        await("anonymous token") { AccountManager.anonymitySessionToken.isNotEmpty() }
        return Users.byToken(AccountManager.getToken())!!
    }

    /**
     * Stores a test's data with the push lock held, so that no push its storing starts (by the signed-in push
     * when the account counted as migrated before it had data) takes the data before the anonymous upload.
     */
    private fun storeWithoutPush(store: () -> Unit) {
        await("the push lock") { !HabitSyncManager.pullLock.get() && HabitSyncManager.syncLock.compareAndSet(false, true) }
        try {
            store()
        } finally {
            HabitSyncManager.syncLock.set(false)
        }
    }

    /** Runs [block] in an anonymous session; an account an earlier test signed in is set aside meanwhile. */
    private fun anonymously(block: () -> Unit) {
        val prefs = AccountManager.getPrefs()
        val login = listOf(prefs.getString("userId", ""), prefs.getString("thirdPartyId", ""), prefs.getString("sessionToken", "")).map { it ?: "" }
        val type = prefs.getInt("accountType", -1)
        AccountManager.saveLogin(-1, "", "", "")
        try {
            anonymousLogin()
            block()
        } finally {
            awaitSyncIdle()
            AccountManager.saveLogin(type, login[0], login[1], login[2])
        }
    }

    /** The anonymous login posts the device's ids and keeps the session the server made. */
    @Test
    fun anonymousLoginKeepsTheServersSession() {
        AccountManager.saveAnonymousLogin("", "") // as on a fresh install: no session yet
        AccountManager.ensureAnonymousLogin()
        await("anonymous token") { AccountManager.anonymitySessionToken.isNotEmpty() }

        val sent = LocalServer.received("bp/user/login", "POST").last().jsonObject()
        val user = Users.byToken(AccountManager.getToken())!!
        assertEquals(user.uid, AccountManager.getCurrentUid())
        assertTrue(user.logins.contains("anonymous:" + sent.getAsJsonObject("anonymity").get("local_uid").asString))
        assertEquals(AccountManager.getPreferences().getInt("KEY_USER_ID_SEGMENT_ID", -1).toString(), sent.get("segment_id").asString)

        // With a session stored, no second login is made.
        val logins = LocalServer.received("bp/user/login").size
        AccountManager.ensureAnonymousLogin()
        Thread.sleep(200)
        assertEquals(logins, LocalServer.received("bp/user/login").size)
    }

    /** The name the app put on the account comes back in the profile fetch and is shown. */
    @Test
    fun profileFetchShowsTheAccountsName() {
        val user = anonymousLogin()
        runBlocking { network.JsonPoster.postJson("Ann", "") }
        assertEquals("Ann", user.profile["name"]?.asString)

        val viewModel = ProfileViewModel()
        runBlocking { ProfileFetchCoroutine(viewModel) }
        assertTrue(LocalServer.received("api/account/me", "GET").single().encrypted)
        assertEquals("Ann", viewModel.userName.value)
        assertEquals("Ann", UserProfile.username)
        // Each login the view model sees (at most every 30 minutes) fetches the profile again once the last fetch has ended.
        repeat(2) {
            ProfileViewModel.lastUpdateMillis = 0L
            animation.CallbackObserver(viewModel, 2).onChanged(app.session.LoginState.Login)
            await("profile fetch ${it + 2}") { LocalServer.received("api/account/me", "GET").size == it + 2 && !viewModel.isSyncing }
        }

        // A session the server no longer knows: the fetch is refused (401) and the session marked invalid.
        Users.dropToken(AccountManager.getToken())
        val again = ProfileViewModel()
        runBlocking { ProfileFetchCoroutine(again) }
        await("invalid session mark") { AccountManager.getPrefs().getBoolean("invalidSession", false) }
        AccountManager.getPrefs().putBoolean("invalidSession", false)
        AccountManager.saveAnonymousLogin("", "") // the next test logs in afresh
    }

    /** After the local reset of an account change, the habits on the phone reach the account on the next sync. */
    @Test
    fun syncPushesStoredHabits() {
        val user = anonymousLogin()
        runBlocking { HabitSyncManager.performSync() }
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(
            RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Read", "#ffffff", 0, id, 1, false, null, null, 0),
            addTodayRecord = false,
        )
        await("habit push") {
            HabitSyncManager.checkAndSync() // the change reaches the action log off the caller's thread
            SyncService.documents(user.uid, "habit").isNotEmpty()
        }
        val habit = SyncService.documents(user.uid, "habit").single()
        assertEquals(id, habit.get("habit_id").asLong)
        assertEquals("Read", habit.get("name").asString)
    }

    /** A habit added, then edited, through the app's repository reaches the account on the next sync as edited. */
    @Test
    fun syncPushesHabitEdits() {
        val user = anonymousLogin()
        runBlocking { app.sync.uploadLocalData() } // the first push's copy of the stored habits is made
        val id = System.currentTimeMillis()
        val habit = RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Walk", "#ffffff", 0, id, 1, false, null, null, 0)
        HabitRoutineRepository.addHabit(habit, addTodayRecord = false)
        HabitRoutineRepository.updateHabitTagInternal(habit.copy(tag = "Morning"))
        await("habit edit push") {
            HabitSyncManager.checkAndSync()
            SyncService.documents(user.uid, "habit").any { it.get("habit_id").asLong == id && it.get("habit_tag")?.asString == "Morning" }
        }
        // The push (on the sync's IO thread) ends done. (A progress posted as an earlier test ended never reached the
        // main looper, which Robolectric resets between tests, and LiveData posts nothing more while one is pending:
        // deliver it first.)
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        if (pending.get(HabitSyncManager.progress) !== notSet) {
            (LiveData::class.java.getDeclaredField("mPostValueRunnable").apply { isAccessible = true }.get(HabitSyncManager.progress) as Runnable).run()
        }
        HabitSyncManager.progress.value = null
        await("push ends done") {
            HabitSyncManager.checkAndSync()
            HabitSyncManager.progress.value?.done == true
        }
    }

    /**
     * A habit edit logged without an immediate sync (needRefresh false) reaches the account through
     * the one sync posted 6 s after the last change, with nothing else starting a sync.
     */
    @Test
    fun habitEditIsPushedSixSecondsAfterTheLastChange() {
        val user = anonymousLogin()
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Hike", "#ffffff", 0, id, 1, false, null, null, 0), addTodayRecord = false)
        await("first push") {
            HabitSyncManager.checkAndSync()
            SyncService.documents(user.uid, "habit").any { it.get("habit_id").asLong == id }
        }
        val log = HabitSyncManager.getActionCallBack()
        await("push done") { log.countActions() == 0 }
        Thread.sleep(1500) // the push releases its lock after clearing the log; a pull retry left by an earlier test (1 s) passes

        HabitRoutineRepository.updateHabitTagInternal(HabitRoutineRepository.getHabitById(id)!!.copy(tag = "Hills"))
        await("edit logged") { log.countActions() > 0 }
        val edited = { SyncService.documents(user.uid, "habit").any { it.get("habit_id").asLong == id && it.get("habit_tag")?.asString == "Hills" } }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        Thread.sleep(500)
        assertFalse(edited())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        await("delayed push", edited)
    }

    /** A habit change the server answers as failed stays in the action log for a later sync. */
    @Test
    fun habitPushTheServerFailedStaysQueued() {
        anonymousLogin()
        val id = System.currentTimeMillis()
        LocalServer.route("api/weaknet/habit/push", "POST") {
            Reply.json(mapOf("data" to mapOf("err_habit" to listOf(id), "version" to emptyList<Any>(), "habit_list" to emptyList<Any>())))
        }
        try {
            HabitRoutineRepository.addHabit(RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Jog", "#ffffff", 0, id, 1, false, null, null, 0), addTodayRecord = false)
            await("habit push") { HabitSyncManager.checkAndSync(); LocalServer.received("api/weaknet/habit/push").any { it.body.contains("\"habit_id\":$id") } }
            awaitSyncIdle()
            assertTrue(HabitSyncManager.getActionCallBack().findLatestAction("$id", "habit") != null)
        } finally {
            LocalServer.unroute("api/weaknet/habit/push", "POST")
        }
    }

    /** An awarded challenge badge reaches the account, and the push stops repeating once the action log is empty. */
    @Test
    fun awardedBadgeIsPushed() {
        val user = anonymousLogin()
        app.challenge.ChallengeBadgeManager.actionDaoCallBack().insertBadge(life.enerjoy.alarm.schedule.db.RoomBadge("b-4242", 0, "c-4242", "b-4242", 5L))
        val log = HabitSyncManager.getActionCallBack()
        await("badge push") {
            HabitSyncManager.checkAndSync()
            SyncService.documents(user.uid, "challenge_badge").any { it.get("challenge_id").asString == "c-4242" } && log.countActions() == 0
        }
    }

    /** A habit deleted in the task manager (HabitListViewModel.deleteTasks) reaches the account as ended. */
    @Test
    fun taskManagerDeleteReachesTheAccount() {
        val user = anonymousLogin()
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Row", "#ffffff", 0, id, 1, false, null, null, 0), addTodayRecord = false)
        await("first push") {
            HabitSyncManager.checkAndSync()
            SyncService.documents(user.uid, "habit").any { it.get("habit_id").asLong == id }
        }
        app.schedule.HabitListViewModel().deleteTasks(listOf(id))
        assertEquals(-1, HabitRoutineRepository.getHabitById(id)!!.endDate)
        await("delete push") {
            HabitSyncManager.checkAndSync()
            SyncService.documents(user.uid, "habit").any { it.get("habit_id").asLong == id && it.get("end_date").asInt == -1 }
        }
    }

    /** Edits saved in the habit editor (title, goal) reach the account on the next sync. */
    @Test
    fun syncPushesHabitEditorEdits() {
        val user = anonymousLogin()
        runBlocking { app.sync.uploadLocalData() }
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Swim", "#ffffff", 0, id, 1, false, null, null, 0), addTodayRecord = false)
        val editor = RoutineEditViewModel()
        editor.launchSaveRoutine(HabitRoutineRepository.getHabitById(id)!!, EditType.Edit, LocalDate.now(), HabitRoutineRepository.getReminderTime(id), true)
        editor.updateTitle("Swim far")
        editor.pendingChanges["goal"] = GoalChange(id, GoalSettings(true, GoalType.Count, GoalCountUnit(unitString = "laps"), 12))
        editor.finishHabit()
        await("habit editor push") {
            HabitSyncManager.checkAndSync()
            SyncService.documents(user.uid, "habit").any { it.get("habit_id").asLong == id && it.get("name")?.asString == "Swim far" && it.get("goal_target")?.asInt == 12 }
        }
    }

    /** A repeat rule changed in the habit editor drops the habit's records; their deletion is pushed stamped in epoch seconds. */
    @Test
    fun habitEditorRepeatChangePushesTheRecordsDeletion() {
        val user = anonymousLogin()
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Yoga", "#ffffff", 0, id, 1, false, null, null, 0), addTodayRecord = false)
        HabitRoutineRepository.database.taskRepository
            .insertRecordId(RoomHabitRecord(id, "custom", DateUtils.getTodayIndex() - 1, 1, "[]", "[]", 480, 30, 0, 0, id, 0, null, 0, 0, null))
        val stored = { SyncService.documents(user.uid, "habit_record").any { it.get("habit_id").asLong == id && it.get("day").asInt == DateUtils.getTodayIndex() - 1 } }
        await("record push") { HabitSyncManager.checkAndSync(); stored() }
        val editor = RoutineEditViewModel()
        editor.launchSaveRoutine(HabitRoutineRepository.getHabitById(id)!!, EditType.Edit, LocalDate.now(), HabitRoutineRepository.getReminderTime(id), true)
        editor.repeatRuleState.value = alarm.schedule.repeat.RepeatConfig(unit = 1, interval = 2)
        RoutineEditViewModel.refresh(editor)
        val before = System.currentTimeMillis() / 1000
        editor.finishHabit()
        val sent = {
            LocalServer.received.filter { it.body.contains("\"habit_id\":$id") }
                .flatMap { Regex("\"deleted_at\":(-?\\d+)").findAll(it.body).map { m -> m.groupValues[1].toLong() }.toList() }
        }
        await("record delete push") { HabitSyncManager.checkAndSync(); sent().isNotEmpty() }
        assertTrue("deleted_at sent: ${sent()}", sent().all { it in before..System.currentTimeMillis() / 1000 })
    }

    /**
     * An anonymous user's stored habit with all its records, mood and reflection are queued (uploadLocalData) and sent to the
     * anonymous upload endpoints (HabitSyncJob) once online; the data then counts as migrated.
     */
    @Test
    fun anonymousUploadSendsStoredData() = anonymously {
        val id = System.currentTimeMillis()
        storeWithoutPush {
            runBlocking { HabitSyncManager.performSync() } // action.db emptied, the stored data not yet queued
            HabitRoutineRepository.addHabit(
                RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Knit", "#ffffff", 0, id, 1, false, null, null, 0),
                addTodayRecord = false,
            )
            // a day skipped yesterday goes up with the habit
            HabitRoutineRepository.database.getTaskDao()
                .insertRecordId(RoomHabitRecord(id, "custom", DateUtils.getTodayIndex() - 1, 2, "[]", "[]", 480, 30, 0, 0, id, 0, null, 0, 0, null))
            RalvoRaStore.addRecord(RalvoRa("mood-$id", "happy", "sunny", "calm", "walk", DateUtils.getTodayIndex(), 600), "HomePage")
            ReflectionViewModel(TextContent(false, "", "", "Evening", listOf(Rule("How was today?", "Input", "")), "", ""), "evening-$id")
                .apply { updateAnswer("Calm") }.saveAnswers()
            HabitSyncManager.getSettings().putBoolean("anonymous_migrated", false)
        }

        fun sent(path: String, text: String) = LocalServer.received(path, "POST").any { it.body.contains(text) }
        await("anonymous upload") {
            HabitSyncManager.startSyncIfNeeded() // as the connectivity receiver does once online
            sent("api/habit/push", "\"habit_id\":$id") && sent("api/habit/push", "\"habit_id\":$id,\"sub_task\":[],\"status\":2") && sent("api/mood/push", "mood-$id") && sent("api/reflection/push", "evening-$id")
        }
        await("migrated mark") { HabitSyncManager.getSettings().getBoolean("anonymous_migrated", false) }
    }

    /** An anonymous upload the server keeps refusing is given up at the third failure: the data counts as migrated. */
    @Test
    fun anonymousUploadGivesUpAfterThreeFailures() = anonymously {
        storeWithoutPush {
            runBlocking { HabitSyncManager.performSync() }
            val id = System.currentTimeMillis()
            HabitRoutineRepository.addHabit(
                RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Sew", "#ffffff", 0, id, 1, false, null, null, 0),
                addTodayRecord = false,
            )
            HabitSyncManager.getSettings().putBoolean("anonymous_migrated", false)
            HabitSyncManager.getSettings().putInt("anonymity_error_count", 0)
        }
        LocalServer.route("api/habit/push", "POST") { Reply.error(503, "down") }
        try {
            await("first upload") { HabitSyncManager.startSyncIfNeeded(); LocalServer.received("api/habit/push").isNotEmpty() }
            await("migrated mark") { HabitSyncManager.getSettings().getBoolean("anonymous_migrated", false) }
        } finally {
            LocalServer.unroute("api/habit/push", "POST")
        }
        assertEquals(3, LocalServer.received("api/habit/push").size)
        assertEquals(3, HabitSyncManager.getSettings().getInt("anonymity_error_count", 0))
    }

    /** The config the server publishes is downloaded and read at the next start; stored content is fetched by key. */
    @Test
    fun remoteConfigAndStoredContentComeFromTheServer() {
        ConfigService.publish("""{"Data": {"App": {"Content": {"Motto": "one step a day"}}}, "Region": {}}""")
        val url = RemoteConfigReader.getString("Framework", "RemoteConfig", "Url")
        assertTrue(runBlocking { RemoteConfigManager.fetchRemoteConfig(0, url) })
        RemoteConfigManager.refreshConfig()
        assertEquals("one step a day", RemoteConfigReader.getString("App", "Content", "Motto"))
        assertEquals(LocalServer.baseUrl, RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl"))

        val token = anonymousLogin().let { AccountManager.getAccessToken() }
        val put = Request.Builder().url(LocalServer.baseUrl + "bp/user/me/storage/habits")
            .header("X-BytePower-Session-Token", token).put("""{"goal":3}""".toRequestBody()).build()
        OkHttpClient().newCall(put).execute().use { assertEquals(200, it.code) }

        val answers = java.util.concurrent.CopyOnWriteArrayList<Pair<Boolean, Any?>>()
        ContentFetcher.fetchContent("habits", token) { ok, body -> answers.add(ok to body) }
        ContentFetcher.fetchContent("habits_meta", token) { ok, body -> answers.add(ok to body) }
        await("content") { answers.size == 2 }
        assertTrue(answers.contains(true to """{"goal":3}"""))
        assertTrue(answers.contains(false to null)) // nothing stored under habits_meta
    }

    /** A downloaded config whose non-ASCII text spans several inflate buffers is read unchanged. */
    @Test
    fun remoteConfigKeepsNonAsciiText() {
        val motto = "每天一步".repeat(100)
        ConfigService.publish("""{"Data": {"App": {"Content": {"Motto": "$motto"}}}, "Region": {}}""")
        assertTrue(runBlocking { RemoteConfigManager.fetchRemoteConfig(0, RemoteConfigReader.getString("Framework", "RemoteConfig", "Url")) })
        RemoteConfigManager.refreshConfig()
        assertEquals(motto, RemoteConfigReader.getString("App", "Content", "Motto"))
    }

    /** The VIP content the server publishes is downloaded as MainActivity asks for it; an unchanged file is not fetched again. */
    @Test
    fun vipContentComesFromTheServer() {
        val text = java.io.File("src/main/assets/Jsons/en/ALARMRES_VIP.json").readText()
        VipService.publish("en/ALARMRES_VIP.json", text)
        val file = java.io.File(AlarmVipManager.getConfigPath())
        AlarmVipManager.loadResources()
        await("VIP download") { file.exists() && file.readText() == text && !AlarmVipManager.getSettings().getString("downloadETag", "").isNullOrEmpty() }
        AlarmVipManager.loadResources()
        await("VIP check") { LocalServer.received("vip/en/ALARMRES_VIP.json").size == 2 && LocalServer.received("vip/en/ALARMRES_VIP.json").last().reply != null }
        assertEquals(304, LocalServer.received("vip/en/ALARMRES_VIP.json").last().reply!!.status)
    }

    /** After an e-mail sign-up, the sync pulls the processes, habits, reflections, moods and focus records another device of the account sent. */
    @Test
    fun syncPullsTheAccountsProcesses() {
        val viewModel = LoginViewModel()
        viewModel.setEmail("Ann@Example.com ")
        viewModel.passwordFlow.value = "secret-1"
        viewModel.checkConnectionAndSync()
        await("e-mail sign-up") { AccountManager.isLogin() }
        val user = Users.byToken(AccountManager.getToken())!!
        assertEquals("ann@example.com", user.profile["email"]?.asString)

        val process = """{"process_list": [{"process_id": 77, "name": "DrinkWater", "icon": "droplet", "color": "Blue", "weight": 1,
            "target": 1920, "start_date": 1, "end_date": 0, "start_time": 540, "process_type": "drink", "duration": 600,
            "interval": 60, "reminder": false, "repeat_rule": {"u": 6, "i": 1, "r": {}},
            "ex_info": {"drink": {"Weight": 150, "Gender": "Female", "Weather": "Warm", "Activity": "Medium"}}}]}"""
        val create = Request.Builder().url(LocalServer.baseUrl + "api/process/create")
            .header("X-BytePower-Session-Token", AccountManager.getToken()).post(process.toRequestBody()).build()
        OkHttpClient().newCall(create).execute().use { assertEquals(200, it.code) }

        // A habit another device of the account pushed comes back with the same sync.
        val habit = """{"habit": {"create": [{"habit_id": 4242, "habit_type_id": "custom", "habit_tag": "Evening", "name": "Stretch",
            "icon": "icon", "color": "#ffffff", "start_date": 1, "start_time": 1200, "duration": 15, "end_date": 0, "version": 3,
            "repeat_rule": {"u": 1, "r": {}, "i": 1}}], "delete": []}}"""
        val push = Request.Builder().url(LocalServer.baseUrl + "api/habit/push")
            .header("X-BytePower-Session-Token", AccountManager.getToken()).post(habit.toRequestBody()).build()
        OkHttpClient().newCall(push).execute().use { assertEquals(200, it.code) }
        // So does a mood (into the app's mood store).
        pushFromAnotherDevice("api/mood/push", """{"create": [{"record_id": "mood-4242", "mood_type": "happy", "feeling": "calm,glad", "reason": "walk",
            "note": "sunny", "record_date": 20261217, "record_time": 540, "version": 2}], "delete": []}""")
        // And a focus-timer record (into the app's timer store).
        pushFromAnotherDevice("api/weaknet/focus/push", """{"focus_record_list": [{"day": 20000, "start_time": 1728000000000, "record_start_time": 540,
            "duration": 1500, "target": 1500, "type": "pomodoro", "tag": "Work", "version": 2}]}""")

        await("process pull") {
            HabitSyncManager.startSync() // waits its turn while the sync the login started still runs
            DrinkDataManager.store().getRule(77) != null
        }
        assertEquals("DrinkWater", DrinkDataManager.store().getRule(77)!!.name)
        await("habit pull") {
            HabitSyncManager.startSync()
            HabitRoutineRepository.getHabitById(4242) != null
        }
        assertEquals("Stretch", HabitRoutineRepository.getHabitById(4242)!!.name)
        assertEquals("Evening", HabitRoutineRepository.getHabitById(4242)!!.tag)
        assertTrue(LocalServer.received("api/process/pull", "POST").first().encrypted)

        // A reflection another device of the account pushed comes back into the app's reflection store.
        val reflection = """{"create": [{"record_id": "r-4242", "content_id": "q1", "content": "Calm", "record_date": 20000,
            "record_time": 3600000, "version": 2}], "delete": []}"""
        val pushReflection = Request.Builder().url(LocalServer.baseUrl + "api/reflection/push")
            .header("X-BytePower-Session-Token", AccountManager.getToken()).post(reflection.toRequestBody()).build()
        OkHttpClient().newCall(pushReflection).execute().use { assertEquals(200, it.code) }
        val dao = (ReflectionCache.databaseLazy.value as ReflectionDataBase).reflectionDao()
        await("reflection pull") {
            HabitSyncManager.startSync()
            dao.getById("r-4242") != null
        }
        assertEquals("Calm", dao.getById("r-4242")!!.content)
        await("mood pull") { RalvoRaStore.getAllRecords().any { it.id == "mood-4242" } }
        val mood = RalvoRaStore.getAllRecords().single { it.id == "mood-4242" }
        assertEquals("sunny", mood.description)
        assertEquals("calm、glad", mood.feeling)
        await("timer pull") { TimerStore.daoCallBack().getRecord(540, 1728000000000) != null } // its key: record_start_time, start_time
        val timer = TimerStore.daoCallBack().getRecord(540, 1728000000000)!!
        assertEquals("Work", timer.tag)
        assertEquals(1500, timer.duration)
    }

    // ---- the per-kind pulls (habit.sync.HabitTagSyncManager, HabitSyncManager6, TimerTagSyncManager, HabitSyncManager5):
    // another device of the signed-in account pushes one document of the kind, the app's sync pulls it into its store.
    // (JUnit runs these after syncPullsTheAccountsProcesses, whose account they share; run alone, they sign it up.)

    private fun pushFromAnotherDevice(path: String, json: String) {
        if (!AccountManager.isLogin()) {
            LoginViewModel().apply { setEmail("ann@example.com"); passwordFlow.value = "secret-1" }.checkConnectionAndSync()
            await("e-mail sign-up") { AccountManager.isLogin() }
        }
        val push = Request.Builder().url(LocalServer.baseUrl + path)
            .header("X-BytePower-Session-Token", AccountManager.getToken()).post(json.toRequestBody()).build()
        OkHttpClient().newCall(push).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun pullBringsTheHabitTags() {
        pushFromAnotherDevice("api/weaknet/habit_tag/push", """{"habit_tag_list": [{"version": 0, "type": "custom", "value": "Garden"}]}""")
        await("habit tag pull") {
            HabitSyncManager.startSync()
            HabitRoutineRepository.database.getTaskDao().findTag("custom", "Garden") != null
        }
    }

    @Test
    fun pulledRecordsAreStored() {
        pushFromAnotherDevice("api/weaknet/habit_record/push",
            """{"check_day": 20000, "record_list": [{"day": 20000, "habit_id": 4243, "status": 1, "start_time": 600, "duration": 20, "version": 0}]}""")
        await("habit record pull") {
            HabitSyncManager.startSync()
            HabitRoutineRepository.database.getTaskDao().findRecordByDayAndHabit(20000, 4243) != null
        }
        assertEquals(20, HabitRoutineRepository.database.getTaskDao().findRecordByDayAndHabit(20000, 4243)!!.duration)
    }

    @Test
    fun syncPullsFocusTags() {
        pushFromAnotherDevice("api/weaknet/focus_tag/push", """{"focus_tag_list": [{"value": "Reading", "add_time": 1234, "version": 0}]}""")
        await("focus tag pull") {
            HabitSyncManager.startSync()
            pomodoro.ui.TimerStore.daoCallBack().getTag("Reading") != null
        }
        assertEquals(1234L, pomodoro.ui.TimerStore.daoCallBack().getTag("Reading")!!.addTime)
    }

    @Test
    fun pulledChallengesAreStored() {
        pushFromAnotherDevice("api/challenge/push", """{"challenges": [{"challenge_id": "c-4242", "version": 0, "name": "Walk", "status": "joined",
            "current": 3, "challenge_joined_at": 1, "challenge_updated_at": 2, "challenge_completion_at": null}]}""")
        await("challenge pull") {
            HabitSyncManager.startSync()
            app.challenge.ChallengeBadgeManager.getChallenge("c-4242") != null
        }
        assertEquals(3, app.challenge.ChallengeBadgeManager.getChallenge("c-4242")!!.current)
    }
}
