/*
 * Shows one of several coupon lists, chosen by the integer type passed in the arguments, and
 * routes loading, item taps and add taps by that type. init reads the type, sets the list mode and
 * adapter, and for type 6 builds a header with two toggles that exclude each other. loadData asks
 * VoucherListPresenter for the matching request. The presenter returns lists through setData and
 * errors through onRequestError. Claims go through the presenter's addCoupon, whose success calls
 * addCouponOK, and RxBus events trigger reloads for selected types.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.CouponBean;
import com.android.yhb.client.model.CouponTypeInfo;
import com.android.yhb.client.ui.adapter.VoucherAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 优惠券和入座、点餐券的列表
 */

@RequiresPresenter(VoucherListPresenter.class)
public class VoucherListFragment extends RecyclerFragment<CouponBean.ListBean, VoucherListPresenter> {
    /**
     * List kind read from the extra_type argument in init, and 1 when the fragment has no
     * arguments. It picks the list mode, the request in loadData, the adapter's layout and the
     * actions taken on taps.
     */
    private int type = 1;
    private VoucherAdapter mAdapter;

    /**
     * These header views are created only for type 6, so they stay null for every other type and
     * only type 6 paths may touch them.
     */
    private View headView;
    private TextView tvSum;
    private TextView tvDistance;

