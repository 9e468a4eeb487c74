/*
 * Fixed Google sign-in error that reports Google Play services as unavailable; it holds no state,
 * so every instance behaves the same.
 */
package app.login2;

import app.auth.LoginWay;

public final class AppNotInstall extends SignInError {
   @Override
   public final LoginWay getWay() {
      return LoginWay.Google;
   }

   @Override
   public final String getError() {
      return "Google play service not available";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppNotInstall)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Every instance is equal to every other, so the hash comes only from constants; the enum's
    * identity hash can differ between runs.
    */
   @Override
   public final int hashCode() {
      return LoginWay.Google.hashCode() * 31 - 1155750452;
   }

   @Override
   public final String toString() {
      LoginWay way = LoginWay.Google;
      return "AppNotInstall(way=" + way + ", error=Google play service not available)";
   }
}
