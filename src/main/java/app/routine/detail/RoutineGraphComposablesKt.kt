/*
 * Builds the Compose UI for a routine's long-form graph detail screen from a LongGraphData.
 * RoutineGraphScreen lays out a top bar with back, favorite and share actions, then a LazyColumn
 * filled by graphItems, then a bottom action button. The other composables each render one block
 * of that data: the step list, a description with media and tappable links, the intro row, a Q&A
 * entry, the star rating, the step counter and the writer card. The scroll position and the star
 * rating are saved in viewModel.preferences() under keys that include the routine id, so they come
 * back the next time the screen is opened. The list's first visible index, minus the header count,
 * sets currentStep, and currentStep drives StepCounter.
 */
package app.routine.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.context.AppContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import app.image.UrlMediaItem
import app.image.VideoPlayer
import app.image.rememberVideoController
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.ui.unit.dpToPx
import app.discover.DiscoverFeed
import store.FavoriteStore
import androidx.compose.material3.CircularProgressIndicator
import app.ui.modifier.debouncedClickable
import app.ui.modifier.noRippleClickable

/**
 * Bottom bar with a thin divider and a purple pill button; the 80dp height is added on top of the
 * navigation bar inset, and a tap only forwards to onClick.
 */
@Composable
fun RetryBanner(modifier: Modifier = Modifier, onClick: () -> Unit) {
  Column(
    modifier = modifier
      .navigationBarsPadding()
      .height(80.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(Color.Black.copy(alpha = 0.1f))
    )
    // The click modifier comes before background and height, so the tap area is the whole 44dp
    // pill.
    Box(
      modifier = Modifier
        .padding(top = 12.dp)
        .noRippleClickable { onClick() }
        .background(Color(118, 65, 237, 255), RoundedCornerShape(100.dp))
        .height(44.dp),
      contentAlignment = Alignment.Center
    ) {
      Text(
        stringResource(R.string.discover_graph_add),
        modifier = Modifier.padding(horizontal = 32.dp),
        textAlign = TextAlign.Center,
        style = AppTextStyles.label.copy(color = Color.White, fontSize = 15.sp)
      )
    }
  }
}

// ========== 步骤列表组件 ==========
@Composable
fun StepList(
  modifier: Modifier,
  items: ArrayList<String>,
  onClick: (position: Int, title: String) -> Unit,
) {
  // With no titles nothing is emitted, not even the heading.
  if (items.isEmpty()) return
  Column(modifier = modifier.padding(start = 20.dp, end = 20.dp)) {
    Text(
      stringResource(R.string.discover_graph_steps),
      color = AppColors.textPrimary,
      style = AppTextStyles.title.copy(fontSize = 20.sp, lineHeight = 26.sp)
    )
    // Each line shows a one-based number, but onClick gets the zero-based index and the title, so
    // item 0 reads "1." and reports 0.
    items.forEachIndexed { index, item ->
      Text(
        "${index + 1}. $item \u279d",
        modifier = Modifier
          .padding(top = 8.dp)
          .noRippleClickable { onClick(index, item) },
        color = AppColors.textPrimary,
        textDecoration = TextDecoration.Underline,
        style = AppTextStyles.heading.copy(fontSize = 16.sp, lineHeight = 26.sp)
      )
    }
  }
}

