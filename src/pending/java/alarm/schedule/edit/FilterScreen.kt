/*
 * Builds a bottom-sheet style icon picker: a search field above a scrolling list of labelled icon
 * groups, with an optional bar of category tabs at the bottom. The groups come once from the icon
 * library, with a keyword group put first when the routine's title yields keywords. Two lookups,
 * label to position and position to label, are filled from that list so the tabs can jump to a
 * group and can highlight the group at the top of the list. The list and the tabs share one
 * LazyListState. Small helpers draw icon cards and chips from bundled asset bitmaps, with a
 * built-in image when an asset can't be opened.
 */
package alarm.schedule.edit

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import common.SectionTitle
import common.cardClickable
import common.simpleClickable
import dimens.adaptiveDp
import iconlist.IconListContent
import alarm.schedule.repeat.IconData
import search.KeywordParser
import settings.AppSettings
import store.IconLibrary
import strings.stringOf
import tabs.CategoryTabsContent
import theme.BodyTextStyle
import app.routine.edit.RoutineEditViewModel
import widgets.TopBar

@Composable
fun FilterContent(viewModel: RoutineEditViewModel, onBack: () -> Unit, onDone: () -> Unit) {
    
    // These are collected once here and passed down as State objects, so only the composables that
    // read their value recompose when the view model emits.
    val tempHabitNameState = viewModel.habitNameStateAlias.collectAsState()
    val tempHabitDescState = viewModel.iconStateAlias.collectAsState()
    val tempHabitTitleState = viewModel.titleState.collectAsState()
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }

    var textFieldValue by remember { mutableStateOf(false) }
    val titleFieldValue = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // A plain map, not snapshot state, so writing to it never causes recomposition; it maps each
    // label to its list position for the tabs.
    val editedLabel = remember { LinkedHashMap<String, Int>() }
    // Snapshot map from list position to label; because it is observable, filling it re-evaluates
    // visibleLabel.
    val iconRequests = remember { mutableStateMapOf<Int, String>() }
    val scope = rememberCoroutineScope()
    // Reads listState and iconRequests as snapshot state, so scrolling or filling the map
    // re-evaluates this. It yields null until the map is filled or for an index with no label.
    val visibleLabel = remember { derivedStateOf { iconRequests[listState.firstVisibleItemIndex] } }

    // remember has no keys, so this list is built once from the title at first composition; later
    // title or library changes do not rebuild it.
    val originalLabel = remember { 
        val words = if (tempHabitTitleState.value.length > 0) KeywordParser.parse(tempHabitTitleState.value) else emptyList()
        // When the library data is null the list starts empty, and only the keyword group, if any,
        // can appear.
        val allLableSet = IconLibrary.data?.groups()
        
        val labelsList: MutableList<Pair<String, IconData.Group>> =
            allLableSet?.map { (label, group) -> Pair(label, group) }?.toMutableList() ?: ArrayList()

        // 有关键词时，把匹配结果作为第一个分组
        if (!words.isEmpty()) {
            // Putting the keyword group first shifts every library group down by one, so the group
            // that sits at library position 0 ends up at list index 1.
            labelsList.add(0, Pair(stringOf(2131952382), IconData.Group(words)))
        }
        labelsList
    }

    // 记录分类名与列表位置的对应关系
    LaunchedEffect(originalLabel) {
        // Both maps are cleared before refilling so no entry outlives the list. With labels [A, B,
        // A], editedLabel ends as A→2, B→1, while iconRequests keeps 0→A, 1→B, 2→A.
        editedLabel.clear()
        iconRequests.clear()
        originalLabel.forEachIndexed { index, (label, _) ->
            editedLabel[label] = index
            iconRequests[index] = label
        }
    }

    // 打开时滚动到当前图标所在的分组
    LaunchedEffect(Unit) {
        // The first group that holds the current icon wins, so a keyword group at index 0 that
        // contains it is chosen over its library group.
        val index = originalLabel.indexOfFirst { it.second.icons.contains(tempHabitDescState.value) }
        // indexOfFirst gives -1 when no group holds the icon, and the list then stays at the top.
        if (index >= 0) {
            listState.scrollToItem(index)
        }
    }

    // The padding comes before background, so the white rounded sheet starts 24dp below the status
    // bar and the gap above it stays transparent.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(top = 24.dp)
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        TopBar(onBackClick = onBack)
        SectionTitle(titleRes = 2131952381)

        // The inner Box only paints the 40dp rounded field background; the Row is drawn over it,
        // centred, with the same horizontal padding so both line up.
        Box(modifier = Modifier.fillMaxWidth().padding(top = 32.dp)) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(40.dp)
                    .background(Color(235, 235, 240, 255).copy(alpha = 0.4f), RoundedCornerShape(8.dp))
            )
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Image(
                    painter = painterResource(2131231793),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(Color(22, 22, 26, 255).copy(alpha = 0.2f))
                )
                // Focus changes are recorded in textFieldValue, and the Done action clears focus,
                // which hides the keyboard, and resets the flag itself.
                TextField(
                    value = titleFieldValue.value,
                    onValueChange = { titleFieldValue.value = it },
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .offset(y = 2.dp)
                        .weight(1f)
                        .focusRequester(focusRequester)
                        .onFocusChanged { textFieldValue = it.isFocused },
                    textStyle = BodyTextStyle.copy(fontSize = 16.sp, lineHeight = 22.sp),
                    placeholder = FilterScreenSlots.searchPlaceholder,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        textFieldValue = false
                    }),
                    maxLines = 1,
                    shape = RectangleShape,
                    colors = TextFieldDefaults.colors(
                        cursorColor = Color(22, 22, 26, 255).copy(alpha = 0.2f),
                        focusedPlaceholderColor = Color(22, 22, 26, 255).copy(alpha = 0.2f),
                        unfocusedPlaceholderColor = Color(22, 22, 26, 255).copy(alpha = 0.2f),
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                // The clear button shows only while there is text; tapping it sets the text to "",
                // which also lets the category bar return.
                if (titleFieldValue.value.length > 0) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 14.dp)
                            .size(20.dp)
                            .background(Color(22, 22, 26, 255).copy(alpha = 0.2f), RoundedCornerShape(100.dp))
                    ) {
                        Image(
                            painter = painterResource(2131230873),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().simpleClickable { titleFieldValue.value = "" },
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                }
            }
        }

        // weight(1f) gives the list all height left in the Column, so the tab bar below always
        // keeps its own 48dp. The list content gets the live search text state.
        LazyColumn(
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().weight(1f),
            state = listState,
            content = IconListContent(originalLabel, titleFieldValue, viewModel, onDone, tempHabitNameState, tempHabitDescState)
        )

        // The tab bar appears only when the setting allows it and the search is empty. It is
        // handed the same listState and the label-to-position map so a tab can scroll this list.
        if (AppSettings.isCategoryBarEnabled() && titleFieldValue.value.length == 0) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(48.dp)
                    .background(Color(240, 240, 243, 255), RoundedCornerShape(15.dp)),
                content = CategoryTabsContent(originalLabel, visibleLabel, scope, editedLabel, listState)
            )
        }
    }
}

