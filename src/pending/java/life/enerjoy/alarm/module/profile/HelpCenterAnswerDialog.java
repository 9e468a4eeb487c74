/*
 * Shows one help-center answer full screen as a dialog fragment. The answer is chosen from the
 * "questionIndex" argument, and a ComposeView hosts HelpCenterAnswerScreen with that question and
 * a dismiss callback bound to this dialog. The theme and window animation come from the two style
 * overrides.
 */
package life.enerjoy.alarm.module.profile;

import a7.t0_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.e2_2;

import base.BaseDialogFragment;

import daily.planner.routine.habits.R;

import f0.h_2;

import helpcenter.HelpCenterQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import screens.HelpCenterAnswerScreenKt;

public final class HelpCenterAnswerDialog extends BaseDialogFragment {

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }

    @Override
    public final int getWindowAnimationStyle() {
        return R.style.BottomSheetDialogAnimation;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        HelpCenterQuestion question;
        Bundle arguments = F;
        // Bundle.getInt returns 0 for a missing key, so an absent index ends at First, as an
        // absent Bundle does. The mapping is: 2 gives Second, 3 gives Third, and 1, 0 or any other
        // value gives First. For example, questionIndex 5 shows First.
        Integer questionIndex = arguments != null ? Integer.valueOf(arguments.getInt("questionIndex")) : null;
        if (questionIndex == null || questionIndex.intValue() != 1) {
            if (questionIndex != null && questionIndex.intValue() == 2) {
                question = HelpCenterQuestion.Second.INSTANCE;
            } else if (questionIndex != null && questionIndex.intValue() == 3) {
                question = HelpCenterQuestion.Third.INSTANCE;
            } else {
                question = HelpCenterQuestion.First.INSTANCE;
            }
        } else {
            question = HelpCenterQuestion.First.INSTANCE;
        }

        ComposeView composeView = new ComposeView(P(), null, 6);
        composeView.setViewCompositionStrategy(e2_2.a_2.a);
        HelpCenterQuestion selectedQuestion = question;
        final class AnswerContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                h_2 composer = (h_2) o;
                // When the masked flag equals 2 and composer.u() is true, only composer.z() runs
                // and no screen is emitted on this pass.
                if ((((Number) o1).intValue() & 0xb) == 2 && composer.u()) {
                    composer.z();
                } else {
                    HelpCenterAnswerDialog dialog = HelpCenterAnswerDialog.this;
                    composer.e(1157296644);
                    boolean changed = composer.I(dialog);
                    Object remembered = composer.f();
                    // A new HelpCenterAnswerDismissAction is stored only when composer.I reports
                    // the dialog as changed or the slot still holds h_2.a_2.a. Otherwise the
                    // stored action is reused on later passes.
                    if (changed || remembered == h_2.a_2.a) {
                        remembered = new HelpCenterAnswerDismissAction(dialog);
                        composer.C(remembered);
                    }
                    composer.G();

                    HelpCenterAnswerScreenKt.HelpCenterAnswerScreen(null, (Function0) remembered, selectedQuestion, composer, 512, 1);
                }
                return Unit.INSTANCE;
            }

            public AnswerContent() {
                super(2);
            }
        }
        // The content lambda is wrapped by t0_2.o0 before it is set, and this ComposeView becomes
        // the dialog's whole view.
        composeView.setContent(t0_2.o0(-286013386, new AnswerContent(), true));

        return composeView;
    }

}
