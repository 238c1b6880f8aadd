/*
 * One activity hosts many screens: initContentView reads an integer container type from the
 * launching intent and picks the title and the fragment to place in R.id.container. Most cases add
 * their fragment and commit at once with commitAllowingStateLoss, which does not throw if state
 * was already saved. The agreement case instead leaves the transaction open and asks
 * ContainerPresenter for a URL. The presenter then calls addContent, which adds an
 * AgreementFragment to that same pending transaction and commits it. Any type not listed,
 * including the default 0, leaves the container empty.
 */
package com.android.yhb.client.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.model.CouponTypeInfo;
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.ui.list.CategoryListFragment;
import com.android.yhb.client.ui.list.CommentListFragment;
import com.android.yhb.client.ui.list.MessageListFragment;
import com.android.yhb.client.ui.list.ProvinceListFragment;
import com.android.yhb.client.ui.list.ShopListFragment;
import com.android.yhb.client.ui.list.TaskListFragment;
import com.android.yhb.client.ui.list.VoucherListFragment;
import com.android.yhb.client.ui.mine.AgreementFragment;
import com.android.yhb.client.ui.mine.MessageDetailFragment;
import com.android.yhb.client.ui.store.CommentFragment;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

@RequiresPresenter(ContainerPresenter.class)
public class ContainerActivity extends BaseActivity<ContainerPresenter> {

    /**
     * Begun once in initContentView and shared with addContent. A FragmentTransaction can be
     * committed only once, so addContent works only while this transaction is still uncommitted.
     */
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar = true;
        enableUltimateBar = true;

        setContentView(R.layout.activity_container);
    }


    @Override
    public void initContentView() {
        super.initContentView();

        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // A missing extra yields 0, which matches no case below.
        int type = getIntent().getIntExtra("extra_container_type", 0);

        switch (type) {

            case 57: // category list
                // extra_data holds a different type in each case, so each case casts it to the
                // type it expects; a missing extra makes the getName call fail here.
                CategoryBean.SCategoryBean sCategoryBean = (CategoryBean.SCategoryBean) getIntent().getSerializableExtra("extra_data");
                setTitleText(sCategoryBean.getName());
                fragmentTransaction.add(R.id.container, CategoryListFragment.newIns(1, sCategoryBean.getId()));
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 54: // user agreement
                setTitleText(getString(R.string.str_user_agreement));
                // No fragment is added yet; the transaction stays uncommitted until the
                // presenter's success callback reaches addContent.
                getPresenter().getAgreement();
                break;

            case 56: // web page
                // No title is set here; the page address comes in as a string extra.
                fragmentTransaction.add(R.id.container, WebFragment.newIns(getIntent().getStringExtra("extra_data")));
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 52: // write a comment
                setTitleText("写点评");
                fragmentTransaction.add(R.id.container, CommentFragment.newIns(getIntent().getIntExtra("extra_data", 0)));
                fragmentTransaction.commitAllowingStateLoss();
                break;


            case 55: // task list
                setTitleText(getString(R.string.str_task));
                fragmentTransaction.add(R.id.container, new TaskListFragment());
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 58: // province list
                setTitleText("选择省份");
                fragmentTransaction.add(R.id.container, ProvinceListFragment.newIns());
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 59: // city list
                setTitleText("选择城市");
                // Same fragment class as case 58, but the string overload receives the extra_data
                // value.
                fragmentTransaction.add(R.id.container, ProvinceListFragment.newIns(getIntent().getStringExtra("extra_data")));
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 51: // message list
                setTitleText(getString(R.string.str_message));
                fragmentTransaction.add(R.id.container, MessageListFragment.newIns());
                fragmentTransaction.commitAllowingStateLoss();

                // tvRightText is inherited from BaseActivity. Its click sends the mark-all-read
                // request through the presenter, whose success callback shows a toast.
                setRightText("全部已读");
                tvRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().readAllUserMessage();
                    }
                });
                break;

            case 62: // message detail
                setTitleText("消息详情");
                fragmentTransaction.add(R.id.container, MessageDetailFragment.newIns((MessageBean.ListBean) getIntent().getSerializableExtra("extra_data")));
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 60: // my tasks
                setTitleText("我的悬赏");
                fragmentTransaction.add(R.id.container, TaskListFragment.newIns(1));
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 61: // browse history
                setTitleText("浏览历史");
                // ShopListFragment is given the container type value itself as its argument: 61
                // here and 65 for brand choice.
                fragmentTransaction.add(R.id.container, ShopListFragment.newIns(61));
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 63: // my comments
                setTitleText("我的评价");
                fragmentTransaction.add(R.id.container, new CommentListFragment());
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 65: // brand choice
                setTitleText("品牌优选");
                fragmentTransaction.add(R.id.container, ShopListFragment.newIns(65));
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 64: // voucher list
                CouponTypeInfo couponTypeInfo = (CouponTypeInfo) getIntent().getSerializableExtra("extra_data");
                setTitleText(couponTypeInfo.getName());
                // The same extra is read twice, once for its type and once passed whole to the
                // fragment.
                fragmentTransaction.add(R.id.container, VoucherListFragment.newIns(couponTypeInfo.getType(), (CouponTypeInfo) getIntent().getSerializableExtra("extra_data")));
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Called by ContainerPresenter with the fetched URL. It commits the transaction begun in
     * initContentView, so it must come only after type 54 has left that transaction open.
     */
    public void addContent(String url) {
        fragmentTransaction.add(R.id.container, AgreementFragment.newIns(url));
        fragmentTransaction.commitAllowingStateLoss();
    }
}
