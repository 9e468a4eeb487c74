// More of object app.helpcenter.QuizComposables (src/main/java/app/helpcenter/QuizComposables.kt): the question list
// dialog and the help-center card, waiting for their callers (no built screen shows them; ScaffoldHost, the ContentBase
// header, questionItems, LayoutConfig and NavContext.openHelpCenter are absent).
package app.helpcenter

import app.toolbar.ScaffoldHost
import app.navigation.NavContext

object QuizComposables {

    @Composable
    fun QuestionDialog(
        modifier: Modifier = Modifier,
        onClose: () -> Unit,
        onSelectQuestion: (QuestionItem) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            ScaffoldHost(
                onSearch = onClose
            )
            ContentBase(
                textContent = 2131953393,
                textMessage = 2131953409
            )
            LazyColumn(
                modifier = modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = 88.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                questionItems(modifier = modifier, onSelectQuestion = onSelectQuestion)
            }
        }
    }

    @Composable
    fun NavigationBar(
        modifier: Modifier = Modifier,
        navController: NavContext
    ) {
        // The whole card is the tap target, and any tap opens the help center.
        Box(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .noRippleClickable(onClick = { navController.openHelpCenter() })
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(2131231340),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(120.dp)
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(2131952906),
                modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                color = Color.White,
                style = TextStyles.bold.copy(fontSize = 16.sp, lineHeight = 21.sp)
            )
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 16.dp)
                    .height(30.dp)
                    .background(Color.White, RoundedCornerShape(15.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131952905),
                    modifier = Modifier.padding(start = 12.dp),
                    color = Color(22, 22, 26, 255),
                    style = TextStyles.medium.copy(fontSize = 14.sp, lineHeight = 17.sp)
                )
                Image(
                    painter = painterResource(2131230880),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 5.dp, end = 12.dp)
                )
            }
        }
    }
}
