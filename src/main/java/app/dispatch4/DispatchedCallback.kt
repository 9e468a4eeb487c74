/*
 * Bundles many unrelated small actions behind one function object: the constructor stores a case
 * number and two untyped values, and invoke picks the case with a when and casts target and arg to
 * the types that case expects. The cases cover login button handlers, text field and styled text
 * updates, link opening, tab selection with event logging, avatar saving and upload, chat sending,
 * serial name collection, navigation transition completion and badge sharing. Each case reads only
 * its own pair, so a caller must pass values of the matching types or a cast throws
 * ClassCastException. Any number without its own case falls to the badge case, and most cases
 * return Unit.
 */
package app.dispatch4

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.textclassifier.TextClassification
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import ai.chat2.AiChatPrefs
import ai.chat2.ChatViewModel
import ai.chat2.CreateTaskEntranceFragment
import ai.chat2.SendChatRequest
import ai.chat3.AssistantMessage
import ai.chat3.ChatLimitState
import ai.chat3.ChatMessage
import androidx.navigation.Navigator
import analytics.AnalyticsHelper
import app.login.LoginFlowViewModel
import app.auth.LoginWay
import app.login2.SocialLoginViewModel
import app.challenge.BadgeInfoFragment
import app.challenge.BadgeShareFragment
import app.charrange.MathUtils
import app.codec.Equality
import app.codec.LinkHolder
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import app.compat.Bundles
import app.context.AppContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutine3.UploadPictureCoroutine
import app.coroutine4.AnalyticsTracker
import app.coroutine.lambda.BranchingSuspendLambda
import app.coroutines.CoroutineBuilders
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment
import dialog.routine.RoutineResetDialog
import app.dialog.routine.RoutineViewModel
import app.discover.DiscoverFooterItem
import drawing.DrawContext
import app.billing3.EventLiveData
import discover.DiscoverGroupFragment
import app.effects.ListComposable
import app.effects.StyledTextBuilder
import app.guide.GuideViewModel
import app.home.HomeNavigator
import app.home.HomeTab
import app.home.HomeTabs
import app.image.VideoController
import androidx.compose.ui.text.input.TextFieldValue
import app.login.AppleLoginSuccess
import app.login.LoginFragment
import app.login.LoginHomeFragment
import state.LoginStep
import app.model.extra.OpType
import app.mood.MoodAddFragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavigatorState
import app.period.Badge
import app.schema.BooleanKind
import app.schema.Descriptor
import serialization.Names
import app.serialization.NamingConfig
import app.serialization.SchemaValidator
import app.session.AccountManager
import app.session.LoginState
import app.discover.AddEditListContentData
import composestate.TimerDependencies
import account.settings.ui.AvatarClipCallback
import galmetor.promo.BannerHelper
import app.galmetor.BannerScene
import app.util.BufferOwner
import com.bumptech.glide.ComposeHelpers
import com.bumptech.glide.openUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import debug.DebugFlags
import app.util.DebugUtils
import app.util.FileHelper
import app.util.Helpers
import app.util.OffsetValue
import app.util.OptionsHelper
import app.ui.components.ReminderCoroutine
import config.RemoteConfig
import app.util.ScaleFunction
import app.util.ScreenDensity
import vibration.VibrationController
import app.util3.Logger2
import app.util6.AppHelpers
import java.io.IOException
import java.io.OutputStream
import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import life.enerjoy.alarm.routine.data.configs.Meditation

/**
 * Runs one of several small callbacks, selected by [kind], on [target] and [arg].
 */
