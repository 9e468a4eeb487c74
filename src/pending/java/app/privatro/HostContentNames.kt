package app.privatro

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.module.debug.DebugInappSubscribeFragment
import life.enerjoy.alarm.module.debug.DebugSubscribeFragment
import life.enerjoy.alarm.module.debug.DebugVibrateDemoFragment
import life.enerjoy.alarm.schedule.db.RoomHabit

// The screens' composable content in the compiled call form (content, composer, changed flags) that
// the restart lambdas of ComposeDispatchLambda use.

fun JoinCampusGlowUpFragment.renderHabitCard(habit: RoomHabit, composer: Composer, changed: Int) =
    composer.compose { renderHabitCard(habit) }

fun JoinFragment.habitCard(habit: RoomHabit, composer: Composer, changed: Int) = composer.compose { habitCard(habit) }

fun MotivationCategoryDialog.q0(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { Content(modifier) }

fun MotivationThemeDialog.o0(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { ThemeDialogContent(modifier) }

fun DebugInappSubscribeFragment.f0(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { renderContent(modifier) }

fun DebugSubscribeFragment.e0(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { SubscribeContent(modifier) }

fun DebugVibrateDemoFragment.e0(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { VibrateDemoContent(modifier) }
