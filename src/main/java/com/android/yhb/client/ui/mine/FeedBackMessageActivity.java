/*
 * Collects a feedback form of name, phone and content, and sends it through
 * FeedBackMessagePresenter. It also shows customer-service details that setInfo stores and
 * displays. The call button requests a permission and sets isCall; a granted RxBus
 * PERMISSION_RESULT event then lets call() show a dialog that dials the stored number. The copy
 * button starts the activity built by MQIntentBuilder, filled with the user saved in Hawk.
 */
package com.android.yhb.client.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.CustomerServiceInfo;
import com.android.yhb.client.model.UserBean;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.permission.PermissionsHelper;
import com.cloud.mvpkit.beans.PermissinResult;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.orhanobut.hawk.Hawk;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotation ties this activity to FeedBackMessagePresenter, which getPresenter() returns.
 */
@RequiresPresenter(FeedBackMessagePresenter.class)
public class FeedBackMessageActivity extends BaseActivity<FeedBackMessagePresenter> {

    /**
     * Form fields are package-private so the generated binder can fill them; all are null until
     * bind runs.
     */
    EditText etName;

    EditText etPhone;

    EditText etContent;
    TextView tvPhone;


    TextView tvWechatName;

    MySimpleDraweeView ivCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_feed_back_message);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText(getString(R.string.str_feedback));
        // Only IME_ACTION_NEXT is checked. Returning true consumes the action, so focus stays on
        // an invalid phone field; returning false lets the default move on to the next field.
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!checkPhone()) {
                        etPhone.setError("请输入正确的手机号");
                        return true;
                    }
                }
                return false;
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // v is etContent here; the text is not trimmed, so spaces alone count as
                    // content.
                    if (TextUtils.isEmpty(v.getText().toString())) {
                        etContent.setError("反馈内容不能为空");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Only a GRANTED result calls call(), and call() itself does nothing unless isCall is set.
        // The onError consumer is empty, so failures in the stream are dropped.
        RxBus.withActivity(this).setEvent(Events.PERMISSION_RESULT).
                onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // The cast assumes every PERMISSION_RESULT event carries a PermissinResult. Any
                        // other content type throws ClassCastException inside this consumer.
                        if (((PermissinResult) events.getContent()).getResult() == PermissionsHelper.GRANTED) {
                            call();
                        }
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }).create();
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().getInfo();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvCopy:
                // Hawk.get falls back to a new UserBean when nothing is stored under sp_user_info,
                // so userBean is never null here.
                UserBean userBean = Hawk.get("sp_user_info", new UserBean());
                Map<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", userBean.getUsername());
                // Sex code 0 maps to the first label, 1 to the second, and any other value, for
                // example 2, to the third.
                clientInfo.put("gender", userBean.getSex() == 0 ? "未知" : userBean.getSex() == 1 ? "男" : "女");
                clientInfo.put("tel", userBean.getMobile());
                clientInfo.put("comment", "客户端");
                // The customized id joins maijiuser with the user id; an id of 42 gives
                // maijiuser42.
                Intent intent = new MQIntentBuilder(this)
                        .setCustomizedId("maijiuser" + userBean.getId())
                        .setClientInfo(clientInfo)
                        .setScheduledAgent("YOUR_MEIQIA_AGENT_ID")
                        .setScheduleRule(MQScheduleRule.REDIRECT_NONE).build();
                startActivity(intent);
                break;
            case R.id.tvCall:

                PermissionsHelper.askPermission(this, 10005);
                // isCall marks that the next granted permission event should show the call dialog.
                isCall = true;
                break;
            case R.id.btnSubmit:
                // Checks run in the order phone, name, content. The first failure sets an error on
                // that field and returns, so one tap shows at most one error.
                if (!checkPhone()) {
                    etPhone.setError("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText())) {
                    etName.setError("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    etContent.setError("反馈内容不能为空");
                    return;
                }
                getPresenter().submit(etName.getText().toString().trim(), etPhone.getText().toString().trim(), etContent.getText().toString().trim());
                break;
        }
    }

    /**
     * After trimming, the text must be exactly 11 digits: a 1, then one of 3, 4, 5, 7, 8 or 9,
     * then nine more. So 13 followed by nine digits passes, 12 followed by nine digits fails on
     * the second digit, and ten digits fail on length.
     */
    private Boolean checkPhone() {
        return etPhone.getText().toString().trim().matches("[1][347589]\\d{9}");
    }

    /**
     * Shows a short toast, then closes this screen.
     */
    public void submitOK() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }


    private boolean isCall;

    private CustomerServiceInfo info;

    public void setInfo(CustomerServiceInfo info) {
        this.info = info;
        // info must be non-null here because getMobile is read directly; the stored reference is
        // what call() later shows and dials.
        tvPhone.setText(String.format("客服电话：%s", info.getMobile()));
        tvWechatName.setText(String.format("在线客服：%s", ""));
        ivCode.setDraweeViewUrl(info.getCode_url());

    }

    private void call() {
        // isCall is read and cleared first, so one tap on tvCall yields at most one dialog, and
        // later grants without a new tap do nothing.
        if (!isCall) return;
        isCall = false;
        // A grant that comes before the service info has arrived has no number to show yet.
        if (info == null) return;
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("联系客服")
                .content(info.getMobile())
                .contentGravity(GravityEnum.CENTER)
                .titleColor(ContextCompat.getColor(this, R.color.black))
                .contentColor(ContextCompat.getColor(this, R.color.black))
                .negativeText(android.R.string.cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .positiveText("呼叫")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // Android requires the CALL_PHONE permission for it.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.getMobile()));
                        startActivity(intent);
                    }
                }).show();
    }
}
