/*
 * Shows a full-screen, undimmed dialog whose DropDownMenu has three tabs, each backed by a
 * ListView of fixed options. newInstance packs the current selections, the mask height and the
 * starting tab into the arguments. onCreateView sizes the window, then initView reads those
 * arguments back to build the lists and restore the tab texts and checked items. Every item click
 * or reset goes through onSelect to the listener as a SortParam of tab index and item index, then
 * closes the menu and dismisses the dialog.
 */
package com.android.yhb.client.ui.base.dialog;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.SortParam;
import com.android.yhb.client.ui.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen dialog with a three-tab DropDownMenu (overall sort, distance and activity type).
 * Selections go to SortDialogFragmentListener as a SortParam of tab index and item index.
 */
public class SortDialogFragment extends BaseDialogFragment {


    private DropDownMenu mDropDownMenu;

    /**
     * Tab titles in tab order. When a tab's item index is -1, initView shows that tab's title as
     * its text.
     */
    private String[] headers = {"综合排序", "距离", "活动类型"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter multipleAdapter;
    private ListDropDownAdapter distanceAdapter;
    private ListDropDownAdapter typeAdapter;

    /**
     * initView and the click handlers use a SortParam item index for tab 0 as an index into this
     * array.
     */
    private String[] multiples = {"综合排序", "好评优先", "距离最近", "单量最高"};
    private String[] distances = {
            "500m以内",
            "1km以内",
            "3km以内",
    };
    private String[] types = {
            "全民优享",
            "卖集专享",
    };

    /**
     * @param topMaskHeight 传给下拉菜单的顶部遮罩高度
     * @param position 初始选中的标签页
     */
    public static SortDialogFragment newInstance(ArrayList<SortParam> sortParamArrayList, int topMaskHeight, int position) {

        SortDialogFragment fragment = new SortDialogFragment();
        Bundle bundle = new Bundle();
        putCancelableParam(bundle, true);
        // initView reads this list back. It must hold at least three entries: index 0 for the sort
        // tab, index 1 for distance, index 2 for activity type.
        bundle.putSerializable("extra_data", sortParamArrayList);
        // initView forwards this height unchanged to DropDownMenu.setDropDownMenu.
        bundle.putInt("topMaskHeight", topMaskHeight);
        // The tab index to open first, passed to setCurrentTab.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays null unless the received listener implements SortDialogFragmentListener; onSelect then
     * does nothing.
     */
    private SortDialogFragmentListener mListener;


    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        if (listener instanceof SortDialogFragmentListener) {
            mListener = (SortDialogFragmentListener) listener;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_sort, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // Clearing the decor padding lets the MATCH_PARENT size below reach the screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // 0 means the content behind the dialog is not dimmed.
        lp.dimAmount = 0.0f;

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        win.setAttributes(lp);
        mDropDownMenu = view.findViewById(R.id.dropDownMenu);

        // initView calls mDropDownMenu, so it must run after the findViewById above.
        initView();

        return view;
    }

    private void initView() {

        // init pop view
        //init multipleAdapter
        ArrayList<SortParam> sortParamArrayList = new ArrayList<>();
        // These defaults apply only when there are no arguments; the empty list would then make
        // sortParamArrayList.get(0) below throw IndexOutOfBoundsException.
        int position = 0;
        int topMaskHeight = 0;
        if (getArguments() != null) {
            sortParamArrayList = (ArrayList<SortParam>) getArguments().getSerializable("extra_data");
            position = getArguments().getInt("position");
            topMaskHeight = getArguments().getInt("topMaskHeight");
            Log.d("SortDialogFragment", "tabIndex:" + position);
        }
        ListView multipleListView = new ListView(getActivity());
        multipleAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(multiples), 0);
        multipleListView.setDividerHeight(0);
        multipleListView.setAdapter(multipleAdapter);

        //init distanceAdapter
        ListView distanceView = new ListView(getActivity());
        distanceView.setDividerHeight(0);
        distanceAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(distances), 1);
        distanceView.setAdapter(distanceAdapter);

        //init typeAdapter
        ListView typeView = new ListView(getActivity());
        typeView.setDividerHeight(0);
        typeAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(types), 2);
        typeView.setAdapter(typeAdapter);

        //init popupViews
        popupViews.add(multipleListView);
        popupViews.add(distanceView);
        popupViews.add(typeView);

        //add item click event
        multipleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tab 0, with the clicked row as item index: clicking the third row sends
                // SortParam(0, 2).
                onSelect(new SortParam(0, position));
                // The menu is closed and then the dialog dismissed, so one pick ends the whole
                // dialog.
                mDropDownMenu.closeMenu();
                dismiss();
            }
        });
        //add item click event
        distanceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSelect(new SortParam(1, position));
                mDropDownMenu.closeMenu();
                dismiss();
            }
        });
        // Reset sends item index -1, so the next time this dialog opens with that value, the tab
        // shows its header text and no checked item index. Tab 0 has no reset handler.
        distanceAdapter.setOnResetClickListener(new ListDropDownAdapter.resetClickListener() {
            @Override
            public void onResetClick() {
                onSelect(new SortParam(1, -1));
                mDropDownMenu.closeMenu();
                dismiss();
            }
        });

        //add item click event
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSelect(new SortParam(2, position));
                mDropDownMenu.closeMenu();
                dismiss();
            }
        });
        typeAdapter.setOnResetClickListener(new ListDropDownAdapter.resetClickListener() {
            @Override
            public void onResetClick() {
                onSelect(new SortParam(2, -1));
                mDropDownMenu.closeMenu();
                dismiss();
            }
        });

        // Placeholder content view that DropDownMenu requires; nothing else uses it.
        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("内容显示区域");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView, topMaskHeight);
        // Tapping the mask dismisses without calling onSelect, so the listener hears nothing and
        // the old selection stands.
        mDropDownMenu.setMaskClickListener(new DropDownMenu.maskClickListener() {
            @Override
            public void onMaskClick() {
                dismiss();
            }
        });

        mDropDownMenu.setCurrentTab(position);
        // Each item index must be -1 or a valid index into multiples, distances or types. Any other
        // value throws ArrayIndexOutOfBoundsException.
        mDropDownMenu.setTabText(0,sortParamArrayList.get(0).getItemIndex() == -1 ? headers[0]: multiples[sortParamArrayList.get(0).getItemIndex()],sortParamArrayList.get(0).getItemIndex());
        mDropDownMenu.setTabText(1,sortParamArrayList.get(1).getItemIndex() == -1 ? headers[1]: distances[sortParamArrayList.get(1).getItemIndex()],sortParamArrayList.get(1).getItemIndex());
        mDropDownMenu.setTabText(2,sortParamArrayList.get(2).getItemIndex() == -1 ? headers[2]: types[sortParamArrayList.get(2).getItemIndex()],sortParamArrayList.get(2).getItemIndex());
        // The same index, possibly -1, marks the checked row in each list.
        multipleAdapter.setCheckItem(sortParamArrayList.get(0).getItemIndex());
        distanceAdapter.setCheckItem(sortParamArrayList.get(1).getItemIndex());
        typeAdapter.setCheckItem(sortParamArrayList.get(2).getItemIndex());
    }


    /**
     * The single path from every click and reset to the listener.
     */
    private void onSelect(SortParam sortParam) {

        if (mListener != null) {
            mListener.onMenuSelect(sortParam);
        }
    }


    public interface SortDialogFragmentListener extends BaseDialogListener {
        void onMenuSelect(SortParam sortParam);
    }


}
