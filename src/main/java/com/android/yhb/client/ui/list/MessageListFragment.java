/*
 * Shows the user's messages in pages; each load fetches a page and also marks all messages read on
 * the server. Tapping a message that has params opens its scheme URL. Page views are reported to
 * Umeng analytics between onResume and onPause.
 */
package com.android.yhb.client.ui.list;

import android.util.Log;
import android.view.View;

import com.android.yhb.client.R;
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.ui.adapter.MessageAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@RequiresPresenter(MessageListPresenter.class)
public  class MessageListFragment extends RecyclerFragment<MessageBean.ListBean, MessageListPresenter> {
    private MessageAdapter mAdapter;


    public MessageListFragment(){
        super(999);
    }

    @Override
    public void loadData() {
        // Runs on every load, later pages included, so the read-all request is sent each time too.
        getPresenter().getUserMessage((mCurrentPage));
        //阅读后清除未读
        getPresenter().readAllUserMessage();
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void init() {
        setType(TYPE_BOTH);
        setEmptylayoutRes(R.layout.layout_empty);
        mAdapter = new MessageAdapter(getActivity());
        mAdapter.setOnItemClickListener(new MessageAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A message without params has no URL to open, so the tap is ignored.
                if(mAdapter.getAllItems().get(position).getParams()==null){
                    return;
                }
                // Navigation goes through ActivityUtil with the message's scheme URL.
                ActivityUtil.pushScheme(getActivity(), mAdapter.getAllItems().get(position).getParams().getScheme_url());
            }
        });
    }

    @Override
    protected void initContentView() {

    }

    public static MessageListFragment newIns() {
        return new MessageListFragment();
    }


    public void setData(List<MessageBean.ListBean> data) {
        updateData(data);
    }

    @Override
    public void onResume() {
        // The onPageStart here pairs with onPageEnd in onPause under the same page name,
        // "Message", so both names must be changed together.
        super.onResume();
        Log.d("MessageListFragment", "onResume");
        //友盟
        MobclickAgent.onPageStart("Message");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Message");
        Log.d("MessageListFragment", "onPageEnd");
    }


}
