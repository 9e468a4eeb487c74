/*
 * Help-center content of type 9 with a fixed title and icon, carrying its own item list.
 */
package app.helpcenter

import life.enerjoy.alarm.R

abstract class ItemListBase(
    color: Long,
    val itemList: List<HelpItem>
) : ContentBase(9, color, R.string.help_veiw_help_center, R.drawable.help_icon_help_center)
