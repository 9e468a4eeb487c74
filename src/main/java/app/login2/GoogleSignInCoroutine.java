/*
 * Coroutine body that finishes a Google sign-in: on success it records the session and publishes a
 * Success state, otherwise it signs out and reports a sync failure. The constructor takes the
 * captured values, create copies them into a fresh instance with a new continuation, and invoke
 * runs that copy's invokeSuspend at once. The body has no suspension point, so it completes in one
 * call and returns Unit.
 */
package app.login2;

import android.app.Activity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.auth.LoginWay;

import account.login.model.GoogleLoginToken;
import account.login.model.UserInfo;

import kotlinx.coroutines.CoroutineScope;

import app.session.AccountManager;
import app.session.LoginState;

import sync2.SyncManager;

public final class GoogleSignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean isLogin;
   public final String userId;
   public final GoogleLoginToken token;
   public final String accessToken;
   public final SocialLoginViewModel viewModel;
   public final UserInfo userInfo;
   public final UserProfile userProfile;
   public final Activity activity;

   /**
    * Arity 2 matches the scope and continuation pair that invoke receives.
    */
   public GoogleSignInCoroutine(boolean isLogin, String userId, GoogleLoginToken token, String accessToken, SocialLoginViewModel viewModel, UserInfo userInfo, UserProfile userProfile, Activity activity, Continuation continuation) {
      super(2, continuation);
      this.isLogin = isLogin;
      this.userId = userId;
      this.token = token;
      this.accessToken = accessToken;
      this.viewModel = viewModel;
      this.userInfo = userInfo;
      this.userProfile = userProfile;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      UserProfile userProfile = this.userProfile;
      Activity activity = this.activity;
      return new GoogleSignInCoroutine(this.isLogin, this.userId, this.token, this.accessToken, this.viewModel, this.userInfo, userProfile, activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((GoogleSignInCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value is a failure, before any account state is touched.
      ResultKt.throwOnFailure(result);
      boolean isLogin = this.isLogin;
      SocialLoginViewModel viewModel = this.viewModel;
      if (isLogin) {
         SyncManager syncManager = SyncManager.INSTANCE;
         syncManager.resetSyncState(true);
         AccountManager accountManager = AccountManager.INSTANCE;
         String idToken = this.token.getIdToken();
         String accessToken = this.accessToken;
         // Google logins are saved with type 1, against 0 for Apple and 2 for Facebook in
         // SignInCoroutine; the Google id token is stored with the access token.
         accountManager.saveLogin(1, this.userId, idToken, accessToken);
         Success success = new Success(LoginWay.Google, this.userInfo, this.userProfile);
         // Dereferences the view model, so a null one throws here, before the login status is
         // changed.
         viewModel.getClass();
         // Status turns to Login before observers of the state receive Success.
         accountManager.setLoginStatus(LoginState.Login);
         viewModel.getState().setValue(success);
      } else {
         AccountManager accountManager = AccountManager.INSTANCE;
         accountManager.logout();
         // The local account is cleared first, then Google is signed out through the activity, and
         // only then is the failure posted.
         AccountManager.signOutGoogle(this.activity);
         DataSyncFailed failure = new DataSyncFailed(LoginWay.Google);
         viewModel.postResult(failure);
      }

      return Unit.INSTANCE;
   }
}