// ========== 主屏幕组件 ==========
@Composable
fun RoutineGraphScreen(
  modifier: Modifier = Modifier,
  viewModel: DiscoverFeed,
  data: LongGraphData,
  onClose: () -> Unit,
  onAddHabitClick: () -> Unit
) {
  // Shared by the back handler, the back icon, the share action and graphItems; favoriteScope
  // below is only for the favorite toggle.
  val scope = rememberCoroutineScope()

  // 状态定义
  val isClosing = remember { mutableStateOf(false) }
  // True while a favorite toggle is running; it swaps the bookmark for a spinner and turns on the
  // input-blocking overlay at the end.
  val isLoading = remember { mutableStateOf(false) }
  val favoriteScope = rememberCoroutineScope()

  // System back and the back icon run the same sequence: isClosing is set before onClose, so
  // anything reading it through graphItems already sees the closing state.
  BackHandler {
    scope.launch {
      isClosing.value = true
      onClose()
    }
  }
  // Read from FavoriteStore once, when this composable first enters composition; a later data with
  // another id keeps the first value.
  val isFavorite = remember { mutableStateOf(FavoriteStore.isFavorite(data.id)) }

  Column(
    modifier = modifier
      .fillMaxSize()
      .background(Color.White)
      .statusBarsPadding()
      .navigationBarsPadding(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // 返回按钮行
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 22.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Image(
        painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription = null,
        modifier = Modifier
          .padding(start = 12.dp)
          .size(32.dp)
          .debouncedClickable {
            scope.launch {
              isClosing.value = true
              onClose()
            }
          }
      )
      Spacer(modifier = Modifier.weight(1f))
      if (isLoading.value) {
        CircularProgressIndicator(
          modifier = Modifier
            .padding(end = 2.dp)
            .size(40.dp)
            .padding(5.dp)
        )
      } else {
        Image(
          painter = painterResource(if (isFavorite.value) R.drawable.ic_article_saved else R.drawable.ic_article_save),
          contentDescription = null,
          modifier = Modifier
            .padding(end = 2.dp)
            .size(40.dp)
            .noRippleClickable {
              // The spinner is shown until FavoriteStore.toggle returns, and its return value
              // becomes the new saved state, so the icon follows the store rather than a local
              // flip.
              favoriteScope.launch {
                isLoading.value = true
                isFavorite.value = FavoriteStore.toggle(data)
                isLoading.value = false
              }
            }
        )
      }
      // Passes the whole routine and the number 1 to ArticleCompletionAction and runs it at once.
      Image(
        painter = painterResource(R.drawable.ic_article_share),
        contentDescription = null,
        modifier = Modifier
          .padding(end = 14.dp)
          .size(40.dp)
          .debouncedClickable { ArticleCompletionAction(data, 1).invoke() },
        colorFilter = ColorFilter.tint(Color.Black)
      )
    }

    // 主内容区域
    Box(
      modifier = Modifier
        .weight(1f)
        .padding(top = 8.dp)
    ) {
      val id = data.id
      // 上次浏览位置，格式为 "index,offset"
      val progressText = viewModel.preferences().getString("graphLastProgress_$id", "") ?: ""
      // Restores the "index,offset" string saved on dispose; an empty or missing value starts at
      // the top. For example, "12,340" reopens with item 12 first and scrolled 340 px into it.
      val lastProgress = if (progressText.isEmpty()) {
        Pair(0, 0)
      } else {
        // Parts that are not integers are dropped, so the pair is read from the numbers that
        // parse.
        val values = progressText.split(",").mapNotNull { it.toIntOrNull() }
        Pair(values[0], values[1])
      }
      // These values only seed the state on first composition; later scrolling is not written back
      // until the DisposableEffect below runs.
      val listState = rememberLazyListState(lastProgress.first, lastProgress.second)
      val firstDescription = data.descriptions.firstOrNull()
      val title = firstDescription?.title
      // Number of list items before the first description; it is 7 instead of 6 when the first
      // description has no title. graphItems receives the same value, and it is also subtracted
      // below to map list indices to descriptions.
      var headerCount = 6
      if (title.isNullOrEmpty()) {
        headerCount = 7
      }
      // 66dp in pixels for the current screen; at density 2.75, 66 × 2.75 = 181.5, which
      // roundToInt makes 182.
      val itemHeightPx = (66 * AppContext.get().resources.displayMetrics.density).roundToInt()
      // Index into data.descriptions of the step at the top of the list, or -1 when the top item
      // is a header or something after the steps.
      val currentStep = remember { mutableIntStateOf(-1) }
      // Wrapped in derivedStateOf so that readers recompose only when the index or offset actually
      // changes, not on every scroll frame.
      val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
      // Only non-empty titles, in order; StepCounter uses this list's size as the step total.
      val stepTitles = data.descriptions.map { it.title }.filterTo(ArrayList()) { it.isNotEmpty() }
      val scrollOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
      // A remembered insertion-ordered set that graphItems gets; it lives as long as this screen
      // stays composed.
      val viewedSteps = remember { LinkedHashSet<Int>() }

      // Runs again each time the first visible index changes. With headerCount 6 and index 8, step
      // is 2, which is kept only if descriptions has at least three entries; otherwise it becomes
      // -1.
      LaunchedEffect(firstVisibleIndex.value) {
        val step = firstVisibleIndex.value - headerCount
        currentStep.intValue = if (step in data.descriptions.indices) step else -1
      }

      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 52.dp)
      ) {
        graphItems(
          data,
          stepTitles,
          scope,
          listState,
          headerCount,
          itemHeightPx,
          scrollOffset,
          firstVisibleIndex,
          currentStep,
          isClosing,
          viewedSteps,
          viewModel
        )
      }

      // Composed after the list inside the same Box, so it is drawn over the list's top edge; it
      // shows nothing while currentStep is -1.
      StepCounter(list = stepTitles, index = currentStep.intValue)

      // Keyed on Unit, so the position is saved only once, when this content leaves composition,
      // under the same key that is read above.
      DisposableEffect(Unit) {
        onDispose {
          viewModel.preferences().putString(
            "graphLastProgress_${data.id}",
            "${listState.firstVisibleItemIndex},${listState.firstVisibleItemScrollOffset}"
          )
        }
      }
    }

    // Rendered below the weighted content box, so it stays fixed while the list scrolls.
    RetryBanner(onClick = onAddHabitClick)
  }

  // 加载中拦截点击和返回
  if (isLoading.value) {
    // Full-screen box whose empty click handler takes every tap while the favorite toggle runs.
    Box(modifier = Modifier.fillMaxSize().debouncedClickable { }) {
      // This handler is composed last, so it takes precedence over the screen's own BackHandler
      // and back does nothing while loading.
      BackHandler { }
    }
  }
}

