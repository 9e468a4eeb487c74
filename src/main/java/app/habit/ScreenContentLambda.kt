/*
 * Routes one four-argument callable to one of several bodies, picked by the id given at
 * construction. Most bodies are Compose content: they take a Composer as the third argument and a
 * change bitmask as the fourth, and they emit text, a screen, a padded subtask row or a pager
 * card. The pager and subtask bodies OR a changed or unchanged bit for their item into that mask,
 * then skip their group when nothing changed. Branch 5 instead builds and returns a WorkerTask;
 * every other branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.habit

import androidx.compose.foundation.background
import android.content.Context
import app.analytics.AnalyticsUtils
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import app.challenge.ChallengeScreen
import androidx.compose.ui.text.TextStyle
import app.compose.ComposeHelpers
import androidx.compose.runtime.Composer
import app.core2.Updater
import androidx.work.WorkerFactory
import app.coroutine4.WorkerTask
import app.feature.FeatureCards
import app.graphics.Color2
import app.graphics.ColorUtils
import app.habit.task.SubtaskEdit
import app.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavBackStackEntry
import app.node.ComposeNodeConstants
import androidx.compose.foundation.pager.PagerScope
import app.resources.StringResources
import app.shadow.ShadowModifiers
import app.shape.CornerRadius
import app.ui.theme.AppTextStyles
import app.ui.lambdas.TextComposable
import app.ui4.ComposeScreens
import app.updates.NodeUpdates
import app.work.WorkerListener
import kotlin.coroutines.CoroutineContext
import app.codec.copy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/**
 * The id stays fixed for the life of the instance, so each instance always runs the same branch;
 * any id outside 0 to 5 falls through to the feature-card pager body.
 */
