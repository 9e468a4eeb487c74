/*
 * Lets one Function0 class carry many small, unrelated actions: each instance holds a target and
 * an index, and invoke casts the target to the type its branch expects and runs that branch. The
 * branches dismiss dialogs, unregister entries, send a RemoteAction, fetch saved-state handles and
 * input services, build a NavController and decode an image into a drawable. No state is kept
 * between calls, so the result depends only on the target and index given at construction. A
 * target of the wrong type for its index fails the cast and throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import app.actions2.DiscoverEntry
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import app.challenge.AllChallengeFragment
import app.challenge.BadgeFragment
import app.challenge.BadgeInfoFragment
import app.challenge.BadgeShareFragment
import app.challenge.ChallengeDetailDestination
import app.challenge.ChallengeDetailFragment
import challenge.ChallengeDialogs
import app.challenge.ChallengeUserDetailFragment
import app.challenge.ChallengeUserDetailViewModel
import app.challenge.StreakInterruptFragment
import ai.chat3.QuickOption
import closing.Closeables
import compat.Api34Options
import decode.CatchingSource
import decode.DecodePaints
import coil.decode.DecodeResult
import decode.ExifInfo
import decode.ExifInputStream
import decode.ExifMimeTypes
import coil.decode.BitmapFactoryDecoder
import coil.decode.ResourceMetadata
import app.dialog.BaseDialogFragment
import app.dialog.DialogTimingRegistry
import dimensions.Dimensions
import discover.DiscoverGroupFragment
import logging.EventMessages
import events.ParamMaps
import exif.ExifReader
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import input.ChainAnchor
import input.InputViewHolder
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.routine.discover.DiscoverSearchDialog
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import life.enerjoy.alarm.web.WebDialog
import life.enerjoy.alarm.web.WebFragment
import lists.createFilteredList
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavController
import navstate.HandlesViewModel
import androidx.compose.ui.Modifier
import app.period.ChallengeType
import dialog.routine.RoutineResetDialog
import rounding.Rounding
import saving.StateSaver
import scope.ScopeDefaults
import coil.size.Size
import androidx.savedstate.SavedStateRegistry
import streams.SourceInputStream
import okio.buffer
import composestate.TimerDependencies
import app.alarm.vip.AlarmVipManager
import viewmodels.ProviderFactory
import app.wheel.ScreenEntry
import java.util.Objects
import kotlin.NoWhenBranchMatchedException
import androidx.navigation.NavBackStackEntry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import imaging.requestContext

/**
 * Runs one of several callbacks, chosen by [index], on [target].
 */
