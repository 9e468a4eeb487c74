/*
 * Two product kinds, each carrying the string code stored in value.
 */
package app.billing6;

public enum ProductType {

    INAPP("inapp"),
    SUBS("subs");

    public final String value;

    ProductType(String value) {
        this.value = value;
    }
}