class ScreenContentLambda(@JvmField val `$id`: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

  /**
   * Each branch casts the untyped arguments to the types it expects, so a caller passing the wrong
   * type for its id fails with a ClassCastException before anything is emitted.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    when (`$id`) {
      0 -> {
        p1 as AnimatedContentScope
        val p2 = p2 as Boolean
        val p3 = p3 as Composer
        p4 as Int
        val modifier = Modifier
        // Both arms use the same style and differ only in group key and string; the distinct keys
        // keep the two texts in separate groups, so flipping the boolean replaces the text instead
        // of updating it in place.
        if (p2) {
          p3.startReplaceableGroup(1083536885)
          val text = StringResources.stringResource(2131952827, p3)
          val style = AppTextStyles.bodyStyle
          val fontSize = 17.sp
          TextComposable.text(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyle.copy(style, Color2.onSurface, fontSize, null, 0L, null, 3, 0L, null, null, null, 16744444), p3, 48, 0, 65532)
          p3.endReplaceableGroup(false)
        } else {
          p3.startReplaceableGroup(1084089212)
          val text = StringResources.stringResource(2131952832, p3)
          val style = AppTextStyles.bodyStyle
          val fontSize = 17.sp
          TextComposable.text(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyle.copy(style, Color2.onSurface, fontSize, null, 0L, null, 3, 0L, null, null, null, 16744444), p3, 48, 0, 65532)
          p3.endReplaceableGroup(false)
        }
      }
      1 -> {
        p1 as AnimatedVisibilityScope
        p2 as NavBackStackEntry
        p3 as Composer
        p4 as Int
      }
      2 -> {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        val p3 = p3 as Composer
        p4 as Int
        ChallengeScreen.showChallengeScreen(null, p3, 0)
      }
      3 -> {
        p1 as ColumnScope
        val p2 = p2 as SubtaskEdit
        val p3 = p3 as Composer
        var dirty = p4 as Int
        // When the caller left the 0x30 bits clear, the body compares the subtask itself, setting
        // 32 if it changed and 16 if it did not.
        if ((dirty and 0x30) == 0) {
          dirty = dirty or if (p3.changed(p2)) 32 else 16
        }
        // The body is skipped only when the mask under 0x91 equals 144, meaning bits 0x80 and 0x10
        // are set and bit 0x01 is clear; for example, an incoming 0x80 plus an unchanged subtask
        // gives 0x90, so the row is skipped.
        if (p3.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
          val horizontalPadding = 14f
          val modifier = Modifier
          // The row has a 14 dp inset on both sides, spans the full width and is a fixed 36 dp
          // high.
          val boxModifier = modifier.padding(start = horizontalPadding.dp, end = horizontalPadding.dp).fillMaxWidth().height(36.dp)
          val measurePolicy = BoxMeasurePolicy.create(Alignment.TopStart, false)
          val compositeKeyHash = p3.compositeKeyHashCode.hashCode()
          val localMap = p3.currentCompositionLocalMap
          val materialized = p3.materialize(boxModifier)
          val factory = ComposeNodeConstants.nodeConstructor
          // Emit the box layout node and apply its measure policy, locals, key hash and modifier
          p3.startReusableNode()
          // A new layout node is created only while inserting; on recomposition the existing node
          // is reused and only its properties are updated.
          if (p3.inserting) {
            p3.createNode(factory)
          } else {
            p3.useNode()
          }
          Updater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, p3)
          Updater.set(localMap, ComposeNodeConstants.setCompositionLocals, p3)
          val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
          // The key hash is rewritten only on insertion or when it differs from the remembered
          // value, so an unchanged row does no work here.
          if (p3.inserting || p3.rememberedValue() != compositeKeyHash) {
            NodeUpdates.updateCompositeKeyHash(compositeKeyHash, p3, compositeKeyHash, setKeyHash)
          }
          Updater.set(materialized, ComposeNodeConstants.setModifier, p3)
          // The text is centred vertically against the row's start edge, inside the fixed 36 dp
          // height.
          val aligned = with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.align(Alignment.CenterStart) }
          TextComposable.text(p2.subtask.content, aligned, ColorUtils.fromRgba(44, 44, 46, 255), 0L, null, null, null, 0L, null, null, 0L, 2,
            false, 1, 0,
            TextStyle.copy(AppTextStyles.caption, 0L, 15.sp, null, 0L, null, 0, 0L, null, null, null, 16777213),
            p3, 384, 3120, 55288)
          p3.endReplaceableGroup(true)
        } else {
          p3.skipToGroupEnd()
        }
      }
      4 -> {
        p1 as PagerScope
        val page = p2 as Int
        val p3 = p3 as Composer
        var dirty = p4 as Int
        if ((dirty and 0x30) == 0) {
          dirty = dirty or if (p3.changed(page)) 32 else 16
        }
        if (p3.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
          // Pages cycle through three entries, so page 4 gives index 1 and shows the second image,
          // title and subtitle.
          val index = page % 3
          val imageRes = if (index != 0) (if (index != 1) 2131230898 else 2131230897) else 2131230896
          val titleKey: Int
          val titleRes: Int
          if (index != 0) {
            if (index != 1) {
              titleKey = 265780417
              titleRes = 2131952170
            } else {
              titleKey = 265777985
              titleRes = 2131952169
            }
          } else {
            titleKey = 265775649
            titleRes = 2131952168
          }
          // Each string is read inside its own keyed group, so a page that changes index swaps
          // groups instead of reusing the previous string's slot.
          val title = AnalyticsUtils.stringResourceInGroup(p3, titleKey, titleRes, p3, false)
          val subtitleKey: Int
          val subtitleRes: Int
          if (index != 0) {
            if (index != 1) {
              subtitleKey = 56908996
              subtitleRes = 2131952167
            } else {
              subtitleKey = 56906468
              subtitleRes = 2131952166
            }
          } else {
            subtitleKey = 56904036
            subtitleRes = 2131952165
          }
          ComposeScreens.showInfoCard(null, imageRes, title,
            AnalyticsUtils.stringResourceInGroup(p3, subtitleKey, subtitleRes, p3, false), p3, 0)
        } else {
          p3.skipToGroupEnd()
        }
      }
      5 -> {
        val context = p1 as CoroutineContext
        val appContext = p2 as Context
        val factory = p3 as WorkerFactory
        val listener = p4 as WorkerListener
        // Unlike the Compose branches, this one returns the constructed WorkerTask to the caller.
        return WorkerTask(context, appContext, factory, listener)
      }
      else -> {
        p1 as PagerScope
        val page = p2 as Int
        val p3 = p3 as Composer
        var dirty = p4 as Int
        if ((dirty and 0x30) == 0) {
          dirty = dirty or if (p3.changed(page)) 32 else 16
        }
        if (p3.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
          val padded = ComposeHelpers.padding(Modifier, 0.0f, 6f, 1)
          val cornerRadius = 7f
          // The same 7 f corner radius feeds both the shadow and the rounded background, so their
          // outlines match; the card then fills the whole page.
          val cardModifier = ShadowModifiers.shadow(padded, 0L, 0.05f, cornerRadius, 8f, 3f, 33).background(
            Color2.onSurface, CornerRadius.rounded(cornerRadius)
        ).then(Modifier.fillMaxSize())
          // For a non-negative page the index is 0 to 2; only a negative page gives a negative
          // remainder and reaches the empty-group fallbacks below.
          val index = page % 3
          // The description starts empty so the fallback path can leave it unassigned, while title
          // and subtitle get a value in every arm.
          var description = ""
          val title: String
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                // The fallback opens and closes an empty group, so even this path records a group
                // and keeps the slot layout consistent with the other arms.
                p3.startReplaceableGroup(-964790925)
                p3.endReplaceableGroup(false)
                title = ""
              } else {
                title = AnalyticsUtils.stringResourceInGroup(p3, 938706972, 2131953364, p3, false)
              }
            } else {
              title = AnalyticsUtils.stringResourceInGroup(p3, 938704956, 2131953363, p3, false)
            }
          } else {
            title = AnalyticsUtils.stringResourceInGroup(p3, 938702940, 2131953362, p3, false)
          }
          val subtitle: String
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                p3.startReplaceableGroup(1964021951)
                p3.endReplaceableGroup(false)
                subtitle = ""
              } else {
                subtitle = AnalyticsUtils.stringResourceInGroup(p3, -1876309199, 2131953367, p3, false)
              }
            } else {
              subtitle = AnalyticsUtils.stringResourceInGroup(p3, -1876311247, 2131953366, p3, false)
            }
          } else {
            subtitle = AnalyticsUtils.stringResourceInGroup(p3, -1876313295, 2131953365, p3, false)
          }
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                p3.startReplaceableGroup(-592218050)
                p3.endReplaceableGroup(false)
              } else {
                description = AnalyticsUtils.stringResourceInGroup(p3, -2097315948, 2131953361, p3, false)
              }
            } else {
              description = AnalyticsUtils.stringResourceInGroup(p3, -2097318060, 2131953360, p3, false)
            }
          } else {
            description = AnalyticsUtils.stringResourceInGroup(p3, -2097320172, 2131953359, p3, false)
          }
          // The card receives the three strings chosen for this page, which are empty on the
          // fallback path.
          FeatureCards.FeatureCard(cardModifier, title, subtitle, description, p3, 0)
        } else {
          p3.skipToGroupEnd()
        }
      }
    }
    // Every branch except the worker factory ends here with Unit.
    return Unit
  }
}
