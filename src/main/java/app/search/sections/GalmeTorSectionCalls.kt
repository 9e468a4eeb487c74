package app.search.sections

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

// The guide sections in the compiled call form of the lowered lambdas (composer and changed flags last).

@Suppress("UNUSED_PARAMETER")
fun TopItem(modifier: Modifier?, composer: Composer, changed: Int) = composer.compose { TopItem(modifier) }

@Suppress("UNUSED_PARAMETER")
fun AutoResizeMessage(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { AutoResizeMessage(modifier) }

@Suppress("UNUSED_PARAMETER")
fun ActionCardsSection(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { ActionCardsSection(modifier) }

@Suppress("UNUSED_PARAMETER")
fun PromoBanner(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { PromoBanner(modifier) }

@Suppress("UNUSED_PARAMETER")
fun InfoItem(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { InfoItem(modifier) }

@Suppress("UNUSED_PARAMETER")
fun ContactInfoCard(modifier: Modifier?, composer: Composer, changed: Int) = composer.compose { ContactInfoCard(modifier) }

@Suppress("UNUSED_PARAMETER")
fun QuickActionsSection(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { QuickActionsSection(modifier) }