@Composable
fun AsyncImageCard(
    tintColor: Color, 
    onClick: () -> Unit, 
    selected: Boolean, 
    data: String, 
    contentDescription: String
) {
    // The card is square, and its size comes from adaptiveDp(56, 54).
    val cardSize = adaptiveDp(56, 54)
    val colorLong = if (selected) tintColor else Color(235, 235, 240, 255).copy(alpha = 0.4f)
    val iconShape = RoundedCornerShape(16.dp)

    Box(
        modifier = Modifier
            .size(cardSize)
            .background(colorLong, iconShape)
            .cardClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The request model is the contentDescription parameter, with disk caching turned on; data
        // serves only as the local asset fallback.
        val imagePainter = ImageRequest.Builder(LocalContext.current)
            .data(contentDescription)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    
        // Placeholder and error both come from the asset at data, so that image shows while
        // loading and stays if the request fails.
        AsyncImage(
            model = imagePainter, 
            contentDescription = null, 
            modifier = Modifier.padding(6.6.dp).fillMaxSize(), 
            placeholder = loadAssetBitmap(data), 
            error = loadAssetBitmap(data)
        )
    }
}

@Composable
fun AssetChip(assetPath: String, onClick: () -> Unit, selected: Boolean) {
    val backgroundColor = if (selected) Color(226, 226, 232, 255) else Color.Transparent
    // The asset path is built as Image/<assetPath>.webp, so callers pass a bare name without
    // folder or extension.
    val image = loadAssetBitmap("Image/$assetPath.webp")
    // The same icon is drawn fully black when selected and at half opacity otherwise.
    val tintColor = Color.Black.copy(alpha = if (selected) 1f else 0.5f)

    Image(
        painter = image, 
        contentDescription = null, 
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
            .size(32.dp)
            .background(backgroundColor, RoundedCornerShape(100.dp))
            .simpleClickable { onClick() }, 
        colorFilter = ColorFilter.tint(tintColor)
    )
}

@Composable
fun loadAssetBitmap(path: String): BitmapPainter {
    val context = LocalContext.current
    // Keyed on path, so the decode runs again only when the path changes, not on every
    // recomposition.
    val bitmap = remember(path) {
        try {
            // use closes the asset stream whether or not decoding succeeds.
            context.assets.open(path).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            // Any exception from opening or decoding falls back to a bundled drawable resource.
            BitmapFactory.decodeResource(context.resources, 2131231099) // 读取失败时改用内置图片
        }
    }
    // The !! needs a non-null bitmap; decodeStream returns null instead of throwing for data it
    // can't decode, and the catch doesn't cover that case, so a null ends in a
    // NullPointerException here.
    return BitmapPainter(bitmap!!.asImageBitmap())
}
