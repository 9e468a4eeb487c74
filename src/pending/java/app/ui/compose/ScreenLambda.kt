/*
 * Draws one of 29 numbered composable bodies or a fallback, chosen by the kind fixed at
 * construction and run through the single three-argument method a. Each call passes three untyped
 * arguments that each branch casts for itself. Most branches take a scope object, a composer and
 * an Int of change flags; kind 6 takes an outline, a packed size and a layout direction instead.
 * Most branches pass masked flags to composer.S and call composer.V() when it returns false, while
 * kinds 0, 1, 3, 6 and 19 draw on every call. Every branch returns Unit, so only its side effects
 * matter to callers.
 */
package app.ui.compose

import A0.o_2
import F.z_2
import H0.j_2
import H0.q_2
import H0.u
import O.a0_2
import O.p_2
import R.k_2
import app.coroutine.work.j0_2
import android.graphics.Matrix
import androidx.compose.foundation.layout.FillElement
import app.util6.AppHelpers
import app.guide.beforeafter.ProgressStatsContent
import app.db.dao.RoomQueryFunction
import app.ui.lambdas.z1_2
import app.codec.O_2
import app.codec.v_2
import app.core2.m_2
import app.core2.s_2
import rows.TextRows
import theme.TextStyles
import ui.UiUtils
import z6.f_2

