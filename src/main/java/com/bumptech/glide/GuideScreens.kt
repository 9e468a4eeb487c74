package com.bumptech.glide

import app.compose.compose

/**
 * Restart entry (ContentLambda case 20, which nothing constructs) of the tracker screen, whose body waits
 * in src/pending/java (com/bumptech/glide/c_2.kt) with the classes it needs; until it is back this lays out only [modifier].
 */
@Suppress("UNUSED_PARAMETER")
fun trackerScreen(
    modifier: androidx.compose.ui.Modifier,
    route: summary.SummaryState,
    viewModel: config.AppConfig,
    onBack: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    composer.compose { androidx.compose.foundation.layout.Box(modifier) }
}

/** The question guide's single-choice question page of [choice] (app.guide.pages.SingleChoicePage), in its compiled call form. */
@Suppress("UNUSED_PARAMETER")
fun singleChoiceQuestion(
    modifier: androidx.compose.ui.Modifier?,
    choice: app.fade.Label,
    unused: Any?,
    onNext: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    composer.compose { app.guide.pages.SingleChoicePage(modifier, choice, onNext) }
}
