/*
 * Shows the logged-in user's avatar and name and opens the account-related screens. initData
 * requests the profile through MinePresenter only when logged in. The result comes back through
 * setUserInfo, which keeps it, persists it with Hawk and fills the views. Bus events keep this
 * state current: the isInit flag records whether a profile has arrived, and LOGIN_OK, LOG_OUT and
 * UPDATE_USER_INFO use it to decide when to fetch again. userBean holds the profile last received
 * and is read when opening the more screen.
 */
package com.android.yhb.client.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.UserBean;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.functions.Consumer;

@RequiresPresenter(MinePresenter.class)
public class MineFragment extends BaseFragment<MinePresenter> {
    MySimpleDraweeView ivAvatar;
    TextView tvLogin;
    /**
     * True only between a successful profile load and the next LOG_OUT event.
     */
    private boolean isInit = false;
    /**
     * Stays null until the first successful load, and is not cleared on LOG_OUT.
     */
    private UserBean userBean;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, parent, false);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // UPDATE_USER_INFO always refetches the profile, even if it is already loaded.
        RxBus.withFragment(this)
                .setEvent(Events.UPDATE_USER_INFO)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        getPresenter().getUserInfo();
                    }
                })
                .create();
        RxBus.withFragment(this)
                .setEvent(Events.SET_PASSWORD_OK)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // SET_PASSWORD_OK updates the cached userBean only. Nothing is reloaded from the
                        // server.
                        userBean.setIs_password(1);
                    }
                })
                .create();
        RxBus.withFragment(this)
                .setEvent(Events.LOGIN_OK)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // LOGIN_OK loads only if no profile has arrived yet, which avoids repeated
                        // requests.
                        if (!isInit) {
                            initData();
                        }
                    }
                })
                .create();
        RxBus.withFragment(this)
                .setEvent(Events.LOG_OUT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // LOG_OUT clears the flag, so the next LOGIN_OK fetches again.
                        isInit = false;
                    }
                })
                .create();
    }

    @Override
    protected void initData() {
        // Does nothing when logged out. isInit stays false, so a later LOGIN_OK can trigger the
        // load.
        if (!BaseUtils.isLogin()) return;
        getPresenter().getUserInfo();
    }

    /**
     * Each clickable view bound by the view binder lands here. The switch picks the destination by
     * view id, and ids not listed are ignored.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                ActivityUtil.gotoUserInfoActivity(getActivity());
                break;
            case R.id.tvHistory:
                ActivityUtil.gotoShopHistoryActivity(getActivity());
                break;
            case R.id.tvNotice:
                ActivityUtil.gotoMessageActivity(getActivity());
                break;
            case R.id.tvComment:
                ActivityUtil.gotoMyCommentActivity(getActivity());
                break;
            case R.id.tvTask:
                ActivityUtil.gotoMyTaskActivity(getActivity());
                break;
            case R.id.tvMore:
                // Passes -1 when no profile has loaded yet, otherwise the is_password value, for
                // example 1 after SET_PASSWORD_OK.
                ActivityUtil.gotoMoreActivity(getActivity(), userBean == null ? -1 : userBean.getIs_password());
                break;
            case R.id.tvFeedBack:
                ActivityUtil.gotoFeedBackMessageActivity(getActivity());
                break;
            case R.id.tvJoin:
                // Opens a web page whose address comes from the share_join string resource.
                ActivityUtil.gotoWebActivity(getActivity(), getString(R.string.share_join));
                break;
        }
    }

    public void setUserInfo(UserBean bean) {
        // The flag is set only on a successful load. After a failed request, LOGIN_OK still
        // retries.
        isInit = true;
        this.userBean = bean;
        // Stored under "sp_user_info", so the profile outlives this fragment. Every later
        // successful load overwrites it.
        Hawk.put("sp_user_info", bean);
        // The avatar URL is loaded with a rounding value of 10 passed to the view.
        ivAvatar.setRoundDraweeViewUrl(bean.getHeader(), 10);
        tvLogin.setText(bean.getUsername());
    }

    @Override
    protected void initContentView() {

    }
}
