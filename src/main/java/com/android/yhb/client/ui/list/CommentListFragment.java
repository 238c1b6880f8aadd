/*
 * Pages through comments, either for one shop whose id is in the arguments, or the user's own
 * comments when the fragment has no arguments. Each page number from the base class goes to the
 * presenter, and the comment list comes back through setData.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CommentBean;
import com.android.yhb.client.ui.adapter.CommentAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

import java.util.List;

@RequiresPresenter(CommentListPresenter.class)
public  class CommentListFragment extends RecyclerFragment<CommentBean.ListBean,CommentListPresenter> {
    private CommentAdapter mAdapter;


    public CommentListFragment(){
        super(999);
    }

    @Override
    public void loadData() {
        //null为我的评论
        if(getArguments()==null){
            // newIns always sets arguments, so this branch needs a fragment built without newIns.
            getPresenter().getMyComment(mCurrentPage);
        }else{
            // The page comes from the base class's mCurrentPage; the shop id is read under the
            // same key that newIns writes.
            getPresenter().getComments(mCurrentPage,getArguments().getInt("extra_data"));
        }

    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void init() {
        setType(TYPE_BOTH);
        setEmptylayoutRes(R.layout.layout_empty);
        // Created in init so that getAdapter has an adapter to return.
        mAdapter = new CommentAdapter(getActivity());
    }

    @Override
    protected void initContentView() {
    }

    public static  CommentListFragment newIns(int shopId){
        CommentListFragment fragment=new CommentListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("extra_data",shopId);
        fragment.setArguments(bundle);
        return  fragment;
    }



    public void setData(List<CommentBean.ListBean> data) {
        updateData(data);
    }
}
