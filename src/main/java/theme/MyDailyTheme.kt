package theme

import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles

/** The colour of the mood note page's text (MoodReasonNoteScreen). */
object MyDailyColor {
    val primaryText = AppColors.textPrimary
}

/** The mood note page's text styles: its title and body. */
object MyDailyTypography {
    val pageTitle = AppTextStyles.title
    val body = AppTextStyles.body
}
