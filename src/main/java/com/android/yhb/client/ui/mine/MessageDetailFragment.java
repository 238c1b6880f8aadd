/*
 * Displays one notice passed in by the caller. newIns stores the item in the fragment arguments,
 * and initData reads it back to fill the title, body and date.
 */
package com.android.yhb.client.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.ui.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageDetailFragment extends BaseFragment {
    TextView tvTitle;
    TextView tvContent;
    TextView tvTime;
    private MessageBean.ListBean bean;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_detail, parent, false);
    }

    @Override
    protected void initData() {
        // Assumes the fragment was built through newIns. Without arguments, or with a value of
        // another type under "extra_data", this line throws.
        bean = (MessageBean.ListBean) getArguments().getSerializable("extra_data");
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        // Only the day is shown, formatted in the device's default time zone. For example, a
        // notice_time of 86400 becomes 86,400,000 ms, shown as 1970-01-02 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // notice_time is in seconds; multiply as long to avoid overflow
        Date date = new Date(bean.getNotice_time() * 1000L);
        tvTime.setText(sdf.format(date));
    }

    public static MessageDetailFragment newIns(MessageBean.ListBean bean) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContentView() {

    }
}