    /**
     * Instances are built through the newIns factories, which set the arguments that init, onStart
     * and onResume read.
     */
    public VoucherListFragment() {
        super(999);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    public void loadData() {
        // Type 7 reads a CouponTypeInfo from extra_data and type 5 reads an int from it, so each
        // must be built with the matching newIns overload. Type 6 sends sort 0 while the distance
        // toggle is selected and 1 otherwise. Type 55 sends no request. Every other type requests
        // page mCurrentPage with the type as status, but only when logged in; otherwise it returns
        // without a request.
        switch (type) {
            case 7:
                CouponTypeInfo typeInfo = (CouponTypeInfo) getArguments().getSerializable("extra_data");
                getPresenter().getCouponType_7(typeInfo.getTag());
                break;
            case 6:
                getPresenter().getCouponType_6(tvDistance.isSelected() ? 0 : 1);
                break;
            case 55:
                break;
            case 5:
                getPresenter().getShopCoupons(getArguments().getInt("extra_data"));
                break;
            default:
                if (!BaseUtils.isLogin())
                    return;
                getPresenter().getCoupon(type, mCurrentPage);
                break;
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        if (getArguments() != null)
            type = getArguments().getInt("extra_type");

        setEmptylayoutRes(R.layout.layout_empty);
        switch (type) {
            // Shop coupon list uses TYPE_NONE and a white background; no page size is set, and the
            // shop request sends no page.
            case 5:
                setType(TYPE_NONE);
                relativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
            case 6:
                setType(TYPE_REFRESH);
                // Inflates the sort header into headerContainer. Distance starts selected, so the
                // first load sends sort type 0. Each toggle deselects the other and reloads; for
                // example, tapping tvSum makes the next request use sort type 1.
                headView = LayoutInflater.from(getContext()).inflate(R.layout.header_zhongji_list, headerContainer);
                tvDistance = headView.findViewById(R.id.tvDistance);
                tvSum = headView.findViewById(R.id.tvSum);
                tvDistance.setSelected(true);
                tvDistance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSum.setSelected(false);
                        tvDistance.setSelected(true);
                        loadData();
                    }
                });
                tvSum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvDistance.setSelected(false);
                        tvSum.setSelected(true);
                        loadData();
                    }
                });
                break;
            // Types 1 to 4, 7, 55 and any other value use TYPE_BOTH with pages of 10, the same
            // page size the presenter sends in getCoupon.
            default:
                setType(TYPE_BOTH);
                setPageSize(10);
                break;
        }
        mAdapter = new VoucherAdapter(getActivity(), type);
        // A tap opens the exchange screen with the item's coupon id and id, plus a code taken from
        // the type. Types 1 to 4 map to 81 to 84, and types 5, 6 and 7 all map to 86. Other types
        // do nothing.
        mAdapter.setOnItemClickListener(new VoucherAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (type) {
                    case 1:
                        ActivityUtil.gotoExchangeActivity(getContext(), mAdapter.getAllItems().get(position).getCoupon_id(), 81, mAdapter.getAllItems().get(position).getId());
                        break;
                    case 2:
                        ActivityUtil.gotoExchangeActivity(getContext(), mAdapter.getAllItems().get(position).getCoupon_id(), 82, mAdapter.getAllItems().get(position).getId());
                        break;
                    case 3:
                        ActivityUtil.gotoExchangeActivity(getContext(), mAdapter.getAllItems().get(position).getCoupon_id(), 83, mAdapter.getAllItems().get(position).getId());
                        break;
                    case 4:
                        ActivityUtil.gotoExchangeActivity(getContext(), mAdapter.getAllItems().get(position).getCoupon_id(), 84, mAdapter.getAllItems().get(position).getId());
                        break;
                    case 5:
                    case 6:
                    case 7:
                        ActivityUtil.gotoExchangeActivity(getContext(), mAdapter.getAllItems().get(position).getCoupon_id(), 86, mAdapter.getAllItems().get(position).getId());
                        break;
                }
            }
        });
        // Types 1 and 2 open coupon details or the comment screen for the item id. Types 5 to 7
        // claim the coupon through the presenter, but skip items whose status is 1 and send
        // logged-out users to login instead. Types 3, 4 and others do nothing.
        mAdapter.setOnAddCouponListener(new VoucherAdapter.addCouponListener() {
            @Override
            public void onAddClick(View view, int position) {
                switch (type) {
                    case 1:
                        ActivityUtil.gotoCouponInfoActivity(getActivity(), mAdapter.getAllItems().get(position).getId());
                        break;
                    case 2:
                        ActivityUtil.gotoCommentActivity(getContext(), mAdapter.getAllItems().get(position).getId());
                        break;
                    case 6:
                    case 7:
                    case 5:
                        if (mAdapter.getAllItems().get(position).getStatus() != 1) {
                            if (!BaseUtils.isLogin()) {
                                ActivityUtil.gotoLoginActivity(getActivity());
                            } else {
                                getPresenter().addCoupon(mAdapter.getAllItems().get(position).getCoupon_id());
                            }
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // ADDCOUPON_OK, which addCouponOK also sends, reloads types 1, 5 and 6. Type 7 lists ignore it
        // and are not refreshed after a claim.
        RxBus.withFragment(this).setEvent(Events.ADDCOUPON_OK).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                switch (type) {
                    case 1:
                    case 5:
                    case 6:
                        loadData();
                }

            }
        }).create();
        // SUBMIT_COMMENT_OK reloads only types 2 and 3.
        RxBus.withFragment(this).setEvent(Events.SUBMIT_COMMENT_OK).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                switch (type) {
                    case 2:
                    case 3:
                        loadData();
                        break;
                }

            }
        }).create();
    }

    /**
     * Leaves extra_data unset, so it suits only types that do not read it; types 5 and 7 need the
     * other overloads.
     */
    public static VoucherListFragment newIns(int type) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle data = new Bundle();
        data.putInt("extra_type", type);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * For type 5, extra_data holds the shop id that loadData reads as an int.
     */
    public static VoucherListFragment newIns(int type, int shopId) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle data = new Bundle();
        data.putInt("extra_type", type);
        data.putInt("extra_data", shopId);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * For type 7, extra_data holds the CouponTypeInfo whose tag loadData sends.
     */
    public static VoucherListFragment newIns(int type, CouponTypeInfo typeInfo) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle data = new Bundle();
        data.putInt("extra_type", type);
        data.putSerializable("extra_data", typeInfo);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Receives each list result from the presenter and hands it to RecyclerFragment's updateData.
     */
    public void setData(List<CouponBean.ListBean> data) {
        updateData(data);
    }

    /**
     * Broadcasts ADDCOUPON_OK before leaving, so open lists of types 1, 5 and 6 (this one included)
     * reload. Then it opens details for the newly created user coupon id.
     */
    void addCouponOK(int userCouponId) {
        Toast.makeText(getActivity(), "领券成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(Events.ADDCOUPON_OK, null);
        ActivityUtil.gotoCouponInfoActivity(getActivity(), userCouponId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the type straight from the arguments, so the arguments must be set, as newIns
        // does.
        Log.d("VoucherListFragment", "onResume type:" + getArguments().getInt("extra_type"));
        switch (type) {

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("VoucherListFragment", "onStart type:" + getArguments().getInt("extra_type"));
    }
}