/** Composable content lambdas, picked by [kind]. */
class ScreenLambda(val kind: Int) : xb.c_2 {
  /**
   * The casts in each branch run before anything is drawn, so arguments of the wrong type throw
   * ClassCastException at the cast. Any kind outside 0 to 28, including negatives, reaches the
   * else branch, which expects a lazy item scope as its first argument.
   */
  override fun a(
    first: Any?,
    second: Any?,
    third: Any?,
  ): Any? {
    // Many branches share this value as the base of their modifier chains; other branches read
    // o_2.a directly, which gives the same value.
    val modifier = o_2.a
    return when (kind) {
      0 -> {
        val animatedVisibilityScope = first as z_2
        val composer = second as s_2
        val changed = third as Int
        val iconModifier = androidx.compose.foundation.layout.d_2.o(modifier, 32f)
        // With no flag check, this icon is drawn again on every call; iconModifier comes from
        // d_2.o applied to modifier with 32f.
        h.a_2.c(f_2.V(2131231781, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
        Unit
      }

      1 -> {
        val list = first as List<*>
        val composer = second as s_2
        val changed = third as Int
        Unit
      }

      2 -> {
        val itemScope = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        // Skip the body when the group is unchanged
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // The same 20f fills three of d0's four float slots and 0.0f fills the remaining one, so
          // changing padding moves three edges together.
          val padding = 20f
          val titleModifier = y6.d_2.d0(o_2.a, padding, padding, 0.0f, padding, 4)
          val title = C1.a_2.O(2131953041, composer)
          val style = TextStyles.title
          val fontSize = com.bumptech.glide.f_2.M(22)
          // The explicit color from q_2.d and the 22 size sit next to TextStyles.title in this
          // call, so both are handed over together with that style.
          z1_2.b(
            title, titleModifier, q_2.d(22, 22, 26, 255), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            style, composer, 3456, 1572864, 65520
          )
        } else {
          composer.V()
        }
        Unit
      }

      3 -> {
        val animatedVisibilityScope = first as z_2
        val composer = second as s_2
        val changed = third as Int
        val text = C1.a_2.O(2131953027, composer)
        val style = TextStyles.body
        val fontSize = com.bumptech.glide.f_2.M(16)
        // The style comes from O_2.b, which takes TextStyles.body together with u.b and the 16
        // size; no modifier is passed.
        z1_2.b(
          text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          O_2.b(style, u.b, fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212), composer, 0, 0, 65534
        )
        Unit
      }

      4 -> {
        val bool = first as Boolean
        val composer = second as s_2
        var changed = third as Int
        // The bit for the Boolean argument is filled in only when bits 6 are still clear. Example:
        // changed = 0 gives 0 and 6 = 0; if composer.g(bool) returns false, changed becomes 2,
        // otherwise 4.
        if ((changed and 6) == 0) {
          changed = changed or if (!composer.g(bool)) 2 else 4
        }
        // Example: changed = 2 gives 2 and 0x13 = 2, which is not 18, so true is passed; changed =
        // 18 keeps 2 in bits 6, skips the step above, and masks to 18, so false is passed and V()
        // runs.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          val companion = o_2.a
          if (bool) {
            // Each branch opens its own c0 key and closes it with exactly one p(false), so the two
            // branches stay distinct to the composer.
            composer.c0(-362829592)
            val painter = f_2.V(2131231844, 6, composer)
            val paddedModifier = y6.d_2.d0(companion, 0.0f, 0.0f, 36f, 0.0f, 11)
            // Remembered graphics layer block
            var layerBlock = composer.P()
            // The value from P() is reused unless it is identical to m_2.a. Only then is a new
            // RoomQueryFunction(5) built and handed to n0, so later passes get back that same
            // instance instead of a new one.
            if (layerBlock === m_2.a) {
              layerBlock = RoomQueryFunction(5)
              composer.n0(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val block = layerBlock as (Any?) -> Unit
            // The painter goes through androidx.compose.ui.graphics.a_2.a with the remembered
            // block and then through d_2.p with 114f by 100f.
            h.a_2.c(
              painter, null,
              androidx.compose.foundation.layout.d_2.p(
                androidx.compose.ui.graphics.a_2.a(paddedModifier, block), 114f, 100f
              ), null, null, 0.0f, null, composer, 48, 120
            )
            composer.p(false)
          } else {
            // This branch draws the same drawable at the same 114f by 100f, without the layer
            // block, and puts 39f instead of 36f into the third d0 slot.
            composer.c0(-362305103)
            h.a_2.c(
              f_2.V(2131231844, 6, composer), null,
              androidx.compose.foundation.layout.d_2.p(
                y6.d_2.d0(companion, 0.0f, 0.0f, 39f, 0.0f, 11), 114f, 100f
              ), null, null, 0.0f, null, composer, 48, 120
            )
            composer.p(false)
          }
        } else {
          composer.V()
        }
        Unit
      }

      5 -> {
        val bool1 = first as Boolean
        val composer = second as s_2
        var changed = third as Int
        // Same flag folding as kind 4. Example: changed = 0 and composer.g(bool1) true gives
        // changed = 4, and 4 and 0x13 = 4, so the body runs.
        if ((changed and 6) == 0) {
          changed = changed or if (!composer.g(bool1)) 2 else 4
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          if (bool1) {
            composer.c0(845924728)
            val text = C1.a_2.O(2131952881, composer)
            val textModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val style = TextStyles.body
            val fontSize = com.bumptech.glide.f_2.M(16)
            val lineHeight = com.bumptech.glide.f_2.M(22)
            val letterSpacing = com.bumptech.glide.f_2.L(0.18)
            // Both branches build this style the same way from TextStyles.body: u.c(0.9f, u.e),
            // size 16, letter spacing L(0.18), 3 and line height 22.
            z1_2.b(
              text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
              O_2.b(style, u.c(0.9f, u.e), fontSize, null, letterSpacing, null, 3, lineHeight, null, null, null, 16613244),
              composer, 48, 0, 65532
            )
            composer.p(false)
          } else {
            composer.c0(846572876)
            // Two keys are opened here. The p(false) right after builder.h() closes the inner key
            // -388332071, and the p(false) at the end of the branch closes the outer key
            // 846572876.
            composer.c0(-388332071)
            // Text with an inline "checkbox" placeholder
            val builder = k1.d_2()
            builder.b(C1.a_2.O(2131952879, composer))
            // The tag is the standard Compose inline content tag, and its value "checkbox" must
            // equal the key in inlineContentMap below, or the placeholder finds no content to
            // show.
            builder.f("androidx.compose.foundation.text.inlineContent", "checkbox")
            // The literal "[checkbox]" is appended between f(...) and d(), so it is the text under
            // that annotation, placed between the two resource strings.
            builder.b("[checkbox]")
            builder.d()
            builder.b(C1.a_2.O(2131952880, composer))
            val annotatedText = builder.h()
            composer.p(false)

            val size = com.bumptech.glide.f_2.M(24)
            // The 24 size feeds two paths: as is into the v_2(size, size) placeholder, and through
            // v on the w1.c_2 value read from composer.j(j0_2.h) into the number handed to
            // ProgressStatsContent.
            val sizePx = (composer.j(j0_2.h) as w1.c_2).v(size)
            val inlineContent = X.O_2(
              v_2(size, size),
              v0.d_2.d(1397541810, ProgressStatsContent(sizePx, 3), composer)
            )
            // The map holds a single entry whose key matches the annotation value set on the
            // builder.
            val inlineContentMap = kotlin.collections.P_2.b(Pair("checkbox", inlineContent))
            val textModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val style = TextStyles.body
            val fontSize = com.bumptech.glide.f_2.M(16)
            val lineHeight = com.bumptech.glide.f_2.M(22)
            val letterSpacing = com.bumptech.glide.f_2.L(0.18)
            // z1_2.c receives the annotated text and the map together; the style is built exactly
            // as in the other branch, so both look alike apart from the placeholder.
            z1_2.c(
              annotatedText, textModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, inlineContentMap, null,
              O_2.b(style, u.c(0.9f, u.e), fontSize, null, letterSpacing, null, 3, lineHeight, null, null, null, 16613244),
              composer, 48, 0, 98300
            )
            composer.p(false)
          }
        } else {
          composer.V()
        }
        Unit
      }

      6 -> {
        val outline = first as j_2
        val sizeValue = second as G0.e_2
        val layoutDirection = third as w1.m_2
        // The path data is given in a 295 by 295 coordinate space, and the matrix below maps it
        // onto the actual size.
        val androidPath = com.bumptech.glide.f_2.v("M187.181469,267.67043 L168.131965,286.84868 C157.469053,297.583658 140.151786,297.734784 129.303147,287.187534 L109.921837,268.344665 C104.745868,263.312492 97.804632,260.50805 90.5857098,260.532362 L63.5546058,260.623399 C48.4240125,260.674357 36.0719942,248.536063 35.8588789,233.406884 L35.4781443,206.378309 C35.3764654,199.160062 32.4513098,192.268827 27.3295695,187.181469 L8.15131963,168.131965 C-2.58365807,157.469053 -2.73478356,140.151786 7.81246567,129.303147 L26.6553349,109.921837 C31.6875085,104.745868 34.49195,97.804632 34.4676376,90.5857098 L34.3766005,63.5546058 C34.3256428,48.4240125 46.4639374,36.0719942 61.5931155,35.8588789 L88.6216914,35.4781443 C95.8399384,35.3764654 102.731173,32.4513098 107.818531,27.3295695 L126.868035,8.15131963 C137.530947,-2.58365807 154.848214,-2.73478356 165.696853,7.81246567 L185.078163,26.6553349 C190.254132,31.6875085 197.195368,34.49195 204.41429,34.4676376 L231.445394,34.3766005 C246.575987,34.3256428 258.928006,46.4639374 259.141121,61.5931155 L259.521856,88.6216914 C259.623535,95.8399384 262.54869,102.731173 267.67043,107.818531 L286.84868,126.868035 C297.583658,137.530947 297.734784,154.848214 287.187534,165.696853 L268.344665,185.078163 C263.312492,190.254132 260.50805,197.195368 260.532362,204.41429 L260.623399,231.445394 C260.674357,246.575987 248.536063,258.928006 233.406884,259.141121 L206.378309,259.521856 C199.160062,259.623535 192.268827,262.54869 187.181469,267.67043 Z")

        // sizeValue.a packs two floats in one Long: the high 32 bits hold the width and the low 32
        // bits hold the height. Example: a 590 by 295 size gives scales of 2.0 and 1.0, which
        // stretches the shape horizontally only.
        val matrix = Matrix()
        // Scale the 295x295 path data to the shape size
        matrix.setScale(
          Float.fromBits((sizeValue.a shr 32).toInt()) / 295.0f,
          Float.fromBits((sizeValue.a and 0xffffffffL).toInt()) / 295.0f
        )
        // Path.transform with a single matrix argument changes the path's own points, so the path
        // that is added next is already scaled.
        androidPath.transform(matrix)
        // Float.fromBits(0) is 0.0f, so the scaled path goes into outline.a with no offset.
        outline.a.addPath(androidPath, Float.fromBits(0), Float.fromBits(0))
        Unit
      }

      7 -> {
        val lazyColumnItemScope1 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Box layout node, emitted inline
          val boxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), u.e, q_2.b_3
          )
          val measurePolicy = p_2.d(A0.d_2.a, false)
          val compositeKeyHash = composer.T.hashCode()
          val localMap = composer.l()
          val materializedModifier = A0.a_2.c(boxModifier, composer)
          val factory = Z0.i_2.b
          // The node is set up in order: g0(), then k(factory) or q0() depending on composer.S,
          // then the measure policy, the local map, the key hash and the modifier. The title is
          // emitted after that, and p(true) ends the sequence.
          composer.g0()
          if (composer.S) {
            composer.k(factory)
          } else {
            composer.q0()
          }
          n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
          n0.c_2.C(localMap, Z0.i_2.d, composer)
          val setCompositeKeyHash = Z0.i_2.f
          // The hash is written through A5.e_2.x when composer.S is true or when the value read
          // from P() differs from compositeKeyHash; otherwise the write is skipped.
          if (composer.S || composer.P() != compositeKeyHash) {
            A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          n0.c_2.C(materializedModifier, Z0.i_2.c, composer)
          val title = C1.a_2.O(2131952458, composer)
          val titleStyle = O_2.b(
            TextStyles.title, u.b, com.bumptech.glide.f_2.M(30), null, 0L, null, 0, 0L, null, null,
            null, 16777212
          )
          val alignment = A0.d_2.d
          // The title is aligned with A0.d_2.d through layout.b.a.a and then gets 20f and 18f in
          // d0's first two slots, using a 30-size TextStyles.title.
          z1_2.b(
            title,
            y6.d_2.d0(androidx.compose.foundation.layout.b.a.a(modifier, alignment), 20f, 18f, 0.0f, 0.0f, 12),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532
          )
          composer.p(true)
        } else {
          composer.V()
        }
        Unit
      }

      8 -> {
        val lazyColumnItemScope2 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val text = C1.a_2.O(2131952454, composer)
          val style = O_2.b(
            TextStyles.title, u.b, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null,
            null, 16777212
          )
          // Kinds 8 and 9 use the same 15-size title style and the same 20f and 48f padding. Kind
          // 9 also sets 15f in the fourth slot and passes mask 4 instead of 12.
          z1_2.b(
            text,
            y6.d_2.d0(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 20f, 48f, 0.0f, 0.0f, 12),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532
          )
        } else {
          composer.V()
        }
        Unit
      }

      9 -> {
        val lazyColumnItemScope3 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val text = C1.a_2.O(2131952453, composer)
          val style = O_2.b(
            TextStyles.title, u.b, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null,
            null, 16777212
          )
          z1_2.b(
            text,
            y6.d_2.d0(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 20f, 48f, 0.0f, 15f, 4),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532
          )
        } else {
          composer.V()
        }
        Unit
      }

