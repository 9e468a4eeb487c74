/*
 * Immutable holder pairing a user string with its secret string.
 */
package tasks;

public final class Credentials {
   public final String user;
   public final String secret;

   public Credentials(String user, String secret) {
      this.user = user;
      this.secret = secret;
   }
}
