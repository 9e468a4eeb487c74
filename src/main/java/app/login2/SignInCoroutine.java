/*
 * Shared coroutine body that completes an Apple or Facebook sign-in, chosen by kind: on success it
 * resets sync state, saves the login and publishes Success; otherwise it logs out and posts
 * DataSyncFailed for that login way. create rebuilds an instance with the same captured values and
 * a new continuation, and invoke runs it immediately with Unit. Neither branch suspends, so
 * invokeSuspend returns Unit in a single call.
 */
package app.login2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.auth.LoginWay;

import account.login.model.AppleLoginToken;
import account.login.model.FacebookLoginToken;
import account.login.model.UserInfo;

import kotlinx.coroutines.CoroutineScope;

import app.session.AccountManager;
import app.session.LoginState;

import sync2.SyncManager;

public final class SignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean isLogin;
   public final String userId;
   /**
    * Typed as Object because it holds an AppleLoginToken when kind is 0 and a FacebookLoginToken
    * otherwise; the casts in create and invokeSuspend throw if that pairing is broken.
    */
   public final Object token;
   public final String accessToken;
   public final SocialLoginViewModel viewModel;
   public final UserInfo userInfo;
   public final UserProfile userProfile;
   // 0 handles an Apple sign-in, any other value a Facebook sign-in
   public final int kind;

   public SignInCoroutine(boolean isLogin, String userId, Object token, String accessToken, SocialLoginViewModel viewModel, UserInfo userInfo, UserProfile userProfile, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.isLogin = isLogin;
      this.userId = userId;
      this.token = token;
      this.accessToken = accessToken;
      this.viewModel = viewModel;
      this.userInfo = userInfo;
      this.userProfile = userProfile;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Object token = this.token;
      UserInfo userInfo = this.userInfo;
      UserProfile userProfile = this.userProfile;
      String accessToken = this.accessToken;
      SocialLoginViewModel viewModel = this.viewModel;
      String userId = this.userId;
      boolean isLogin = this.isLogin;
      // Any nonzero kind becomes 1 in the copy, so kind 7 yields a Facebook coroutine with kind 1;
      // the cast also checks the token type before the body runs.
      switch (this.kind) {
         case 0:
            return new SignInCoroutine(isLogin, userId, (AppleLoginToken)token, accessToken, viewModel, userInfo, userProfile, continuation, 0);
         default:
            return new SignInCoroutine(isLogin, userId, (FacebookLoginToken)token, accessToken, viewModel, userInfo, userProfile, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuationArg) {
      int kind = this.kind;
      Continuation continuation = (Continuation)continuationArg;
      scope = (CoroutineScope)scope;
      // Both branches are identical; each builds a fresh instance with create and runs it at once.
      switch (kind) {
         case 0:
            return ((SignInCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((SignInCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int kind = this.kind;
      UserProfile userProfile = this.userProfile;
      UserInfo userInfo = this.userInfo;
      String accessToken = this.accessToken;
      Object token = this.token;
      String userId = this.userId;
      boolean isLogin = this.isLogin;
      SocialLoginViewModel viewModel = this.viewModel;
      Success success;
      switch (kind) {
         case 0:
            // Apple branch: rethrows a failed resume value before any account change.
            ResultKt.throwOnFailure(result);
            if (isLogin) {
               SyncManager syncManager = SyncManager.INSTANCE;
               syncManager.resetSyncState(true);
               AccountManager accountManager = AccountManager.INSTANCE;
               // The Apple token supplies its user id, and the login is saved with type 0.
               String appleUserId = ((AppleLoginToken)token).getUserId();
               accountManager.saveLogin(0, userId, appleUserId, accessToken);
               success = new Success(LoginWay.Apple, userInfo, userProfile);
               // Throws on a null view model before the login status is set.
               viewModel.getClass();
               // Login status is set before Success reaches the state observers.
               accountManager.setLoginStatus(LoginState.Login);
               viewModel.getState().setValue(success);
            } else {
               AccountManager accountManager = AccountManager.INSTANCE;
               // On Apple failure only the local account is cleared; no provider sign-out follows,
               // unlike the Facebook branch.
               accountManager.logout();
               DataSyncFailed failure = new DataSyncFailed(LoginWay.Apple);
               viewModel.postResult(failure);
            }

            return Unit.INSTANCE;
         default:
            // Facebook branch, taken for every kind other than 0.
            ResultKt.throwOnFailure(result);
            if (isLogin) {
               SyncManager syncManager = SyncManager.INSTANCE;
               syncManager.resetSyncState(true);
               AccountManager accountManager = AccountManager.INSTANCE;
               String facebookId = ((FacebookLoginToken)token).getId();
               // Facebook logins are saved with type 2, with the Facebook id in the token
               // position.
               accountManager.saveLogin(2, userId, facebookId, accessToken);
               success = new Success(LoginWay.Facebook, userInfo, userProfile);
               viewModel.getClass();
               accountManager.setLoginStatus(LoginState.Login);
               viewModel.getState().setValue(success);
            } else {
               AccountManager accountManager = AccountManager.INSTANCE;
               accountManager.logout();
               // Facebook failure also logs out of Facebook before DataSyncFailed is posted.
               AccountManager.logoutFacebook();
               DataSyncFailed failure = new DataSyncFailed(LoginWay.Facebook);
               viewModel.postResult(failure);
            }

            return Unit.INSTANCE;
      }
   }
}