class DispatchedCallback(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : () -> Any? {

    /**
     * Builds case 6, which opens a URL link: the link holder becomes target and the buffer owner
     * becomes arg, and the composable argument is not stored anywhere.
     */
    constructor(composable: ListComposable?, link: LinkHolder?, owner: BufferOwner?) : this(6, link, owner)

    /**
     * Builds case 27, which completes pending navigation transitions, with the navigator state as
     * target and the fragment as arg; the back stack entry and debug arguments are not stored.
     */
    constructor(entry: NavBackStackEntry?, state: NavigatorState?, debug: DebugUtils?, fragment: Fragment?) : this(27, state, fragment)

    /**
     * Each branch casts target and arg to its own types on its first lines, so pairing a kind with
     * values of other types fails with ClassCastException there.
     */
    override fun invoke(): Any? = when (kind) {
        // Returns the guide view model's option object for the question type held in the State;
        // the when is an expression without else, so it compiles only because these three branches
        // cover every OpType constant.
        0 -> {
            val vm = target as GuideViewModel
            when ((arg as State<*>).value as OpType) {
                OpType.PrimaryGoal -> vm.primaryGoalOption
                OpType.HowSatisfiedAreYou -> vm.satisfactionOption
                OpType.WhatInfluencedOrganized -> vm.influencedOption
            }
        }
        // Apple sign-in result from the login screen: only its token is forwarded, to the
        // fragment's login view model.
        1 -> {
            val fragment = target as LoginFragment
            val success = arg as AppleLoginSuccess
            val state = LoginFragment.INITIAL_STATE
            fragment.loginViewModel.loginWithApple(success.token)
            Unit
        }
        2 -> {
            val way = target as LoginWay
            val fragment = arg as LoginFragment
            val state = LoginFragment.INITIAL_STATE
            // Only LoginWay.Facebook is tested, by identity; every other LoginWay value falls to
            // Google sign-in, which receives the fragment's activity, possibly null when the
            // fragment is detached, instead of the fragment itself.
            if (way === LoginWay.Facebook) {
                fragment.loginViewModel.loginWithFacebook(fragment)
            } else {
                fragment.loginViewModel.startGoogleSignIn(fragment.activity)
            }
            Unit
        }
        // Same Apple token handoff as case 1, but for the login home screen and its auth view
        // model.
        3 -> {
            val fragment = target as LoginHomeFragment
            val success = arg as AppleLoginSuccess
            val flag = LoginHomeFragment.DEFAULT_FLAG
            fragment.authViewModel.loginWithApple(success.token)
            Unit
        }
        // Writes the new TextFieldValue into the state only when its selection range or
        // composition range differs from the stored value; for example, stored selection 3..3 and
        // a new value with selection 3..3, equal composition and different text leaves the state
        // unchanged.
        4 -> {
            val field = target as TextFieldValue
            val state = arg as MutableState<Any?>
            if (!Equality.rangesEqual(field.selection, (state.value as TextFieldValue).selection) || field.composition != (state.value as TextFieldValue).composition) {
                state.value = field
            }
            Unit
        }
        // Returns styled text for a list composable: with no transforms the cached result is used
        // as is; otherwise each transform runs in list order on a builder seeded with the cached
        // result, and the builder's text becomes the new result.
        5 -> {
            val composable = target as ListComposable?
            var text = arg as AnnotatedString
            // A null composable skips all of this and returns the incoming text unchanged.
            if (composable != null) {
                val transforms = composable.transforms
                val result: AnnotatedString? = if (transforms.isEmpty()) {
                    composable.result
                } else {
                    val builder = StyledTextBuilder(composable.result)
                    val size = transforms.size
                    // The size is read once before the loop, and each entry is cast to a builder
                    // function, so an entry of any other type throws at the cast.
                    for (index in 0..<size) {
                        (transforms[index] as (StyledTextBuilder) -> Unit).invoke(builder)
                    }
                    builder.text
                }
                // The cache is overwritten even when the result is null; the fallback to the
                // incoming text on the next line changes only the return value, not the stored
                // result.
                composable.result = result
                text = result ?: text
            }
            text
        }
        6 -> {
            val link = target as LinkHolder
            val owner = arg as BufferOwner
            val linkTarget = link.item
            // Only a LinkAnnotation.Url opens anything; any other annotation type makes this case
            // a no-op that returns Unit.
            if (linkTarget is LinkAnnotation.Url) {
                try {
                    val url = linkTarget.url
                    // A missing handler activity becomes an IllegalArgumentException carrying the
                    // URL in its message, and the outer catch discards it, so the click ends
                    // silently with Unit.
                    try {
                        owner.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        throw IllegalArgumentException(Brush.joinWithSuffix('.', "Can't open ", url), e)
                    }
                } catch (_: IllegalArgumentException) {
                }
            }
            Unit
        }
        7 -> {
            val viewModel = target as RoutineViewModel
            val authViewModel = arg as LoginFlowViewModel
            // Calls RoutineViewModel.dismiss before moving the login flow to LoginStep.SignIn, so
            // the step change is requested after the dismissal.
            RoutineViewModel.dismiss(viewModel)
            authViewModel.navigateTo(LoginStep.SignIn)
            Unit
        }
        8 -> {
            val viewModel = target as RoutineViewModel
            val function = arg as (LoginWay) -> Unit
            // Logs the login click with its method parameter to Crashlytics, dismisses the routine
            // view model, then hands LoginWay.EmailSignIn to the supplied callback; the dismissal
            // always precedes the callback.
            val map = Brush.singleEntryMap("method", "Login", "Login_Button_Clicked", "name")
            val tracker = BrinoTor.instance
            // The same event name, prefix and optional map pattern repeats in cases 12, 14, 25 and
            // 26, each writing the built string to the Crashlytics log.
            val message = Helpers.concatChecked("Login_Button_Clicked", "event: ", "Login_Button_Clicked", "message", map)
            FirebaseCrashlytics.getInstance().core.log(message)
            RoutineViewModel.dismiss(viewModel)
            function.invoke(LoginWay.EmailSignIn)
            Unit
        }
        9 -> {
            val scale = target as ScaleFunction
            val density = arg as ScreenDensity
            // True only when the scale function gives a strictly positive value for this density;
            // zero and negative values both yield false.
            scale.valueFor(density) > 0
        }
        10 -> {
            val descriptor = target as Descriptor
            val config = arg as NamingConfig
            // Collects every alternative serial name into a map from name to the index of the
            // element declaring it, after SchemaValidator.validate checks the descriptor against
            // the naming config.
            val map = LinkedHashMap<String, Int>()
            SchemaValidator.validate(descriptor, config)
            val count = descriptor.elementsCount
            var index = 0
            while (index < count) {
                val iterable = descriptor.getElementAnnotations(index)
                val list = ArrayList<Names>()
                val it = iterable.iterator()
                while (it.hasNext()) {
                    val element = it.next()
                    if (element is Names) {
                        list.add(element)
                    }
                }
                // singleOrNull gives null both for no Names annotation and for two or more, so an
                // element carrying several Names annotations contributes no names at all.
                val annotation = list.singleOrNull()
                if (annotation != null) {
                    val names = annotation.names
                    if (names != null) {
                        for (name in names) {
                            // Error wording says enum value only when the descriptor kind equals
                            // BooleanKind.BOOL_FALSE; every other kind is reported as property.
                            val kindName = if (descriptor.kind == BooleanKind.BOOL_FALSE) "enum value" else "property"
                            // A name seen before throws and names both elements; for example,
                            // elements 0 and 2 both listing id fails while scanning element 2,
                            // citing element 0 as the earlier owner. The same name listed twice on
                            // one element also throws, citing that element twice.
                            if (!map.containsKey(name)) {
                                map[name] = index
                            } else {
                                throw SerializationException(
                                    "The suggested name '"
                                        + name
                                        + "' for "
                                        + kindName
                                        + " "
                                        + descriptor.getElementName(index)
                                        + " is already one of the names for "
                                        + kindName
                                        + " "
                                        + descriptor.getElementName(map.getValue(name))
                                        + " in "
                                        + descriptor,
                                )
                            }
                        }
                    }
                }
                index++
            }
            // An empty result returns the standard empty map instead of the fresh LinkedHashMap; a
            // non-empty map keeps insertion order, which follows element index order.
            if (map.isEmpty()) kotlin.collections.emptyMap<String, Int>() else map
        }
        11 -> {
            val controller = target as VideoController
            val state = arg as State<*>
            // Returns playback progress in 0..1: position from the State over the player duration,
            // with any duration below 1 replaced by 1 so the division never uses zero; for example
            // position 1500 and duration 3000 gives 0.5, while position 200 with duration 0 gives
            // 200, clamped to 1.
            val position = (state.value as Number).toLong()
            val progress = position.toFloat()
            val duration = controller.player.getDuration()
            val ratio = progress / (if (duration < 1L) 1L else duration)
            MathUtils.clamp(ratio, 0.0f, 1.0f)
        }
        12 -> {
            val nav = target as NavController
            val state = arg as MutableState<Any?>
            val tracker = BrinoTor.instance
            // Logs the avatar click, then navigates to the account destination only when the login
            // state equals LoginState.Login; any other state only logs.
            val message = Helpers.concatChecked("Account_Avatar_Clicked", "event: ", "Account_Avatar_Clicked", "message", null)
            FirebaseCrashlytics.getInstance().core.log(message)
            if (state.value == LoginState.Login) {
                AppHelpers.navigateToId(nav, R.id.account)
            }
            Unit
        }
        13 -> {
            val fragment = target as UserAvatarClipFragment
            // Saves the clipped avatar as a JPEG at quality 90 in the cache directory, then either
            // starts the upload or reports failure through the callback.
            val bitmap = arg as Bitmap
            if (DebugFlags.enabled) {
                Logger2.instance
            }
            val context = fragment.context
            // A fragment without a context does nothing on this path, and the bitmap is neither
            // written nor recycled.
            if (context != null) {
                val cacheDir = context.cacheDir
                val accountId = AccountManager.getAccountId()
                val timestamp = System.currentTimeMillis()
                // The file name is the current time in milliseconds under a per-account folder;
                // for example cache dir C, account 42 and time 123 give C/42/photo/123.jpg.
                val path = cacheDir.toString() + "/" + accountId + "/photo/" + timestamp + ".jpg"
                val uri = Uri.fromFile(FileHelper.createFile(path))
                if (uri != null) {
                    if (DebugFlags.enabled) {
                        Logger2.instance
                        uri.toString()
                    }
                    var os: OutputStream? = null
                    // Only an IOException while opening or compressing sets this flag; a null
                    // stream from the resolver leaves it false, so the upload still starts for an
                    // empty or unwritten file.
                    var writeFailed = false
                    try {
                        val resolver = context.contentResolver
                        os = resolver.openOutputStream(uri)
                        if (os != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                        }
                    } catch (e: IOException) {
                        writeFailed = true
                        if (DebugFlags.enabled) {
                            Logger2.instance
                            uri.toString()
                        }
                    } finally {
                        try {
                            os?.close()
                        } catch (e: IOException) {
                            if (DebugFlags.enabled) {
                                Logger2.instance
                            }
                            e.printStackTrace()
                        }
                        // Closing and recycling run on success and failure alike; after recycle
                        // the bitmap's pixels are freed, so callers must not draw or reuse it once
                        // this case runs.
                        bitmap.recycle()
                    }
                    val vm = fragment.viewModel
                    // One callback object serves both outcomes: it is passed into the upload
                    // coroutine on success and called directly with false when the write failed.
                    val urlCallback = AvatarClipCallback(fragment, 2)
                    if (DebugFlags.enabled) {
                        Logger2.instance
                    }
                    // The upload gets the file path, not the content uri. A failed write reports failure instead.
                    if (writeFailed) urlCallback(false) else CoroutineBuilders.launch(
                        vm.viewModelScope,
                        null,
                        null,
                        UploadPictureCoroutine(path, vm, urlCallback, null),
                        3,
                    )
                }
            }
            Unit
        }
        14 -> {
            val navigator = target as HomeNavigator
            val tab = arg as HomeTab
            // Selects the tab and vibrates before logging, so selection happens even if the tab
            // check below throws.
            navigator.currentTab.select(tab)
            VibrationController.instance.vibrate()
            // Discover, Profile and Library log named events, Routine logs a page-view line, Home
            // logs nothing, and any other tab value throws NoWhenBranchMatchedException.
            if (tab == HomeTabs.Discover) {
                val tracker = BrinoTor.instance
                val message = Helpers.concatChecked(
                    "Tab_Discover_Clicked",
                    "event: ",
                    "Tab_Discover_Clicked",
                    "message",
                    null,
                )
                FirebaseCrashlytics.getInstance().core.log(message)
            } else if (tab == HomeTabs.Profile) {
                val tracker = BrinoTor.instance
                val message = Helpers.concatChecked(
                    "Tab_Profile_Clicked",
                    "event: ",
                    "Tab_Profile_Clicked",
                    "message",
                    null,
                )
                FirebaseCrashlytics.getInstance().core.log(message)
            } else if (tab == HomeTabs.Library) {
                val tracker = BrinoTor.instance
                val message = Helpers.concatChecked(
                    "Library_Page_Viewed",
                    "event: ",
                    "Library_Page_Viewed",
                    "message",
                    null,
                )
                FirebaseCrashlytics.getInstance().core.log(message)
            } else if (tab == HomeTabs.Routine) {
                FirebaseCrashlytics.getInstance().core.log("page viewed: Routine")
            } else if (tab != HomeTabs.Home) {
                throw NoWhenBranchMatchedException()
            }
            Unit
        }
        15 -> {
            val scope = target as CoroutineScope
            val dialog = arg as RoutineResetDialog
            val value = RoutineResetDialog.DEFAULT_VALUE
            // Starts the reset dialog's suspend work in the scope passed as target rather than in
            // a view model scope, so its lifetime follows that scope.
            CoroutineBuilders.launch(scope, null, null, BranchingSuspendLambda(16, dialog, null), 3)
            Unit
        }
        16 -> {
            (target as Ref.ObjectRef<Any?>).element = (arg as () -> Any?).invoke()
            Unit
        }
        17 -> {
            // Gets a DrawContext from the supplier, passes it to durationOf on the timer
            // dependencies and wraps the value returned by ComposeHelpers.roundOffset in an
            // OffsetValue.
            val offset = ComposeHelpers.roundOffset((target as TimerDependencies).durationOf(((arg as () -> Any?).invoke()) as DrawContext))
            OffsetValue(offset)
        }
        18 -> {
            val dispatcher = target as Dispatcher
            val event = arg as DispatchEvent
            // Forwards the event unchanged to the dispatcher's listener.
            dispatcher.listener.invoke(event)
            Unit
        }
        19 -> {
            val context = target as Context
            val classification = arg as TextClassification
            // The request code is the hash of the classified text, or 0 when there is no text, so
            // two classifications with equal text share a request code.
            val id = classification.text?.hashCode() ?: 0
            val activity = PendingIntent.getActivity(
                context,
                id,
                classification.intent,
                201326592,
            )
            // From API 34 the send carries options built from ActivityOptions by OptionsHelper and
            // a cancelled PendingIntent is caught; below 34 send runs without options and a
            // CanceledException propagates to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    val options = OptionsHelper.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle()
                    activity.send(options)
                } catch (e: PendingIntent.CanceledException) {
                    activity.toString()
                    e.toString()
                }
            } else {
                activity.send()
            }
            Unit
        }
        20 -> {
            val viewModel = target as ChatViewModel
            val text = arg as String
            (viewModel.pendingDeletes as EventLiveData<Any?>).value = true
            // The pending-deletes event is set to true at once, and the DelayedRunnable with the
            // view model and text runs on the main handler 300 ms later.
            AppContext.mainHandler.postDelayed(DelayedRunnable(11, viewModel, text), 300L)
            Unit
        }
        21 -> {
            val viewModel = target as ChatViewModel
            val message = arg as ChatMessage
            // The message must be an AssistantMessage or the cast throws; a ReminderCoroutine
            // starts only when its id equals the view model's pending value.
            val targetId = (message as AssistantMessage).data.messageId
            if (targetId == viewModel.pendingValue) {
                val owner = viewModel.viewModelScope
                CoroutineBuilders.launch(
                    owner,
                    null,
                    null,
                    ReminderCoroutine(viewModel, targetId, null, 2),
                    3,
                )
            }
            Unit
        }
        22 -> {
            val fragment = target as CreateTaskEntranceFragment
            val list = arg as List<*>
            val index = CreateTaskEntranceFragment.INITIAL_INDEX
            val vm = fragment.aiViewModel.value
            // An empty list or one where every AddEditListContentData is selected passes false to
            // AnalyticsTracker; any unselected item passes true, for example selected, unselected
            // gives 1 and so true.
            val allSelected = list.isEmpty() || list.all { (it as AddEditListContentData).isSelected }
            val unselected = if (allSelected) 0 else 1
            val owner = vm.viewModelScope
            CoroutineBuilders.launch(
                owner,
                null,
                null,
                AnalyticsTracker(vm, unselected != 0, null, 1),
                3,
            )
            Unit
        }
        23 -> {
            (target as Navigator<*>).popBackStack(arg as NavBackStackEntry, false)
            Unit
        }
        24 -> {
            val viewModel = target as ChatViewModel
            val state = arg as MutableState<Any?>
            // Nothing happens for blank input in the passed state; the text actually sent is read
            // again from viewModel.textFieldState and trimmed, so the inner empty check guards
            // that second read.
            if ((state.value as TextFieldValue).annotatedString.text.trim().length > 0) {
                AnalyticsHelper.logEvent("ai_landingpage_clicked")
                val currentLast = viewModel.messages.lastOrNull()
                if (currentLast is AssistantMessage) {
                    // An assistant reply in ChatLimitState.Busy blocks sending; otherwise
                    // AiChatPrefs.shouldShow for input decides between signalling pendingSaves and
                    // launching SendChatRequest.
                    if (currentLast.data.state == ChatLimitState.Busy) {
                        if (DebugFlags.enabled) {
                            Logger2.instance
                        }
                        Unit
                    } else {
                        val text = (viewModel.textFieldState.value as TextFieldValue).annotatedString.text.trim()
                        if (text.isNotEmpty()) {
                            if (AiChatPrefs.shouldShow("input")) {
                                if (DebugFlags.enabled) {
                                    Logger2.instance
                                }
                                viewModel.pendingSaves.value = Unit
                            } else {
                                val owner = viewModel.viewModelScope
                                CoroutineBuilders.launch(
                                    owner,
                                    null,
                                    null,
                                    SendChatRequest(viewModel, text, null),
                                    3,
                                )
                            }
                        } else {
                            if (DebugFlags.enabled) {
                                Logger2.instance
                            }
                            Unit
                        }
                    }
                } else {
                    // Same send flow as the non-busy path above, taken when there are no messages
                    // yet or the last one is not an assistant message.
                    val text = (viewModel.textFieldState.value as TextFieldValue).annotatedString.text.trim()
                    if (text.isNotEmpty()) {
                        if (AiChatPrefs.shouldShow("input")) {
                            if (DebugFlags.enabled) {
                                Logger2.instance
                            }
                            viewModel.pendingSaves.value = Unit
                        } else {
                            val owner = viewModel.viewModelScope
                            CoroutineBuilders.launch(
                                owner,
                                null,
                                null,
                                SendChatRequest(viewModel, text, null),
                                3,
                            )
                        }
                    } else {
                        if (DebugFlags.enabled) {
                            Logger2.instance
                        }
                        Unit
                    }
                }
            }
            Unit
        }
        25 -> {
            val nav = target as NavController
            val context = arg as Context
            val config = RemoteConfig.instance
            val testcase = config.getString("issue-923wj3lqy", "testcase", "")
            val map = Brush.singleEntryMap("testcase", testcase, "Cross_MentalTherapy_Profile_Clicked", "name")
            val tracker = BrinoTor.instance
            val message = Helpers.concatChecked(
                "Cross_MentalTherapy_Profile_Clicked",
                "event: ",
                "Cross_MentalTherapy_Profile_Clicked",
                "message",
                map,
            )
            FirebaseCrashlytics.getInstance().core.log(message)
            // Logs the profile cross-promotion click with a remote-config testcase value, then
            // BannerHelper.isDetailIntroEnabled picks between the paywall detail screen and an
            // affiliate URL built for the Profile scene.
            if (BannerHelper.isDetailIntroEnabled) {
                AppHelpers.navigateToId(nav, R.id.paywallDetail)
            } else {
                val url = BannerHelper.buildAffiliateUrl(BannerScene.Profile)
                openUrl(context, url)
            }
            Unit
        }
        26 -> {
            val definition = target as DiscoverDefinition
            val str = arg as String
            VibrationController.instance.vibrate()
            val map = Brush.singleEntryMap("Name", definition.shortcutTitle, "Discover_Shortcut_Clicked", "name")
            val tracker = BrinoTor.instance
            val message = Helpers.concatChecked(
                "Discover_Shortcut_Clicked",
                "event: ",
                "Discover_Shortcut_Clicked",
                "message",
                map,
            )
            FirebaseCrashlytics.getInstance().core.log(message)
            val form = definition.form
            // Vibration and logging always happen; then List opens DiscoverGroupFragment with the
            // string as group_id, Mood opens MoodAddFragment marked as from Discover, and any
            // other form only logs.
            if (form == "List") {
                val fragment = DiscoverGroupFragment()
                val args = Bundles.bundleOf(Pair("group_id", str))
                BaseDialogFragment.show2(fragment, args, 6)
            } else if (form == "Mood") {
                val fragment = MoodAddFragment()
                val args = Bundles.bundleOf(Pair("from", "Discover"))
                BaseDialogFragment.show2(fragment, args, 6)
            }
            Unit
        }
        27 -> {
            val navState = target as NavigatorState
            val fragment = arg as Fragment
            // Iterates the current snapshot of transitions in progress and marks each entry
            // complete; the entry and fragment are only turned into strings when logging is
            // enabled.
            val entries = navState.transitionsInProgress.value as Iterable<NavBackStackEntry>
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (DebugUtils.isLoggingEnabled()) {
                    element.toString()
                    fragment.toString()
                }
                navState.markTransitionComplete(element)
            }
            Unit
        }
        28 -> {
            (target as (Meditation) -> Unit).invoke(arg as Meditation)
            Unit
        }
        else -> {
            val badge = target as Badge?
            val date = arg as LocalDate?
            val index = BadgeInfoFragment.DEFAULT_INDEX
            // A null badge does nothing; a non-null badge with a null date throws
            // NullPointerException at the non-null assertion before any dialog is built.
            if (badge != null) {
                val gotDate = date!!
                val fragment = BadgeShareFragment()
                val args = Bundle()
                args.putString("badge_identifier", badge.identifier())
                args.putString("got_date", gotDate.toString())
                // The badge identifier and date string travel as the fragment's own arguments, and
                // show2 is called with null arguments.
                fragment.setArguments(args)
                BaseDialogFragment.show2(fragment, null, 7)
            }
            Unit
        }
    }
}