// ========== 描述项组件 ==========
@Composable
fun DescriptionItem(
  modifier: Modifier,
  description: LongGraphData.Description,
  expanded: Boolean,
  selected: Boolean
) {
  // Passed to onLinkClick and used as a remember key for each link callback.
  val context = LocalContext.current
  // Follows expanded through the LaunchedEffect below; it only controls whether the video player
  // is composed.
  val isPlaying = remember { mutableStateOf(false) }

  Column(modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        // 标题
        if (description.title.isNotEmpty()) {
            Text(
                text = description.title,
                modifier = Modifier.padding(bottom = 24.dp),
                color = AppColors.textPrimary,
                style = AppTextStyles.heading.copy(fontSize = 24.sp, lineHeight = 26.sp)
            )
        }

        // 媒体内容（根据类型显示）
        if (description.picture.isNotEmpty()) {
            // 判断是视频还是图片
            val isVideo = description.picture.substringAfterLast(".") == "mp4"
            // The type comes from the text after the last dot, compared exactly and with case, so
            // only a lowercase "mp4" ending counts as video.
            if (isVideo) {
                // The player exists only while the item is expanded and not selected, and it loops
                // forever; otherwise a placeholder of the same size and color holds the space.
                if (isPlaying.value && !selected) {
                    VideoPlayer(
                        modifier = Modifier
                            .padding(bottom = 20.dp)
                            .fillMaxWidth()
                            .aspectRatio(1.6183575f)
                            .clip(RoundedCornerShape(16.dp)),
                        mediaItem = UrlMediaItem(description.picture),
                        controller = rememberVideoController().also { it.player.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL },
                        backgroundColor = Color(241, 236, 253, 255),
                        resizeMode = 0, onReady = {}, onCompleted = {}, onError = {}, onBufferingChange = {}
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 20.dp)
                            .fillMaxWidth()
                            .aspectRatio(1.6183575f)
                            .background(Color(241, 236, 253, 255), RoundedCornerShape(16.dp))
                    )
                }
                // Keyed on expanded, so collapsing the item removes the player on the next
                // composition and expanding it brings the player back.
                LaunchedEffect(expanded) {
                    isPlaying.value = expanded
                }
            } else {
                // Images are rounded by the loader with a 16dp radius converted to pixels and use
                // the same 1.6183575 aspect ratio as the video slot, so the layout matches either
                // way.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(description.picture)
                            .transformations(RoundedCornersTransformation(dpToPx(16f)))
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth()
                        .aspectRatio(1.6183575f)
                )
            }
        }

        // 描述文本：如果包含链接文字，处理成带链接的文本
        if (description.text.isNotEmpty()) {
            // Filled while the annotated string is built and read by the click handler; each entry
            // maps an inclusive character range to its callback.
            val links = ArrayList<LinkRange>()
            val text = description.text
            val linkTexts = description.linkText ?: emptyList()
            val annotatedText = buildAnnotatedString {
                links.clear()
                var lastIndex = 0
                // Each link is searched from the end of the previous match, so links must be
                // listed in their text order; one that occurs earlier or not at all is skipped and
                // does not move lastIndex.
                for (link in linkTexts) {
                    // Remembered by its position in this loop; the state passed to onLinkClick
                    // supplies the link's background, which starts transparent.
                    val highlight = remember { mutableStateOf(Color.Transparent) }
                    val index = text.indexOf(link, lastIndex)
                    if (index != -1) {
                        append(text.substring(lastIndex, index))
                        withStyle(SpanStyle(color = Color(126, 76, 228, 255), background = highlight.value)) {
                            append(link)
                            // The range covers the link just appended and is inclusive. In "Read
                            // the guide now" with link "guide", index is 9, length becomes 14, so
                            // start is 9 and end is 13.
                            val start = length - link.length
                            val end = length - 1
                            val onLinkClicked = remember(context, link) {
                                { onLinkClick(context, link, highlight) }
                            }
                            links.add(LinkRange(start, end, onLinkClicked))
                        }
                        // Moves past the link; in that example lastIndex becomes 14, and the text
                        // " now" is appended after the loop.
                        lastIndex = link.length + index
                    }
                }
                if (lastIndex < text.length) {
                    append(text.substring(lastIndex))
                }
            }
            // A tap at a character offset runs the first recorded link whose range contains it;
            // taps on plain text do nothing.
            ClickableText(
                text = annotatedText,
                style = AppTextStyles.body.copy(color = AppColors.textPrimary, fontSize = 16.sp, lineHeight = 26.sp),
                onClick = { offset ->
                    links.firstOrNull { offset in it.start..it.end }?.onClick?.invoke()
                }
            )
        }
    }
}