      10 -> {
        val lazyColumnItemScope4 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Only the resource id, the padded modifier and a few flags are given; the Int arguments
          // at the end are passed to AppHelpers.textRow as they are.
          AppHelpers.textRow(
            y6.d_2.d0(o_2.a, 0.0f, 0.0f, 10f, 0.0f, 11), null, 2131951748, null, null, 0, false,
            false, 0, 0, 0, composer, 12583296, 6, 890
          )
        } else {
          composer.V()
        }
        Unit
      }

      11 -> {
        val lazyColumnItemScope5 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Both strings come from resources through C1.a_2.O, with 20f horizontal-style padding
          // through c0. Kind 12 uses a different pair and adds 28.5f through d0.
          TextRows.twoLineRow(
            y6.d_2.c0(modifier, 20f, 0.0f, 2),
            C1.a_2.O(2131953179, composer),
            C1.a_2.O(2131953178, composer),
            composer,
            0
          )
        } else {
          composer.V()
        }
        Unit
      }

      12 -> {
        val gridItemScope = first as k_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          TextRows.twoLineRow(
            y6.d_2.d0(y6.d_2.c0(modifier, 4f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28.5f, 7),
            C1.a_2.O(2131953181, composer),
            C1.a_2.O(2131953180, composer),
            composer,
            0
          )
        } else {
          composer.V()
        }
        Unit
      }

      13 -> {
        val rowScope = first as a0_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Kinds 13 to 18 differ only in their literal text. All of them pass a null style and
          // the same trailing 6, 0, 131070.
          z1_2.b(
            "goto subscribe", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 6, 0, 131070
          )
        } else {
          composer.V()
        }
        Unit
      }

      14 -> {
        val rowScope = first as a0_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          z1_2.b(
            "goto guide subscribe", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 131070
          )
        } else {
          composer.V()
        }
        Unit
      }

      15 -> {
        val rowScope = first as a0_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          z1_2.b(
            "Click Vibrate", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 6, 0, 131070
          )
        } else {
          composer.V()
        }
        Unit
      }

      16 -> {
        val rowScope = first as a0_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          z1_2.b(
            "Heavy Click Vibrate", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 131070
          )
        } else {
          composer.V()
        }
        Unit
      }

      17 -> {
        val rowScope = first as a0_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          z1_2.b(
            "Double Click Vibrate", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 131070
          )
        } else {
          composer.V()
        }
        Unit
      }

      18 -> {
        val rowScope = first as a0_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          z1_2.b(
            "Wave Vibrate", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
          )
        } else {
          composer.V()
        }
        Unit
      }

      19 -> {
        val animatedVisibilityScope1 = first as z_2
        val composer = second as s_2
        val changed = third as Int
        val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
        // The image takes the shared FillElement directly, with X0.i_2.a in the fifth slot; like
        // kind 0, it is not gated by the flags.
        h.a_2.c(f_2.V(2131231297, 6, composer), null, fillModifier, null, X0.i_2.a, 0.0f, null, composer, 25008, 104)
        Unit
      }

      20 -> {
        val boxScope = first as O.s_2
        val composer = second as s_2
        var changed = third as Int
        if ((changed and 6) == 0) {
          // The test is written the other way round from kinds 4 and 5 but gives the same result:
          // when composer.f(boxScope) is true, 4 is set, otherwise 2.
          changed = changed or if (composer.f(boxScope)) 4 else 2
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          val textModifier = boxScope.a(modifier, A0.d_2.e)
          val style = TextStyles.body
          val fontSize = com.bumptech.glide.f_2.M(15)
          // The literal "Recommend" uses TextStyles.body with size 15, color u.e and letter
          // spacing from P(0.09f, …), and is aligned inside the box with A0.d_2.e.
          z1_2.b(
            "Recommend", textModifier, u.e, fontSize, null, null, null, com.bumptech.glide.f_2.P(0.09f, 4294967296L),
            null, null, 0L, 0, false, 0, 0, style, composer, 12586368, 1572864, 65392
          )
        } else {
          composer.V()
        }
        Unit
      }

      21 -> {
        val boxScope1 = first as O.s_2
        val composer = second as s_2
        var changed = third as Int
        if ((changed and 6) == 0) {
          changed = changed or if (composer.f(boxScope1)) 4 else 2
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          val text = C1.a_2.O(2131952902, composer)
          val style = O_2.b(
            TextStyles.title, u.b, com.bumptech.glide.f_2.M(16), null, 0L, null, 0, 0L, null, null,
            null, 16777212
          )
          z1_2.b(
            text, boxScope1.a(modifier, A0.d_2.e), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
            composer, 0, 0, 65532
          )
        } else {
          composer.V()
        }
        Unit
      }

      22 -> {
        val lazyColumnItemScope7 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Both text resources and all flags go to AppHelpers.twoTextRow; the modifier slot is
          // null.
          AppHelpers.twoTextRow(null, 2131952546, 2131952547, 0, false, false, 0, 0, composer, 12607872, 875)
        } else {
          composer.V()
        }
        Unit
      }

      23 -> {
        val boxScope2 = first as O.s_2
        val composer = second as s_2
        var changed = third as Int
        if ((changed and 6) == 0) {
          changed = changed or if (composer.f(boxScope2)) 4 else 2
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          // The icon goes through layout.d_2.r with 20f and layout.a_2.c with 1.0f, and is then
          // aligned with A0.d_2.e in the box scope.
          h.a_2.c(
            f_2.V(2131231080, 6, composer), null,
            boxScope2.a(
              androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.r(modifier, 20f), 1.0f),
              A0.d_2.e
            ), null, null, 0.0f, null, composer, 48, 120
          )
        } else {
          composer.V()
        }
        Unit
      }

      24 -> {
        val gridItemScope = first as k_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // This cell draws nothing but O.e_2.b with a modifier built from d_2.f and 6f.
          O.e_2.b(androidx.compose.foundation.layout.d_2.f(modifier, 6f), composer)
        } else {
          composer.V()
        }
        Unit
      }

      25 -> {
        val lazyColumnItemScope9 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          com.bumptech.glide.d_2.p(null, composer, 0)
        } else {
          composer.V()
        }
        Unit
      }

      26 -> {
        val lazyColumnItemScope10 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // Passes -6f as the second float of layout.a_2.i, with 0.0f first and 1 as the last
          // argument.
          com.bumptech.glide.e_2.m(androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, -6f, 1), composer, 6)
        } else {
          composer.V()
        }
        Unit
      }

      27 -> {
        val lazyColumnItemScope11 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // The section gets 32f in the second slot of d0 over o_2.a, with mask 13.
          UiUtils.section(y6.d_2.d0(o_2.a, 0.0f, 32f, 0.0f, 0.0f, 13), composer, 0)
        } else {
          composer.V()
        }
        Unit
      }

      28 -> {
        val lazyColumnItemScope12 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          com.bumptech.glide.d_2.q(null, composer, 0)
        } else {
          composer.V()
        }
        Unit
      }

      else -> {
        // Every kind not matched above lands here, so a new kind needs its own branch before else.
        // Without one, it would run this body and cast first to a lazy item scope.
        val lazyColumnItemScope13 = first as androidx.compose.foundation.lazy.a_2
        val composer = second as s_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          com.bumptech.glide.e_2.o(y6.d_2.d0(o_2.a, 0.0f, 46f, 0.0f, 0.0f, 13), composer, 0)
        } else {
          composer.V()
        }
        Unit
      }
    }
  }
}
