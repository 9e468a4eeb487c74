/*
 * Abstract row type whose subclasses return their settings option data from getContent.
 */
package app.list;

public abstract class ListItem {
    public abstract SettingsOptionData getContent();
}
