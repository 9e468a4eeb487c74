/*
 * Composes one input row out of five pieces: a background box, the text field, an optional
 * trailing icon, an animated error message and a spacer. Each piece's modifier is built from its
 * own ref and a block, and the icon, error and spacer blocks are keyed on backgroundRef. Password
 * visibility, the focus flag and a float shake value are kept in composer slots. Each lambda
 * handed to a child is rebuilt only when something it captures changes. Typed text goes through
 * InputValidator before reaching onValueChange, and focus events go through StateUpdater into
 * isFocused and onFocusChanged. The shake value is shared by three ShakeLayer instances and
 * ErrorShakeEffect.
 */
package ui.input

import A0.o_2
import F.M_2
import F.T_2
import F0.q_2
import H0.n_2
import O.p_2
import X.X_2
import X0.O_2
import Z0.C_2
import app.ui.blocks.RefPairConstraint
import app.ui.dimens.Dimens
import app.ui.effects.ShakeLayer
import app.ui.error.ErrorMessageContent
import app.ui.feedback.ErrorShakeEffect
import app.ui.modifier.ClickModifiers
import app.ui.refs.RefConstraint
import app.ui.textfield.TextFields
import app.util.Helpers
import app.validation.InputValidation
import app.core2.V_2
import app.core2.Z_2
import app.core2.m_2
import app.core2.n0_2
import app.core2.s_2
import p1.D_2
import p1.E_2

/**
 * Every field is a val captured at construction, so showing new text, a new error or a new field
 * type takes a new instance.
 */
