/*
 * Shows a list of strings as drop-down rows and recycles each row's holder through the view tag.
 * Each bind colours the text by whether its row is the checked one. It shows a reset button only
 * on the last row, and only when type is nonzero. A click on that button goes to the reset
 * listener, if one is set.
 */
package com.android.yhb.client.ui.base.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yhb.client.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 means no row is checked, so every row draws grey on white.
     */
    private int checkItemPosition = -1;
    private List<String> list;
    private int type;

    public ListDropDownAdapter(Context context, List<String> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    private resetClickListener resetClickListener;

    public void setOnResetClickListener(resetClickListener resetClickListener) {
        this.resetClickListener = resetClickListener;
    }

    public interface resetClickListener {
        void onResetClick();
    }

    /**
     * Passing -1 clears the highlight; notifyDataSetChanged makes the list rebind its visible rows
     * with the new colours.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position));
        // With type 1 and three items, only position 2 shows reset; with type 0 no row shows it.
        holder.tvReset.setVisibility(type !=0 && position == list.size() -1 ? View.VISIBLE : View.GONE);

        if (checkItemPosition != -1) {
            // The checked row gets the primary colour on the check background; all other rows fall
            // back to grey on white, so no old highlight is left on a recycled row.
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.mText.setBackgroundResource(R.color.check_bg);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.grey_66));
                holder.mText.setBackgroundResource(R.color.white);
            }
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.grey_66));
            holder.mText.setBackgroundResource(R.color.white);
        }
        // The field is read when the click happens, so a listener set after binding still receives
        // the click.
        holder.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resetClickListener != null){
                    resetClickListener.onResetClick();
                }
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;
        @BindView(R.id.tvReset)
        TextView tvReset;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
