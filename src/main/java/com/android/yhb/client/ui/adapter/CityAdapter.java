/*
 * RecyclerView adapter that lists plain city-name strings from BaseAdapter's mDataList, one
 * item_city row each. ButterKnife binds each row's tvCity through
 * CityAdapter$ViewHolder$$ViewBinder, and the text is set from the string as it is. Taps go to the
 * listener that was set when the row's holder was created, along with the row's layout position.
 */
package com.android.yhb.client.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseAdapter;

public class CityAdapter extends BaseAdapter<String> {

    /**
     * The listener is copied into holders at creation, so set it before the list first creates its
     * rows.
     */
    public void setOnItemClickListener(itemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private itemClickListener mItemClickListener;

    public CityAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public long getContentItemId(int i) {
        // Each row gets the same id, 0.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city, viewGroup, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder vh = (ViewHolder) viewHolder;
        // position is used as a direct index into mDataList.
        String city = mDataList.get(position);
        vh.tvCity.setText(city);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // bound by CityAdapter$ViewHolder$$ViewBinder
        TextView tvCity;

        private itemClickListener mListener;

        public ViewHolder(View itemView, itemClickListener l) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = l;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener, a tap does nothing.
            if (mListener != null) {
                mListener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    public interface itemClickListener {
        void onItemClick(View view, int position);
    }
}