class IndexedCallback(val target: Any?, val index: Int) : Function0<Any?> {
  /**
   * Dispatches on index. Indexes 0 to 28 each have their own branch, and every other value,
   * including negative ones, falls to the final branch. Branches that only act return Unit; the
   * others return the value they look up or build.
   */
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        return (target as ViewModelStoreOwner).savedStateHandlesVM
      }
      1 -> {
        val entry = (target as ScreenEntry)
        MainActivity.DEFAULT_VALUE

        // Removes the entry's registration under the "BeforeSubscribe" key. Branches 1 to 4 do the
        // same for different entry types.
        DialogTimingRegistry.unregister("BeforeSubscribe", entry)
        return Unit
      }
      2 -> {
        val entry = (target as DiscoverEntry)

        DialogTimingRegistry.unregister("BeforeSubscribe", entry)
        return Unit
      }
      3 -> {
        val entry = (target as ScreenEntry)

        DialogTimingRegistry.unregister("BeforeSubscribe", entry)
        return Unit
      }
      4 -> {
        val entry = (target as ChallengeDetailDestination)

        DialogTimingRegistry.unregister("BeforeSubscribe", entry)
        return Unit
      }
      5 -> {
        val resetDialog = (target as RoutineResetDialog)
        RoutineResetDialog.DEFAULT_VALUE

        resetDialog.dismiss()
        return Unit
      }
      6 -> {
        return target as TimerDependencies
      }
      7 -> {
        (target as AutoCloseable).close()
        return Unit
      }
      8 -> {
        val actionIntent = (target as RemoteAction).actionIntent
        // From API 34 the PendingIntent is sent with basic ActivityOptions passed through
        // Api34Options.adjust, and a CanceledException is caught so the branch still returns Unit.
        // Below 34 it is sent with no options and without that catch.
        if (Build.VERSION.SDK_INT >= 34) {
          try {
            actionIntent.send(Api34Options.adjust(ActivityOptions.makeBasic()).toBundle())
          } catch (e: PendingIntent.CanceledException) {
            Objects.toString(actionIntent)
            e.toString()
          }
        } else {
          actionIntent.send()
        }
        return Unit
      }
      9 -> {
        val entryState = (target as NavBackStackEntry).entryState

        // Both preconditions throw IllegalStateException through error: the entry must already be
        // on the back stack, and its lifecycle must not have reached DESTROYED.
        if (!entryState.isAdded) {
          error("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
        }
        if (entryState.lifecycle.currentState == Lifecycle.State.DESTROYED) {
          error("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
        }
        // The handle comes from a HandlesViewModel fetched through a provider built on the entry's
        // own owner and factory.
        val provider = ProviderFactory.create(entryState.owner, entryState.factory.value as ViewModelProvider.Factory, 4)
        return (provider.get(HandlesViewModel::class) as HandlesViewModel).handle
      }
      10 -> {
        return (target as AsyncImagePainter).requestContext.value as ImageRequest
      }
      11 -> {
        val webDialog = (target as WebDialog)
        WebDialog.DEFAULT_VALUE

        webDialog.dismiss()
        return Unit
      }
      12 -> {
        NavHostFragment.findNavController(target as WebFragment).navigateUp()
        return Unit
      }
      13 -> {
        val node = (target as Modifier.Node)

        // A detached node gets ScopeDefaults.EMPTY instead of a list built from it.
        return if (node.isAttached) {
          createFilteredList(node)
        } else {
          ScopeDefaults.EMPTY
        }
      }
      14 -> {
        // Decodes the image source with BitmapFactory. Bounds and EXIF are read from peeked copies
        // of one buffered source, so the final decode still starts at the first byte. Sampling and
        // density scaling are then chosen, and a flip or rotation is applied afterwards on a new
        // bitmap.
        val loader = (target as BitmapFactoryDecoder)
        val options = BitmapFactory.Options()

        val config = loader.config
        val imageSource = loader.source
        val catchingSource = CatchingSource(imageSource.source())
        val bufferedSource = catchingSource.buffer()

        // First pass only reads the bounds, from a peeked copy of the source.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
        // Any exception the source recorded during the bounds pass is rethrown here, before its
        // results are used. The same check follows the EXIF read and the full decode.
        val boundsException = catchingSource.exception
        if (boundsException != null) {
          throw boundsException
        }
        options.inJustDecodeBounds = false
        val mimeType = options.outMimeType

        val policy = loader.orientationPolicy.ordinal
        // Orientation policy ordinal 0 never reads EXIF. Ordinal 1 reads it only when the MIME
        // type is known and listed in ExifMimeTypes.SUPPORTED. Ordinal 2 always reads it, and any
        // other ordinal throws.
        val exifInfo = if (policy == 0 || (policy == 1 && (mimeType == null || !ExifMimeTypes.SUPPORTED.contains(mimeType)))) {
          ExifInfo.NONE
        } else {
          if (policy != 1 && policy != 2) {
            throw NoWhenBranchMatchedException()
          }
          val exif = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek(), 1)))
          val orientation = exif.orientation()
          // Orientations 2, 4, 5 and 7 are treated as mirrored. They get a horizontal flip in
          // addition to the rotation below.
          val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
          // EXIF orientation values mapped to clockwise rotation in degrees.
          val degrees = when (exif.orientation()) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
          }
          ExifInfo(degrees, flipped)
        }
        val rotation = exifInfo.rotationDegrees
        val isFlipped = exifInfo.isFlipped
        val exifException = catchingSource.exception
        if (exifException != null) {
          throw exifException
        }

        options.inMutable = false
        val colorSpace = config.colorSpace
        val context = config.context
        val targetSize = config.size
        if (colorSpace != null) {
          options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = config.premultipliedAlpha
        var preferredConfig = config.config
        // A flip or rotation is drawn onto a software Canvas later, which hardware bitmaps do not
        // support. So a missing or HARDWARE config becomes ARGB_8888 in that case.
        if ((isFlipped || rotation > 0) && (preferredConfig == null || preferredConfig == Bitmap.Config.HARDWARE)) {
          preferredConfig = Bitmap.Config.ARGB_8888
        }
        // JPEG has no alpha channel, so when allowed, ARGB_8888 is narrowed to the smaller
        // RGB_565.
        if (config.allowRgb565 && preferredConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
          preferredConfig = Bitmap.Config.RGB_565
        }
        // A source that reports RGBA_F16 keeps that config unless HARDWARE was requested.
        options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && preferredConfig != Bitmap.Config.HARDWARE) {
          Bitmap.Config.RGBA_F16
        } else {
          preferredConfig
        }

        val metadata = imageSource.metadata
        // A resource decoded at original size is scaled from the resource's density to the display
        // density, with no sampling.
        if (metadata is ResourceMetadata && targetSize == Size.ORIGINAL) {
          options.inSampleSize = 1
          options.inScaled = true
          options.inDensity = metadata.density
          options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
          val outWidth = options.outWidth
          if (outWidth > 0) {
            val outHeight = options.outHeight
            if (outHeight > 0) {
              // Rotation is applied after decoding, so for 90 or 270 degrees the target is
              // compared against the swapped dimensions. For example, a 3000x4000 source rotated
              // 90 is measured as 4000x3000.
              val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
              val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
              val scale = config.scale
              val dstWidth = if (targetSize == Size.ORIGINAL) {
                srcWidth
              } else {
                Dimensions.toPx(targetSize.width, scale)
              }
              val dstHeight = if (targetSize == Size.ORIGINAL) {
                srcHeight
              } else {
                Dimensions.toPx(targetSize.height, scale)
              }
              // For example, 4000x3000 into 1000x1000 gives highestOneBit(4)=4 and
              // highestOneBit(3)=2. Scale ordinal 0 takes the minimum, 2, and ordinal 1 takes the
              // maximum, 4. Sample sizes are kept to powers of two by highestOneBit.
              val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
              val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
              var sampleSize = when (scale.ordinal) {
                0 -> Math.min(widthSample, heightSample)
                1 -> Math.max(widthSample, heightSample)
                else -> throw NoWhenBranchMatchedException()
              }
              // When the source is smaller than the target the integer quotient is 0, and so is
              // highestOneBit of it. The sample size is then raised to 1.
              if (sampleSize < 1) {
                sampleSize = 1
              }
              options.inSampleSize = sampleSize
              val sample = sampleSize.toDouble()
              // This is the scale still needed after sampling. Continuing the example with sample
              // 2: 1000/(4000/2)=0.5 and 1000/(3000/2)≈0.667. Ordinal 0 takes the larger, 0.667,
              // so the decoded bitmap is about 1333x1000.
              val widthScale = dstWidth / (srcWidth / sample)
              val heightScale = dstHeight / (srcHeight / sample)
              var multiplier = when (scale.ordinal) {
                0 -> Math.max(widthScale, heightScale)
                1 -> Math.min(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
              }
              // With inexact sizes allowed, the bitmap is never scaled up; it is left at the
              // sampled size.
              if (config.allowInexactSize && multiplier > 1.0) {
                multiplier = 1.0
              }
              val unscaled = multiplier == 1.0
              options.inScaled = !unscaled
              if (!unscaled) {
                if (multiplier > 1.0) {
                  // BitmapFactory scales by inTargetDensity/inDensity, so one side is pinned at
                  // Int.MAX_VALUE and the other is derived from the multiplier. This keeps the
                  // ratio exact to rounding without overflowing Int.
                  options.inDensity = Rounding.round(Int.MAX_VALUE / multiplier)
                  options.inTargetDensity = Int.MAX_VALUE
                } else {
                  options.inDensity = Int.MAX_VALUE
                  options.inTargetDensity = Rounding.round(Int.MAX_VALUE * multiplier)
                }
              }
            } else {
              // If the bounds pass reported no usable width or height, the image is decoded at
              // full size without scaling.
              options.inSampleSize = 1
              options.inScaled = false
            }
          } else {
            options.inSampleSize = 1
            options.inScaled = false
          }
        }

        // If decoding throws, the source is closed with the original exception kept, and that
        // exception is rethrown.
        var bitmap: Bitmap? = try {
          BitmapFactory.decodeStream(SourceInputStream(bufferedSource, 1), null, options)
        } catch (e: Throwable) {
          Closeables.closeFinally(bufferedSource, e)
          throw e
        }
        bufferedSource.close()
        val decodeException = catchingSource.exception
        if (decodeException != null) {
          throw decodeException
        }
        if (bitmap == null) {
          error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        // The bitmap's density is set to the display density, whichever density was used for
        // scaling.
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (isFlipped || rotation > 0) {
          val matrix = Matrix()
          val centerX = bitmap.width / 2.0f
          val centerY = bitmap.height / 2.0f

          if (isFlipped) {
            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
          }
          if (rotation > 0) {
            matrix.postRotate(rotation.toFloat(), centerX, centerY)
          }
          // Flipping or rotating about the centre can move the image off the origin. For example,
          // 200x100 turned 90 degrees maps to x 50..150 and y -50..150, so it is shifted by (-50,
          // 50) to fit a 100x200 bitmap.
          val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
          matrix.mapRect(bounds)
          val left = bounds.left
          if (left != 0.0f || bounds.top != 0.0f) {
            matrix.postTranslate(-left, -bounds.top)
          }

          val transformed = if (rotation != 90 && rotation != 270) {
            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
          } else {
            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
          }
          Canvas(transformed).drawBitmap(bitmap, matrix, DecodePaints.PAINT)
          // The untransformed bitmap is recycled once it has been drawn, and only the transformed
          // one is kept.
          bitmap.recycle()
          bitmap = transformed
        }
        val resources = context.resources
        val drawable = BitmapDrawable(resources, bitmap)

        // The result is marked as sampled when the image was subsampled or density-scaled, that
        // is, when it is not at source resolution.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return DecodeResult(drawable, isSampled)
      }
      15 -> {
        val discoverSearchDialog = (target as DiscoverSearchDialog)
        DiscoverSearchDialog.DEFAULT_VALUE

        discoverSearchDialog.dismiss()
        return Unit
      }
      16 -> {
        val quickOption = (target as QuickOption)

        quickOption.onClick.invoke()
        return Unit
      }
      17 -> {
        val discoverGroupFragment = (target as DiscoverGroupFragment)
        DiscoverGroupFragment.ZERO_VALUE
        // A missing "group_id" argument falls back to an empty key. The lookup returns null if the
        // VIP data, its discover part or its definitions are absent.
        val groupId = discoverGroupFragment.arguments?.getString("group_id") ?: ""
        val alarmVipData = AlarmVipManager.getVipData()
        if (alarmVipData != null) {
          val discover = alarmVipData.discover
          if (discover != null) {
            val definitions = discover.definition
            if (definitions != null) {
              return definitions.get(groupId)
            }
          }
        }
        return null
      }
      18 -> {
        val discoverGroupSearchDialog = (target as DiscoverGroupSearchDialog)
        DiscoverGroupSearchDialog.DEFAULT_VALUE

        discoverGroupSearchDialog.dismiss()
        return Unit
      }
      19 -> {
        // "input_method" is the Context.INPUT_METHOD_SERVICE name, looked up through the anchor
        // view's context.
        val systemService = ((target as ChainAnchor).view as View).context.getSystemService("input_method")
        return systemService as InputMethodManager
      }
      20 -> {
        // The connection is created on the holder's view with fullEditor set to false.
        return BaseInputConnection((target as InputViewHolder).view, false)
      }
      21 -> {
        val fragment = (target as NavHostFragment)
        // Throws IllegalStateException if the fragment has no context, that is, before it is
        // attached.
        val context = fragment.context
          ?: error("NavController cannot be created before the fragment is attached")
        val navController = NavController(context)
        navController.setLifecycleOwner(fragment)
        navController.setViewModelStore(fragment.viewModelStore)
        navController.navigatorProvider.addNavigator(
          DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
        )
        val fragmentId = fragment.id
        // A fragment id of 0 or -1 (View.NO_ID) cannot name a container, so the library's default
        // container id is used.
        val containerId = if (fragmentId == 0 || fragmentId == -1) {
          R.id.nav_host_fragment_container
        } else {
          fragmentId
        }
        navController.navigatorProvider.addNavigator(
          FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId)
        )
        // Controller state restored under this key is applied before any graph is set. A provider
        // is then registered, so the controller's state is written back under the same key on the
        // next save.
        val controllerBundle = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
        if (controllerBundle != null) {
          navController.restoreState(controllerBundle)
        }
        fragment.savedStateRegistry
          .registerSavedStateProvider("android-support-nav:fragment:navControllerState", StateSaver(navController, 2))
        val graphBundle = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
        if (graphBundle != null) {
          fragment.navGraphId = graphBundle.getInt("android-support-nav:fragment:graphId")
        }
        fragment.savedStateRegistry
          .registerSavedStateProvider("android-support-nav:fragment:graphId", StateSaver(fragment, 3))
        // A graph id restored from saved state takes precedence over the one in the arguments. If
        // neither is non-zero, no graph is set here.
        val graphId = fragment.navGraphId
        if (graphId != 0) {
          navController.setGraph(navController.navInflater.inflate(graphId), null)
        } else {
          val arguments = fragment.arguments
          val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
          val startArguments = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
          if (argumentsGraphId != 0) {
            navController.setGraph(navController.navInflater.inflate(argumentsGraphId), startArguments)
          }
        }
        return navController
      }
      22 -> {
        val allChallengeFragment = (target as AllChallengeFragment)
        AllChallengeFragment.DEFAULT_INDEX

        allChallengeFragment.dismiss()
        return Unit
      }
      23 -> {
        val badgeInfoFragment = (target as BadgeInfoFragment)
        BadgeInfoFragment.DEFAULT_INDEX

        badgeInfoFragment.dismiss()
        return Unit
      }
      24 -> {
        val badgeShareFragment = (target as BadgeShareFragment)
        BadgeShareFragment.INITIAL_STATE

        badgeShareFragment.dismiss()
        return Unit
      }
      25 -> {
        val badgeFragment = (target as BadgeFragment)
        BadgeFragment.DEFAULT_INDEX

        badgeFragment.dismiss()
        return Unit
      }
      26 -> {
        return (target as ArrayList<*>).size
      }
      27 -> {
        val challengeType = (target as ChallengeType)
        ChallengeDetailFragment.DEFAULT_FLAGS

        // Shows the challenge dialog and then logs a "Challenge_Banner_Clicked" event carrying the
        // challenge kind to Crashlytics.
        BaseDialogFragment.show2(ChallengeDialogs.create(challengeType), null, 7)
        val params = ParamMaps.singleParam("Name", challengeType.kind, "Challenge_Banner_Clicked", "name")
        val message = EventMessages.build("Challenge_Banner_Clicked", "event: ", "Challenge_Banner_Clicked", "message", params)
        FirebaseCrashlytics.getInstance().log(message)
        return Unit
      }
      28 -> {
        val streakFragment = (target as StreakInterruptFragment)
        StreakInterruptFragment.DEFAULT_VALUE
        val arguments = streakFragment.arguments
        // Missing arguments or a missing "is_streak_2026" key both yield false.
        return if (arguments != null) arguments.getBoolean("is_streak_2026") else false
      }
      else -> {
        // Reached for index 29 and every index outside 0..28.
        val challengeUserDetailFragment = (target as ChallengeUserDetailFragment)
        ChallengeUserDetailFragment.DEFAULT_VALUE

        return ChallengeUserDetailViewModel(challengeUserDetailFragment)
      }
    }
  }
}