// ========== 介绍细节组件 ==========
@Composable
fun IntroductionDetails(introduction: LongGraphData.Introduction, modifier: Modifier) {
  // One row with two icon and text pairs, points then time, both in the same grey at 40% opacity;
  // the 16dp start padding on the second icon separates the pairs.
  Row(
    modifier = modifier.padding(horizontal = 20.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(painter = painterResource(R.drawable.ic_tip_points), contentDescription = null)
    Text(
      introduction.points,
      modifier = Modifier.padding(start = 5.dp),
      color = Color(22, 22, 26, 255).copy(alpha = 0.4f),
      letterSpacing = 0.26.em,
      style = AppTextStyles.body.copy(fontSize = 14.sp, lineHeight = 18.sp)
    )

    Image(
      painter = painterResource(R.drawable.ic_tip_time),
      contentDescription = null,
      modifier = Modifier.padding(start = 16.dp)
    )
    Text(
      introduction.time,
      modifier = Modifier.padding(start = 5.dp),
      color = Color(22, 22, 26, 255).copy(alpha = 0.4f),
      letterSpacing = 0.26.em,
      style = AppTextStyles.body.copy(fontSize = 14.sp, lineHeight = 18.sp)
    )
  }
}

// ========== 问答组件 ==========
@Composable
fun QaItem(
  modifier: Modifier,
  qa: LongGraphData.QA,
  expanded: Boolean,
  onClick: () -> Unit
) {
  // The question is always shown in full; tapping the answer calls onClick, and expanded decides
  // whether the answer is cut to two lines with an ellipsis or shown whole.
  Column(modifier = modifier.fillMaxWidth()) {
    Text(
      qa.question,
      modifier = Modifier.padding(start = 14.dp, end = 26.dp),
      letterSpacing = 0.3.em,
      style = AppTextStyles.heading.copy(color = AppColors.textPrimary, fontSize = 16.sp, lineHeight = 20.sp)
    )
    ConstraintLayout(
      modifier = Modifier
        .padding(start = 14.dp, top = 16.dp, end = 13.dp)
        .fillMaxWidth()
        .wrapContentHeight()
    ) {
      val answerRef = createRef()
      Text(
        text = qa.answer,
        modifier = Modifier
          .constrainAs(answerRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
          }
          .noRippleClickable { onClick() },
        maxLines = if (expanded) Int.MAX_VALUE else 2,
        overflow = TextOverflow.Ellipsis,
        style = AppTextStyles.body.copy(color = AppColors.textPrimary)
      )
    }
  }
}

// ========== 评分星星组件 ==========
@Composable
fun RatingStars(
  modifier: Modifier,
  routineId: String,
  viewModel: DiscoverFeed
) {
  // A divider, title, divider row on top; the two weighted dividers take equal shares of the width
  // left beside the title.
  Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    Row(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Box(
        modifier = Modifier
          .height(1.5.dp)
          .weight(1f)
          .background(AppColors.textPrimary.copy(alpha = 0.15f))
      )
      Text(
        stringResource(R.string.discover_graph_rate),
        modifier = Modifier.padding(horizontal = 12.dp),
        style = AppTextStyles.label.copy(color = Color.Black.copy(alpha = 0.3f), fontSize = 15.sp)
      )
      Box(
        modifier = Modifier
          .height(1.5.dp)
          .weight(1f)
          .background(AppColors.textPrimary.copy(alpha = 0.15f))
      )
    }
    // The rating is loaded from this routine's key, again whenever routineId changes. 0 leaves every
    // star hollow.
    val rating = remember(routineId) {
      mutableIntStateOf(viewModel.preferences().getInt("graphRateStar_$routineId", 0))
    }
    Row(
      modifier = Modifier.padding(top = 24.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Star i is filled when i is below the rating, so a rating of 3 fills stars 0 to 2 and
      // leaves the last two hollow.
      repeat(5) {
        Image(
          painter = painterResource(if (it < rating.intValue) R.drawable.ic_star_fill else R.drawable.ic_star_stroke),
          contentDescription = null,
          modifier = Modifier
            .padding(end = 20.dp)
            .noRippleClickable {
              // The tapped star's one-based position becomes the rating, both in state and in
              // preferences, so later reads of the key return it.
              rating.intValue = it + 1
              viewModel.preferences().putInt("graphRateStar_$routineId", it + 1)
            }
            .size(24.dp)
        )
      }
    }
    // Only ratings 1, 3 and 5 have a message; 0, 2 and 4 show an empty text that still takes its
    // top padding.
    val message = when (rating.intValue) {
      1 -> stringResource(R.string.discover_graph_rate_1)
      3 -> stringResource(R.string.discover_graph_rate_3)
      5 -> stringResource(R.string.discover_graph_rate_5)
      else -> ""
    }
    Text(
      message,
      modifier = Modifier.padding(top = 14.dp),
      style = AppTextStyles.label.copy(color = Color.Black, fontSize = 15.sp)
    )
  }
}

// ========== 步骤计数器组件 ==========
@Composable
fun StepCounter(modifier: Modifier = Modifier, list: ArrayList<String>, index: Int) {
  // Nothing is drawn for an empty list or an index outside it, which also covers the -1 that
  // RoutineGraphScreen uses for no step.
  if (list.isEmpty() || index < 0 || index >= list.size) return
  Column(
    modifier = modifier
      .fillMaxWidth()
      .height(50.dp)
      .background(Color(241, 236, 253, 255)),
    verticalArrangement = Arrangement.Center
  ) {
    // Shows a one-based position over the total; index 1 in a list of 4 reads "2/4", followed by
    // that entry's title cut to one line.
    Text(
      stringResource(R.string.step_output) + " " + "${index + 1}/${list.size}",
      modifier = Modifier.padding(start = 20.dp),
      letterSpacing = 0.3.em,
      style = AppTextStyles.heading.copy(color = AppColors.textPrimary, fontSize = 16.sp, lineHeight = 20.sp)
    )
    Text(
      list.getOrNull(index) ?: "",
      modifier = Modifier.padding(horizontal = 20.dp),
      letterSpacing = 0.26.em,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTextStyles.body.copy(color = AppColors.textPrimary, fontSize = 14.sp, lineHeight = 18.sp)
    )
  }
}

// ========== 署名卡组件 ==========
@Composable
fun WriterCard(introduction: LongGraphData.Introduction, modifier: Modifier) {
  // Tinted rounded card with the writer's name and text on the left and a round avatar on the
  // right.
  Box(
    modifier = modifier
      .padding(start = 20.dp, end = 20.dp)
      .fillMaxWidth()
      .background(Color(118, 65, 237, 255).copy(alpha = 0.1f), RoundedCornerShape(16.dp))
  ) {
    // The 72dp end padding keeps the text clear of the 48dp avatar plus its 16dp end padding,
    // which leaves an 8dp gap.
    Column(modifier = Modifier.padding(start = 16.dp, end = 72.dp)) {
      Text(
        introduction.writerName,
        modifier = Modifier.padding(top = 17.dp),
        style = AppTextStyles.label.copy(color = AppColors.textPrimary, fontSize = 16.sp, lineHeight = 18.sp)
      )
      Text(
        introduction.writerText,
        modifier = Modifier.padding(top = 8.dp),
        color = AppColors.textPrimary.copy(alpha = 0.7f),
        letterSpacing = 0.23.em,
        style = AppTextStyles.body.copy(fontSize = 12.sp, lineHeight = 14.sp)
      )
      Spacer(modifier = Modifier.height(17.dp))
    }
    // Loaded from the writer picture URL and cropped to a circle by the image loader, then
    // centered vertically at the card's end.
    Image(
      painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
          .data(introduction.writerPicture)
          .transformations(CircleCropTransformation())
          .build()
      ),
      contentDescription = null,
      modifier = Modifier
        .padding(end = 16.dp)
        .size(48.dp)
        .align(Alignment.CenterEnd)
    )
  }
}
