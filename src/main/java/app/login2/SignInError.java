package app.login2;

import app.auth.LoginWay;

/**
 * A sign-in error that reports which login way failed and an error message.
 */
public abstract class SignInError extends SocialLoginState {
   public abstract LoginWay getWay();

   public abstract String getError();
}
