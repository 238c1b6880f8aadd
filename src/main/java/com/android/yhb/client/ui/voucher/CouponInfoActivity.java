/*
 * Shows one coupon. initData asks CouponInfoPresenter for the coupon's use info, using the id
 * passed in the intent. The presenter then calls setData with the result. setData fills the shop
 * logo and name, renders the code as a QR bitmap, and shows the code split into groups of four.
 * The view fields are assigned by CouponInfoActivity$$ViewBinder.
 */
package com.android.yhb.client.ui.voucher;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CouponUseInfo;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.QRCodeUtil;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.CommonUtils;

@RequiresPresenter(CouponInfoPresenter.class)
public class CouponInfoActivity extends BaseActivity<CouponInfoPresenter> {

    ImageView ivQRCode;

    MySimpleDraweeView ivLogo;

    TextView tvName;

    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        enableUltimateBar = true;
        setContentView(R.layout.activity_coupon_info);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("优惠券");
    }

    @Override
    public void initData() {
        super.initData();
        // A missing "extra_data" extra yields coupon id 0.
        getPresenter().getUseInfo(getIntent().getIntExtra("extra_data",0));
    }


    public void setData(CouponUseInfo info) {
        ivLogo.setRoundDraweeViewUrl(info.getShop_logo(),8);
        tvName.setText(info.getShop_name());
        // The QR payload wraps the code in a fixed URI template, drawn 200dp square after
        // conversion to pixels.
        Bitmap bm = QRCodeUtil.createQRCodeBitmap(String.format("maiji://qrcodescheme?code=%s",info.getCode()),CommonUtils.dp2px(200),CommonUtils.dp2px(200));
        ivQRCode.setImageBitmap(bm);
        StringBuilder sb = new StringBuilder();
        // Needs a code of at least 12 characters or substring throws, and characters after the
        // twelfth are dropped. For example, "123456789012" shows as "1234 5678 9012".
        sb.append(info.getCode().substring(0,4))
                .append(" ").append(info.getCode().substring(4,8))
                .append(" ").append(info.getCode().substring(8,12));
        tvCode.setText(sb);
    }
}
