/*
 * Builds a titleless dialog from the sort layout that covers the whole screen and does not dim
 * what lies behind it. Its arguments carry the sort parameters, a top mask height and a position.
 * A selected parameter goes to the listener only if it has the sort listener type.
 */
package com.android.yhb.client.ui.base.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.android.yhb.client.R;
import com.android.yhb.client.model.SortParam;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponDialogFragment extends BaseDialogFragment {

    private SortDialogFragmentListener mListener;

    private List<View> popupViews = new ArrayList<>();

    /**
     * The values are stored under the keys extra_data, topMaskHeight and position, which any code
     * reading the arguments must use.
     */
    public static ShopCouponDialogFragment newInstance(ArrayList<SortParam> data, int topMaskHeight, int position) {
        ShopCouponDialogFragment fragment = new ShopCouponDialogFragment();
        Bundle params = new Bundle();
        putCancelableParam(params, true);
        params.putSerializable("extra_data", data);
        params.putInt("topMaskHeight", topMaskHeight);
        params.putInt("position", position);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        // A listener of another type is dropped, so onSelect then reports nothing.
        if (listener instanceof SortDialogFragmentListener) {
            mListener = (SortDialogFragmentListener) listener;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_sort, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0 leaves the content behind the full-screen dialog at its normal
        // brightness.
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
        return root;
    }

    private void initView(){

    }


    /**
     * Forwards the chosen parameter, and does nothing when no listener was received.
     */
    private void onSelect(SortParam item) {
        if (mListener != null) {
            mListener.onMenuSelect(item);
        }
    }

    public interface SortDialogFragmentListener extends BaseDialogListener {

        void onMenuSelect(SortParam param);
    }

}
