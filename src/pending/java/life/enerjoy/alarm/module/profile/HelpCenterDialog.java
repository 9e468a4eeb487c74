/*
 * Shows the help-center question list full screen as a dialog fragment with a bottom-sheet style
 * window animation. Its ComposeView renders HelpCenterScreen, passing the shared
 * HelpCenterQuestionAction instance and a dismiss callback tied to this dialog, which is kept
 * across passes.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import screens.HelpCenterScreenKt;

public final class HelpCenterDialog extends BaseDialogFragment {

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
        ComposeView composeView = new ComposeView(P(), null, 6);
        composeView.setViewCompositionStrategy(e2_2.a_2.a);
        final class HelpCenterContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                h_2 composer = (h_2) o;
                // When the masked flag equals 2 and composer.u() is true, only composer.z() runs
                // and the screen is not emitted.
                if ((((Number) o1).intValue() & 0xb) == 2 && composer.u()) {
                    composer.z();
                } else {
                    // HelpCenterQuestionAction is a single shared instance, so it is passed
                    // directly without being stored in the composer.
                    HelpCenterQuestionAction questionAction = HelpCenterQuestionAction.INSTANCE;
                    HelpCenterDialog dialog = HelpCenterDialog.this;
                    composer.e(1157296644);
                    boolean changed = composer.I(dialog);
                    Object remembered = composer.f();
                    // A new HelpCenterDismissAction is stored only if composer.I reports the
                    // dialog changed or the slot still holds h_2.a_2.a. Otherwise the earlier one
                    // is reused.
                    if (changed || remembered == h_2.a_2.a) {
                        remembered = new HelpCenterDismissAction(dialog);
                        composer.C(remembered);
                    }
                    composer.G();
                    HelpCenterScreenKt.HelpCenterScreen(48, 1, composer, null, (Function0) remembered, questionAction);
                }
                return Unit.INSTANCE;
            }

            public HelpCenterContent() {
                super(2);
            }
        }
        composeView.setContent(t0_2.o0(212304370, new HelpCenterContent(), true));

        return composeView;
    }

}
