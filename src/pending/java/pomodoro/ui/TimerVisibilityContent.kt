package pomodoro.ui

import androidx.compose.foundation.layout.FillElement
import app.ui.lambdas.z1_2
import lambdas.ComposeLambda
import app.core2.O0_2
import app.core2.Z_2
import app.core2.s_2
import theme.TextStyles

// AnimatedVisibility()のcontentブロック。kindに応じて表示するLottieを切り替える。
// timeStateの値を2桁で表示し、その後に「:00」を続ける。
class TimerVisibilityContent(val kind: Int, timeState: Z_2) : ComposeLambda {
    /**
     * Both pomodoro() and timer() read this on each call, so the digits show the current value.
     */
    val timeState: O0_2 = timeState

    private fun pomodoro(composer: s_2) {
        // 外側のレイアウトノード
        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
        val boxPolicy: X0.O_2 = O.p_2.d(A0.d_2.a, false)
        val boxHash = composer.T.hashCode()
        val boxLocals: n0.n0_2 = composer.l()
        val boxModifier: A0.r_2 = A0.a_2.c(fill, composer)
        val constructor: Z0.C_2 = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy: Z0.h_2 = Z0.i_2.e
        n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
        val setLocals: Z0.h_2 = Z0.i_2.d
        n0.c_2.C(boxLocals, setLocals, composer)
        val setHash: Z0.h_2 = Z0.i_2.f
        // This step runs whenever S is set, otherwise only when the value from P() differs from
        // boxHash.
        if (composer.S || composer.P() != boxHash) {
            A5.e_2.x(boxHash, composer, boxHash, setHash)
        }
        val setModifier: Z0.h_2 = Z0.i_2.c
        n0.c_2.C(boxModifier, setModifier, composer)
        var callback: Any? = composer.P()
        // A new callback is stored only when P() returns n0.m_2.a; otherwise the value already
        // held is reused.
        if (callback === n0.m_2.a) {
            callback = LottieCallbacks.pomodoro
            composer.n0(callback)
        }
        @Suppress("UNCHECKED_CAST")
        com.bumptech.glide.d_2.m(
            fill,
            "Lotties/Pomodoro/Line/Pomodoro/data.json",
            "Lotties/Pomodoro/Line/Pomodoro/images",
            true, 0, null, null, callback as Function0<Unit>, composer, 12586422, 112
        )

        // 時刻表示の行
        val rowAlignment: A0.i_2 = A0.d_2.e
        val boxScope = androidx.compose.foundation.layout.b.a
        val modifier: A0.o_2 = A0.o_2.a
        val rowModifier: A0.r_2 = boxScope.a(modifier, rowAlignment)
        val verticalAlignment: A0.h_2 = A0.d_2.A
        val rowPolicy: O.Z_2 = O.X_2.a(O.k_2.a, verticalAlignment, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals: n0.n0_2 = composer.l()
        val materializedRow: A0.r_2 = A0.a_2.c(rowModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
        n0.c_2.C(rowLocals, setLocals, composer)
        if (composer.S || composer.P() != rowHash) {
            A5.e_2.x(rowHash, composer, rowHash, setHash)
        }
        n0.c_2.C(materializedRow, setModifier, composer)
        val baseStyle: app.codec.O_2 = TextStyles.display
        val fontSize = com.bumptech.glide.f_2.M(95)
        val color = H0.u.b
        val tensStyle = app.codec.O_2.b(baseStyle, color, fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212)
        // Tens digit of timeState: 25 gives "2". A value of 100 or more loses its hundreds, so 125
        // also gives "2". A null or non-Number value makes the cast throw.
        z1_2.b(
            ((timeState.value as Number).toInt() / 10 % 10).toString(), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, tensStyle, composer, 0, 0, 65534
        )
        val onesStyle = app.codec.O_2.b(
            baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
            16777212
        )
        // Ones digit: 25 gives "5". A negative value puts the sign here, so -7 gives "0" above and
        // "-7" here.
        z1_2.b(
            ((timeState.value as Number).toInt() % 10).toString(), null, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, onesStyle, composer, 0, 0, 65534
        )
        val colonStyle = app.codec.O_2.b(
            baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
            16777212
        )
        z1_2.b(
            ":", androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, -5f, 1), 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, colonStyle, composer, 54, 0, 65532
        )
        // The two literal zeros always follow the colon, so the display reads like 25:00 whatever
        // timeState holds.
        z1_2.b(
            "0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(
                baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
                16777212
            ), composer, 6, 0, 65534
        )
        z1_2.b(
            "0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(
                baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
                16777212
            ), composer, 6, 0, 65534
        )
        // Two closing calls, one for each g0() above: the row first, then the outer box.
        composer.p(true)
        composer.p(true)
    }

    /**
     * Same layout as pomodoro(). Only the Timer asset paths and LottieCallbacks.timer differ, so
     * keep the two methods in step when editing either.
     */
    private fun timer(composer: s_2) {
        // 外側のレイアウトノード
        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
        val boxPolicy: X0.O_2 = O.p_2.d(A0.d_2.a, false)
        val boxHash = composer.T.hashCode()
        val boxLocals: n0.n0_2 = composer.l()
        val boxModifier: A0.r_2 = A0.a_2.c(fill, composer)
        val constructor: Z0.C_2 = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy: Z0.h_2 = Z0.i_2.e
        n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
        val setLocals: Z0.h_2 = Z0.i_2.d
        n0.c_2.C(boxLocals, setLocals, composer)
        val setHash: Z0.h_2 = Z0.i_2.f
        if (composer.S || composer.P() != boxHash) {
            A5.e_2.x(boxHash, composer, boxHash, setHash)
        }
        val setModifier: Z0.h_2 = Z0.i_2.c
        n0.c_2.C(boxModifier, setModifier, composer)
        var callback: Any? = composer.P()
        if (callback === n0.m_2.a) {
            callback = LottieCallbacks.timer
            composer.n0(callback)
        }
        @Suppress("UNCHECKED_CAST")
        com.bumptech.glide.d_2.m(
            fill,
            "Lotties/Pomodoro/Line/Timer/data.json",
            "Lotties/Pomodoro/Line/Timer/images",
            true, 0, null, null, callback as Function0<Unit>, composer, 12586422, 112
        )

        // 時刻表示の行
        val rowAlignment: A0.i_2 = A0.d_2.e
        val boxScope = androidx.compose.foundation.layout.b.a
        val modifier: A0.o_2 = A0.o_2.a
        val rowModifier: A0.r_2 = boxScope.a(modifier, rowAlignment)
        val verticalAlignment: A0.h_2 = A0.d_2.A
        val rowPolicy: O.Z_2 = O.X_2.a(O.k_2.a, verticalAlignment, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals: n0.n0_2 = composer.l()
        val materializedRow: A0.r_2 = A0.a_2.c(rowModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
        n0.c_2.C(rowLocals, setLocals, composer)
        if (composer.S || composer.P() != rowHash) {
            A5.e_2.x(rowHash, composer, rowHash, setHash)
        }
        n0.c_2.C(materializedRow, setModifier, composer)
        val baseStyle: app.codec.O_2 = TextStyles.display
        val fontSize = com.bumptech.glide.f_2.M(95)
        val color = H0.u.b
        val tensStyle = app.codec.O_2.b(baseStyle, color, fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212)
        // Same digit split as in pomodoro(): 25 gives "2" here and "5" below.
        z1_2.b(
            ((timeState.value as Number).toInt() / 10 % 10).toString(), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, tensStyle, composer, 0, 0, 65534
        )
        val onesStyle = app.codec.O_2.b(
            baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
            16777212
        )
        z1_2.b(
            ((timeState.value as Number).toInt() % 10).toString(), null, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, onesStyle, composer, 0, 0, 65534
        )
        val colonStyle = app.codec.O_2.b(
            baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
            16777212
        )
        z1_2.b(
            ":", androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, -5f, 1), 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, colonStyle, composer, 54, 0, 65532
        )
        z1_2.b(
            "0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(
                baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
                16777212
            ), composer, 6, 0, 65534
        )
        z1_2.b(
            "0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(
                baseStyle, color, com.bumptech.glide.f_2.M(95), null, 0L, null, 0, 0L, null, null, null,
                16777212
            ), composer, 6, 0, 65534
        )
        composer.p(true)
        composer.p(true)
    }

    /**
     * Only kind 0 shows the timer; every other value, negatives included, shows the pomodoro. p2
     * must be an s_2 or the cast throws; p1 and p3 are unused. Always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> timer(p2 as s_2)
            else -> pomodoro(p2 as s_2)
        }
        return Unit
    }
}
