/*
 * Passes each incoming intent, on first start and on reuse, to the WeChat API, which dispatches it
 * to this handler. The activity then finishes, so it does not stay open.
 */
package com.android.yhb.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's answer to a login request and hands its code to the login screens (RxBus 30).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response is forwarded, carrying its code. Cancelled or refused
        // logins and any other response type send nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().send(Events.WECHAT_LOGIN, ((SendAuth.Resp) resp).code);
        }
    }
}
