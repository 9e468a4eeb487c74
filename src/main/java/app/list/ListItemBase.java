/*
 * Abstract ListItem subtype that adds no members; concrete subclasses still implement getContent.
 */
package app.list;

public abstract class ListItemBase extends ListItem {
}
