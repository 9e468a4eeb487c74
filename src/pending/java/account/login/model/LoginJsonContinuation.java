/*
 * Acts as the continuation for AccountLoginParam.toJson. When resumed, it stores the incoming
 * result, sets the high bit of state, and re-enters loginParam.toJson with itself as the
 * continuation.
 */
package account.login.model;

import life.enerjoy.account.login.bean.AccountLoginParam;

public final class LoginJsonContinuation extends pb.c_2 {

    public AccountLoginParam param;

    public Object result;

    public int state;

    public final AccountLoginParam loginParam;

    public LoginJsonContinuation(AccountLoginParam param, nb.c_2 completion) {
        super(completion);
        loginParam = param;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks the continuation as resumed
        state |= Integer.MIN_VALUE;
        return loginParam.toJson(this);
    }
}
