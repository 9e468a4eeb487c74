package com.bumptech.glide

import androidx.compose.ui.unit.TextUnit
import app.compose.compose
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.TextUnitType

/**
 * R8-merged static helpers moved into this package by the shrinker (not a Glide API); each
 * member calls its own library function.
 */
@Suppress("ClassName")
object f_2 {
    /** The redemption DAO that AlarmApplication sets ([reminderStore]). */
    @JvmStatic
    fun daoCallBack(): app.currency.CurrencyQuery = reminderStore!!.invoke()

    /** TextUnit(value, type) from the compiled pack: [type] 0x1_0000_0000 is sp, 0x2_0000_0000 em. */
    @JvmStatic
    fun P(value: Float, type: Long): TextUnit =
        TextUnit(value, if (type == 0x200000000L) TextUnitType.Em else TextUnitType.Sp)

    /** The name input field (the bag's nameInputField): [text] with [hint] shown while it is empty; each edit goes to [onValueChange]. */
    @JvmStatic
    fun m(
        modifier: androidx.compose.ui.Modifier?,
        onValueChange: (String) -> Unit,
        text: String,
        hint: String,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = nameInputField(modifier ?: androidx.compose.ui.Modifier, onValueChange, text, hint, composer, changed)

    /** The popular searches: [title], then each of [search] as a tag; a tapped tag goes to [onClick]. */
    @JvmStatic
    fun k(search: List<String>, onClick: (Any?) -> Unit, title: String, composer: androidx.compose.runtime.Composer, changed: Int) = composer.compose {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp)) {
            androidx.compose.material3.Text(title, fontSize = 17.sp)
            for (term in search) {
                androidx.compose.material3.Text(term, androidx.compose.ui.Modifier.clickable { onClick(term) }.padding(vertical = 10.dp), fontSize = 15.sp)
            }
        }
    }
}
