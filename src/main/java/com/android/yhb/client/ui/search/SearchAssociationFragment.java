/*
 * Recycler-backed list fragment for search suggestions, built on RecyclerFragment. init sets the
 * list type and empty layout and creates the ItemAdapter that getAdapter returns. loadData and
 * setData both pass lists to updateData. ItemAdapter inflates item_search_association rows and
 * forwards a row click, with its layout position, to an optional itemClickListener.
 */
package com.android.yhb.client.ui.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchAssociationFragment extends RecyclerFragment {
    private ItemAdapter mAdapter;

    public SearchAssociationFragment() {
        super(999);
    }

    @Override
    protected void initContentView() {
    }


    @Override
    public void loadData() {
        // loadData always passes an empty list, so rows can come only from setData.
        updateData(new ArrayList<MessageBean.ListBean>());
    }


    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(TYPE_NONE);
        setEmptylayoutRes(R.layout.layout_empty);
        // mAdapter is created here, so getAdapter returns null until init has run.
        mAdapter = new ItemAdapter(getActivity());
    }

    public static SearchAssociationFragment newIns() {
        return new SearchAssociationFragment();
    }

    public void setData(List<MessageBean.ListBean> data) {
        updateData(data);
    }

    static class ItemAdapter extends BaseAdapter<String> {
        /**
         * Null unless setOnItemClickListener runs. Each ViewHolder copies the value when it is
         * created, so a listener set later does not reach holders that already exist.
         */
        private itemClickListener mItemClickListener;

        public void setOnItemClickListener(itemClickListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }

        public ItemAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int type) {

            View root = LayoutInflater.from(
                    viewGroup.getContext()).inflate(R.layout.item_search_association, viewGroup, false);
            // The holder gets the listener as it stands at creation time.
            return new ViewHolder(root, mItemClickListener);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder vh = (ViewHolder) holder;

        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return 100;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private itemClickListener mListener;

            public ViewHolder(View itemView, itemClickListener listener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mListener = listener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A holder built without a listener ignores clicks. getLayoutPosition gives the
                // row's place in the layout at the moment of the click.
                if (mListener != null) {
                    mListener.onItemClick(v, getLayoutPosition());
                }
            }
        }

        public interface itemClickListener {
            void onItemClick(View itemView, int position);
        }
    }
}
