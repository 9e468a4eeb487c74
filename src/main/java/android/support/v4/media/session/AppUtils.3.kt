@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media.session

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import guide.subscribe.SkusInfo
import theme.TextStyles

/*
 * Part of AppUtils: the SKU summary, purchase details and dialog host
 * composables, plus a float packing helper and a spacer. Members declared
 * in other parts and used here:
 *
 * @Composable fun SessionInfoHeader(skusInfo: SkusInfo)
 * @Composable fun ParticipantList(list: List<*>, collection: Collection<*>)
 */
abstract class AppUtils {
    companion object {

        @JvmStatic
        @Composable
        fun SpacerComposable() {
            Spacer(Modifier.height(35.dp))
        }

        @JvmStatic
        @Composable
        fun SkusInfoComposable(
            skusInfo: SkusInfo
        ) {
            // The row height matches the 168.dp height of the SkusDetails card.
            val rowModifier = Modifier.height(168.dp).padding(horizontal = 16.dp)
            Row(
                rowModifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SessionInfoHeader(skusInfo)
                val cus = Modifier.padding(top = 100.dp)
                Image(
                    painterResource(id = R.drawable.ic_arrow_right_purple),
                    contentDescription = null,
                    modifier = cus
                )
                SkusDetails(skusInfo)
            }
        }

        @JvmStatic
        @Composable
        fun SkusDetails(
            skusInfo: SkusInfo
        ) {
            val modifier = Modifier
                .width(120.dp)
                .height(168.dp)
                .background(Color(0xFFF9D641), RoundedCornerShape(15.4.dp))
            Column(
                modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 40.dp tall, of which the bottom 5.dp is padding, leaving 35.dp for the centered
                // title.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(bottom = 5.dp)
                ) {
                    val text = stringResource(R.string.for_a_unlimited_month)
                    val modifier1 = Modifier.align(Alignment.Center)
                    Text(
                        text = text,
                        modifier = modifier1,
                        style = TextStyles.headlineStyle.copy(color = Color.DarkGray, fontSize = 16.sp)
                    )
                }
                // White inner card framed by a border in the outer card's color
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(Color.White, RoundedCornerShape(15.5.dp))
                        .border(4.4.dp, Color(0xFFF9D641), RoundedCornerShape(15.4.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val textStyle = TextStyles.headlineStyle.copy(
                        color = Color.DarkGray,
                        fontSize = 24.sp
                    )
                    Text(
                        text = "12",
                        modifier = Modifier.padding(top = 18.dp),
                        style = textStyle
                    )
                    val style1 = TextStyles.captionStyle.copy(
                        color = Color.DarkGray,
                        fontSize = 11.sp
                    )
                    val text2 = stringResource(R.string.month)
                    Text(text = text2, style = style1)
                    Text(
                        text = skusInfo.discountSkuItemInfo.label,
                        Modifier.padding(top = 10.dp),
                        color = Color.DarkGray.copy(alpha = 0.8f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TextStyles.fontFamily
                    )
                    Text(
                        text = stringResource(R.string.free_trial),
                        style = TextStyles.captionStyle.copy(
                            color = Color.DarkGray,
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun DialogNavigatorHost(
            dialogNavigator: DialogNavigator
        ) {
            val saveableStateHolder = rememberSaveableStateHolder()
            val backStack = dialogNavigator.backStack.collectAsState()
            val inspecting = LocalInspectionMode.current
            // Only entries that are at least STARTED are shown, unless in inspection mode
            val transitionsInProgress = remember(backStack.value) {
                val list = ArrayList<NavBackStackEntry>()
                backStack.value.forEach { backStackEntry ->
                    if (inspecting || backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        list.add(backStackEntry)
                    }
                }
                mutableStateListOf<NavBackStackEntry>().apply { addAll(list) }
            }
            ParticipantList(transitionsInProgress, backStack.value)

            val visibleEntries = dialogNavigator.transitionInProgress.collectAsState()
            val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }

            transitionsInProgress.forEach { backStackEntry ->
                val view = backStackEntry.destination as DialogNavigator.Destination
                val dialogProperties: DialogProperties = view.dialogProperties
                // Keyed on navigator and entry so that each Dialog keeps the same dismiss lambda
                // across recompositions.
                val onBackPress = remember(dialogNavigator, backStackEntry) {
                    { dialogNavigator.dismiss(backStackEntry) }
                }

                Dialog(
                    onDismissRequest = onBackPress,
                    properties = dialogProperties
                ) {
                    // The entry is tracked while its dialog is in composition. On dispose, the
                    // transition is completed first and the entry is only then removed from the
                    // tracking list, so the effect below never sees it as untracked while its
                    // transition is still pending.
                    DisposableEffect(backStackEntry) {
                        dialogsToDispose.add(backStackEntry)
                        onDispose {
                            dialogNavigator.onTransitionComplete(backStackEntry)
                            dialogsToDispose.remove(backStackEntry)
                        }
                    }
                    // Supplies the entry's lifecycle, view model store and saved state to the
                    // content, with saveable state kept per entry in the shared holder.
                    backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                        view.content(backStackEntry)
                    }
                }
            }

            // Completes transitions for entries that have left the back stack but never had a
            // dialog composed. Entries that did show a dialog are completed by their own onDispose
            // instead, so each entry is completed on only one of the two paths.
            LaunchedEffect(visibleEntries.value, dialogsToDispose) {
                visibleEntries.value.forEach { entry ->
                    if (!dialogNavigator.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                        dialogNavigator.onTransitionComplete(entry)
                    }
                }
            }
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1Long = val1.toRawBits().toLong()
            // The mask is required because toLong sign-extends. -1f has bits 0xBF800000, a
            // negative Int, so without the mask it would become 0xFFFFFFFFBF800000 and overwrite
            // val1's half. val1 needs no mask because shl 32 pushes its extension bits out.
            val v2Long = val2.toRawBits().toLong() and 0xFFFFFFFFL
            return (v1Long shl 32) or v2Long
        }
    }
}