class InputFieldContent(
  val contentTracker: Z_2,
  val scope: C1.j_2,
  val onHelpersChanged: () -> Any?,
  val errorText: ErrorText,
  val text: String,
  val focusRequester: q_2,
  val onFocusChanged: (Any?) -> Any?,
  val usePasswordKeyboard: Boolean,
  val fieldType: FieldType,
  val onValueChange: (Any?) -> Any?,
  val enabled: Boolean,
  val placeholder: String
) : (Any?, Any?) -> Unit {
  override fun invoke(composerArg: Any?, changedArg: Any?) {
    val composer = composerArg as s_2
    // When the low two bits of changedArg equal 2 and composer.E() is true, the whole body is
    // skipped through composer.V().
    if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
      composer.V()
    } else {
      contentTracker.setValue(Unit)
      // Read now and compared again at the end, so that onHelpersChanged is handed on only when
      // scope.b changed during this body.
      val helpersHash = scope.b
      scope.e()
      composer.c0(37171537)
      // backgroundRef anchors the input, icon, error and spacer blocks, and iconRef is also used
      // by the input block.
      val refs = scope.d().b_3 as C1.j_2
      val backgroundRef = refs.c()
      val inputRef = refs.c()
      val iconRef = refs.c()
      val errorRef = refs.c()
      val spacerRef = refs.c()
      // Starts as true, so a Password field begins masked; the visual transformation and the icon
      // choice both read it.
      var passwordHiddenValue = composer.P()
      val empty: V_2 = m_2.a
      if (passwordHiddenValue === empty) {
        passwordHiddenValue = n0.c_2.x(true)
        composer.n0(passwordHiddenValue)
      }
      val passwordHidden = passwordHiddenValue as Z_2
      // Starts false and is written only through the StateUpdater built below as focusHandler.
      var isFocusedValue = composer.P()
      if (isFocusedValue === empty) {
        isFocusedValue = n0.c_2.x(false)
        composer.n0(isFocusedValue)
      }
      val isFocused = isFocusedValue as Z_2
      // Created once at 0.0f, and the same object goes to every ShakeLayer and to
      // ErrorShakeEffect.
      var shakeValue = composer.P()
      if (shakeValue === empty) {
        shakeValue = G.d_2.a(0.0f)
        composer.n0(shakeValue)
      }
      val shake = shakeValue as G.c_2
      // Keyed on nothing, so the first block stored is reused on every later run.
      var centerBlock = composer.P()
      if (centerBlock === empty) {
        centerBlock = FieldLambdas.centerConstraint
        composer.n0(centerBlock)
      }
      val modifier = o_2.a
      val backgroundConstrained = C1.j_2.b(modifier, backgroundRef, centerBlock as (Any?) -> Unit)
      // A new ShakeLayer of kind 1 is made only when composer.h reports a different shake, or on
      // the first run.
      val shakeChanged = composer.h(shake)
      var backgroundLayer = composer.P()
      if (shakeChanged || backgroundLayer === empty) {
        backgroundLayer = ShakeLayer(shake, 1)
        composer.n0(backgroundLayer)
      }
      // Width comes from Dimens.scaledWidth(335, 54, 0, composer), and d_2.f is then applied with
      // 56.
      val backgroundModifier = androidx.compose.foundation.layout.d_2.f(
          androidx.compose.foundation.layout.d_2.r(
              androidx.compose.ui.graphics.a_2.a(backgroundConstrained, backgroundLayer as (Any?) -> Unit),
              Dimens.scaledWidth(335, 54, 0, composer)
          ),
          56
      )
      val hasError = errorText.hasText()
      val backgroundColor: Long
      // The first color is used only with both an error and non-empty text; for example, an error
      // with empty text still gets the second color.
      if (hasError && text.length > 0) {
        backgroundColor = H0.u.c(0.1f, H0.q_2.d(255, 124, 0, 255))
      } else {
        backgroundColor = H0.u.c(0.1f, H0.q_2.d(126, 76, 238, 255))
      }
      p_2.a(androidx.compose.foundation.a_2.b(backgroundModifier, backgroundColor, W.h_2.b(20)), composer, 0)
      // `or` does not short-circuit, so both composer.f checks run on every pass.
      val refsChanged = composer.f(backgroundRef) or composer.f(iconRef)
      var inputBlock = composer.P()
      if (refsChanged || inputBlock === empty) {
        inputBlock = RefPairConstraint(backgroundRef, iconRef, 3)
        composer.n0(inputBlock)
      }
      val inputConstrained = C1.j_2.b(modifier, inputRef, inputBlock as (Any?) -> Unit)
      val shakeChanged2 = composer.h(shake)
      var inputLayer = composer.P()
      if (shakeChanged2 || inputLayer === empty) {
        inputLayer = ShakeLayer(shake, 2)
        composer.n0(inputLayer)
      }
      val focusedModifier = androidx.compose.ui.focus.a_2.a(
          V4.d_2.u(
              y6.d_2.d0(
                  androidx.compose.ui.graphics.a_2.a(inputConstrained, inputLayer as (Any?) -> Unit),
                  8, 0.0f, 0.0f, 0.0f, 14
              ),
              H0.q_2.b_3
          ),
          focusRequester
      )
      val focusCallback = onFocusChanged
      val focusCallbackChanged = composer.f(focusCallback)
      var focusHandler = composer.P()
      // Rebuilt only when onFocusChanged changes, because isFocused is the same remembered object
      // on every run.
      if (focusCallbackChanged || focusHandler === empty) {
        focusHandler = StateUpdater(focusCallback, isFocused, 0)
        composer.n0(focusHandler)
      }
      val inputModifier = androidx.compose.ui.focus.a_2.b(focusedModifier, focusHandler as (Any?) -> Unit)
      // usePasswordKeyboard takes precedence, so an Email field with it set still gets X_2(7,
      // 123).
      val keyboardOptions = if (usePasswordKeyboard) X_2(7, 123) else if (fieldType == FieldType.Email) X_2(6, 123) else X_2(1, 123)
      val passwordType = FieldType.Password
      // Only the Password type is masked, and only while passwordHidden is true; all other types
      // use D_2.a.
      val visualTransformation: E_2 = if (fieldType == passwordType && (passwordHidden.getValue() as Boolean)) p1.q_2() else D_2.a
      // InputValidator captures the current text for its trim comparison, so the handler must be
      // rebuilt whenever the text changes.
      val typeOrTextChanged = composer.d(fieldType.ordinal) or composer.f(text)
      val valueCallback = onValueChange
      val handlerChanged = typeOrTextChanged or composer.f(valueCallback)
      var valueChangeHandler = composer.P()
      if (handlerChanged || valueChangeHandler === empty) {
        valueChangeHandler = InputValidator(0, text, valueCallback, fieldType)
        composer.n0(valueChangeHandler)
      }
      val placeholderContent = v0.d_2.d(580654406, PlaceholderContent(placeholder, 0), composer)
      TextFields.InputTextField(
          inputModifier, text, valueChangeHandler as (Any?) -> Unit, keyboardOptions, enabled,
          placeholderContent, visualTransformation, composer, 196608
      )
      // Checks run in priority order, so a Password field always shows one of the two visibility
      // icons, even with an error. A Text value of "  Ann  " trims to 3 and gets the valid id,
      // while one of 25 characters gets 0.
      val iconId: Int
      if (fieldType == passwordType && (passwordHidden.getValue() as Boolean)) {
        iconId = 2131231534
      } else if (fieldType == passwordType && !(passwordHidden.getValue() as Boolean)) {
        iconId = 2131231535
      } else if (errorText.hasText()) {
        iconId = 2131231532
      } else if (fieldType == FieldType.Email && InputValidation.isValidEmail(text)) {
        iconId = 2131231533
      } else if (fieldType == FieldType.Text) {
        InputValidation.pattern
        // A name is valid with 1 to 20 characters after trimming.
        val length = text.trim().length
        if (1 <= length && length < 21) {
          iconId = 2131231533
        } else {
          iconId = 0
        }
      } else {
        iconId = 0
      }
      val backgroundRefChanged = composer.f(backgroundRef)
      var iconBlock = composer.P()
      if (backgroundRefChanged || iconBlock === empty) {
        iconBlock = RefConstraint(backgroundRef, 27)
        composer.n0(iconBlock)
      }
      val iconBoxModifier = androidx.compose.foundation.layout.d_2.o(C1.j_2.b(modifier, iconRef, iconBlock as (Any?) -> Unit), 24)
      // The icon box is laid out as a node. composer.S selects between creating it with
      // nodeFactory and calling q0, and then the measure policy, locals, key hash and modifier are
      // set in that order.
      val measurePolicy: O_2 = p_2.d(A0.d_2.a, false)
      val compositeKeyHash = composer.T.hashCode()
      val localMap: n0_2 = composer.l()
      val materialized = A0.a_2.c(iconBoxModifier, composer)
      val nodeFactory: C_2 = Z0.i_2.b
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
      n0.c_2.C(localMap, Z0.i_2.d, composer)
      val setCompositeKeyHash: Z0.h_2 = Z0.i_2.f
      // The hash is reapplied only on the creating pass or when the stored value differs.
      if (composer.S || composer.P() != compositeKeyHash) {
        Helpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      n0.c_2.C(materialized, Z0.i_2.c, composer)
      // An id of 0 draws no icon. The two branches open groups with different keys, so switching
      // between them replaces the group instead of reusing it.
      if (iconId != 0) {
        composer.c0(872680570)
        val shakeChanged3 = composer.h(shake)
        var iconLayer = composer.P()
        if (shakeChanged3 || iconLayer === empty) {
          iconLayer = ShakeLayer(shake, 3)
          composer.n0(iconLayer)
        }
        val iconLayerModifier = androidx.compose.ui.graphics.a_2.a(modifier, iconLayer as (Any?) -> Unit)
        // Keyed on text only. The click handler is attached whatever kind of icon is shown.
        val textChanged = composer.f(text)
        var toggle = composer.P()
        if (textChanged || toggle === empty) {
          toggle = PasswordVisibilityToggle(text, passwordHidden)
          composer.n0(toggle)
        }
        val iconModifier = androidx.compose.foundation.layout.d_2.o(
            ClickModifiers.clickable(3, iconLayerModifier, toggle as () -> Unit, false), 22
        )
        val painter: M0.c_2 = z6.f_2.V(iconId, 0, composer)
        val tint: n_2?
        if (fieldType == passwordType && text.length > 0) {
          val tintColor = H0.q_2.d(14, 22, 24, 255)
          tint = n_2(5, tintColor)
        } else {
          tint = null
        }
        h.a_2.c(painter, null, iconModifier, null, null, 0.0f, tint, composer, 48, 56)
      } else {
        composer.c0(865212360)
      }
      // p(false) pairs with whichever c0 call ran above, and p(true) pairs with g0.
      composer.p(false)
      composer.p(true)
      val backgroundRefChanged2 = composer.f(backgroundRef)
      var errorBlock = composer.P()
      if (backgroundRefChanged2 || errorBlock === empty) {
        errorBlock = RefConstraint(backgroundRef, 25)
        composer.n0(errorBlock)
      }
      val errorModifier = C1.j_2.b(modifier, errorRef, errorBlock as (Any?) -> Unit)
      val error = errorText
      // The message is shown or hidden according to errorText.hasText(), with its content provided
      // by ErrorMessageContent.
      androidx.compose.animation.b.d(
          error.hasText(), errorModifier, M_2.d(G.d_2.s(200, 6, null), 2), T_2.b, null,
          v0.d_2.d(-1759303489, ErrorMessageContent(error, 3), composer), composer, 196992, 16
      )
      val backgroundRefChanged3 = composer.f(backgroundRef)
      var spacerBlock = composer.P()
      if (backgroundRefChanged3 || spacerBlock === empty) {
        spacerBlock = RefConstraint(backgroundRef, 26)
        composer.n0(spacerBlock)
      }
      p_2.a(androidx.compose.foundation.layout.d_2.f(C1.j_2.b(modifier, spacerRef, spacerBlock as (Any?) -> Unit), 18), composer, 0)
      // The effect is rebuilt when the error or the shake object changes, and it is passed on with
      // error as its first argument.
      val effectChanged = composer.f(error) or composer.h(shake)
      var shakeEffect = composer.P()
      if (effectChanged || shakeEffect === empty) {
        shakeEffect = ErrorShakeEffect(error, shake, null, 2)
        composer.n0(shakeEffect)
      }
      E8.b.f(error, shakeEffect as Function2<Any?, Any?, Any?>, composer, 0)
      // Closes the group opened by c0(37171537) at the start of the body.
      composer.p(false)
      if (scope.b != helpersHash) {
        n0.c_2.j(onHelpersChanged, composer)
      }
    }
  }
}
