/*
 * Shows a shop's comment screen for one coupon and lets the user rate three aspects and write text
 * before submitting. newIns stores the coupon id in the arguments. initData then asks the
 * presenter to load the shop, which arrives through setData. A submit click packs the ratings,
 * text and the same id into Params, and the presenter's success path calls submitOK.
 */
package com.android.yhb.client.ui.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.ui.base.BaseFragment;
import com.binaryfork.spanny.Spanny;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;

@RequiresPresenter(CommmentPresenter.class)
public class CommentFragment extends BaseFragment<CommmentPresenter> {

    // Views are bound by CommentFragment$$ViewBinder
    RatingBarView ratingBar;
    RatingBarView ratingBarService;
    RatingBarView ratingBarDes;
    EditText etComment;
    MySimpleDraweeView ivLogo;
    TextView tvName;
    TextView tvContent;
    private ShopDetail shopDetail;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    protected void initContentView() {
        // Only the overall rating is preset, to five stars.
        ratingBar.setStarRating(5);
    }

    @Override
    protected void initData() {
        // The fragment must be created through newIns, since the id is read back from its
        // arguments under this key.
        getPresenter().getCommentInfo(getArguments().getInt("extra_data"));
    }

    public static CommentFragment newIns(int cid) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("extra_data", cid);
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Empty text aborts with a toast before any request is built.
            if (TextUtils.isEmpty(etComment.getText())) {
                Toast.makeText(getActivity(), "不能提交空白评论", Toast.LENGTH_SHORT).show();
                return;
            }
            Params params = new Params();
            params.setClient_description(etComment.getText().toString());
            // Star values are cast to int, so a fractional rating such as 3.5 is sent as 3.
            params.setAttitude((int) ratingBarService.getStarRating());
            params.setWhole((int) ratingBar.getStarRating());
            params.setCoincidence((int) ratingBarDes.getStarRating());
            params.setCoupon_id(getArguments().getInt("extra_data"));
            getPresenter().submitComment(params);
        }
    }

    public void setData(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
        tvName.setText(shopDetail.getShop_name());
        ivLogo.setRoundDraweeViewUrl(shopDetail.getShop_logo(), 10);
        tvContent.setText(getContent(shopDetail.getContent()));

    }

    void submitOK() {
        Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
        // Broadcasts the success event with no payload, then closes the hosting activity.
        RxBus.getInstance().send(Events.SUBMIT_COMMENT_OK, null);
        getActivity().finish();
    }

    /**
     * Splitting on '#' makes the text between markers alternate between plain and highlighted. For
     * "Buy #2# get #1#" the parts are "Buy ", "2", " get " and "1", and only "2" and "1" are
     * highlighted. String.split drops trailing empty parts, but a leading '#' yields an empty
     * first part, so the first real text is highlighted. Null or empty input gives an empty
     * Spanny.
     */
    private Spanny getContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return new Spanny();
        }
        String[] contents = content.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < contents.length; i++) {
            if (i % 2 == 0) {//偶数位文字用普通颜色
                spanny.append(contents[i], new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_1F1D1D)));
            } else {//奇数位文字高亮
                spanny.append(contents[i], new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_FE2C2C)));
            }
        }
        return spanny;
    }
}
