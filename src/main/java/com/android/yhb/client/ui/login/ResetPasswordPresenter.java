/*
 * Sends the reset screen's three network requests through ServiceAPI and routes each outcome back
 * to the activity. Each subscription is passed to add so the presenter tracks it; deliverFirst
 * hands only the first result to the view once one is attached, and split sends success and
 * failure to separate callbacks that receive that view.
 */
package com.android.yhb.client.ui.login;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

public class ResetPasswordPresenter extends RxPresenter<ResetPasswordActivity>
{
    public void getSmsCode(String phone)
    {
        add(new ServiceAPI().getSmsCode(phone)
                .compose(deliverFirst())
                .subscribe(split((target, result) ->
                {
                    target.getCodeOK();
                }, (target, throwable) ->
                {
                    // Restores the code button before the shared error handling runs.
                    target.getCodeError();
                    target.onRequestError(throwable);
                }))
        );
    }

    public void reset(String phone,String code,String password,String confirmPass)
    {
        Params params =new Params();
        params.setMobile(phone);
        params.setCode(code);
        // Source "1" and the confirmation are sent only on reset; setPassword builds its Params
        // without them.
        params.setSource("1");
        params.setPassword(password);
        params.setComfirm_password(confirmPass);
        add(new ServiceAPI().resetPassword(params)
                .compose(deliverFirst())
                .subscribe(split((target, result) ->
                {
                    target.resetOK();
                }, (target, throwable) ->
                {
                    target.onRequestError(throwable);
                }))
        );
    }
    public void setPassword(String phone,String code,String password)
    {
        Params params =new Params();
        params.setMobile(phone);
        params.setCode(code);
        params.setPassword(password);
        add(new ServiceAPI().setPassword(params)
                .compose(deliverFirst())
                .subscribe(split((target, result) ->
                {
                    // Both reset and set-password success end in resetOK, which picks its message
                    // by the activity's type.
                    target.resetOK();
                }, (target, throwable) ->
                {
                    target.onRequestError(throwable);
                }))
        );
    }
}
