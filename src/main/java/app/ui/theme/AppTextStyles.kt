package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import life.enerjoy.alarm.R

/**
 * The app's text styles: one font family in its weights. Call sites copy a style with their own
 * color, size and line height, so a style here sets only the family and the weight.
 */
object AppTextStyles {
    val fontFamily: FontFamily = FontFamily(
        Font(R.font.app_regular, FontWeight.Normal),
        Font(R.font.app_bold, FontWeight.Bold),
    )

    val regular = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal)
    val medium = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium)
    val semiBold = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.SemiBold)
    val bold = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold)
    val heavy = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.ExtraBold)

    // Roles, each one of the weights above.
    val body = regular
    val common = regular
    val caption = regular
    val paragraph = regular
    /** Text typed into an input field. */
    val field = regular
    val input = field
    val secondary = regular
    val label = medium
    val subtitle = medium
    val primary = medium
    val accent = semiBold
    val button = semiBold
    val title = bold
    val heading = bold
    val headline = bold
    val affirmation = bold
    val display = heavy
    // the rating dialog's texts (AppUtils.RateDialogContent)
    @JvmField val Title = bold
    @JvmField val Subtitle = medium
    val Hint = regular
    val Action = semiBold
    // the title bar's texts (app.ui5.TitleBar / TitleBarText)
    val buttonFamily = semiBold
    val titleFamily = bold

    // More names the screens use for the same styles.
    val light = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Light)
    val base = regular
    val bodyStyle = regular
    val StyleBody = regular
    val StyleCaption = regular
    val itemText = medium
    val itemStyle = medium
    val subheading = semiBold
    val tagStyle = medium
    val StyleM = medium
    val buttonStyle = semiBold
    val titleStyle = bold
    val headerText = bold
    val headLineTextStyle = bold
    val textStyle2SpExtraBold = heavy

    /** Labels over images and badges. */
    val labelFont = medium
    val labelStyle = medium
}
