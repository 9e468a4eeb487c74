/*
 * Calls c_2.a once for each of thirty-six standard autofill hint names in the static initializer.
 * Only the result for "password" is stored, in a public static HintSet field.
 */
package app.autofill;

import com.bumptech.glide.c_2;

public final class AutofillHints {

    /**
     * A single shared instance; the class declares no instance state.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    public static final HintSet password;

    static {
        c_2.a("username");
        // This is the only call whose result is assigned, so the declared return type of c_2.a
        // must be assignable to HintSet.
        password = c_2.a("password");
        c_2.a("emailAddress");
        c_2.a("newUsername");
        c_2.a("newPassword");
        c_2.a("postalAddress");
        c_2.a("postalCode");
        c_2.a("creditCardNumber");
        c_2.a("creditCardSecurityCode");
        c_2.a("creditCardExpirationDate");
        c_2.a("creditCardExpirationMonth");
        c_2.a("creditCardExpirationYear");
        c_2.a("creditCardExpirationDay");
        c_2.a("addressCountry");
        c_2.a("addressRegion");
        c_2.a("addressLocality");
        c_2.a("streetAddress");
        c_2.a("extendedAddress");
        c_2.a("extendedPostalCode");
        c_2.a("personName");
        c_2.a("personGivenName");
        c_2.a("personFamilyName");
        c_2.a("personMiddleName");
        c_2.a("personMiddleInitial");
        c_2.a("personNamePrefix");
        c_2.a("personNameSuffix");
        c_2.a("phoneNumber");
        c_2.a("phoneNumberDevice");
        c_2.a("phoneCountryCode");
        c_2.a("phoneNational");
        c_2.a("gender");
        c_2.a("birthDateFull");
        c_2.a("birthDateDay");
        c_2.a("birthDateMonth");
        c_2.a("birthDateYear");
        c_2.a("smsOTPCode");
    }
}
