/*
 * Lists reward tasks in one of two modes. Mode 0 is available activity rewards filtered by type,
 * and mode 1 is the user's own rewards filtered by status. Mode 1 is chosen whenever the fragment
 * has arguments. A header holds a filter label that opens an XPopup spinner, plus ascending and
 * descending toggles. Each change to these stores the choice in the view state and calls loadData.
 * loadData sends the spinner index and the order type to the presenter, and the results come back
 * through setData. Tapping a task opens the task-info screen in mode 1 and the get-task screen in
 * mode 0.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.ActivityRewardBean;
import com.android.yhb.client.ui.adapter.TaskAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.ui.widget.CustomSpinnerView;
import com.android.yhb.client.utils.ActivityUtil;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.Arrays;
import java.util.List;

@RequiresPresenter(TaskListPresenter.class)
public class TaskListFragment extends RecyclerFragment<ActivityRewardBean.ListBean,TaskListPresenter> {
    private TaskAdapter mAdapter;
    private View headView;
    /**
     * Header views found in initContentView; loadData reads tvTypeAscend, so it must not run
     * before that method.
     */
    private TextView tvType,tvTypeAscend,tvTypeDescend;
    private CustomSpinnerView customSpinnerView;
    /**
     * Index of the selected spinner entry; it is sent as type in mode 0 and as status in mode 1,
     * with 0 meaning the first label.
     */
    private int               taskType    = 0;
    /**
     * Spinner labels for mode 0; the selected position indexes both this array and the value sent
     * to the server.
     */
    private String[]          types       = new String[]{"全部类型", "邀请领券", "到店核销", "分享好友"};
    /**
     * Spinner labels for mode 1, indexed the same way as types.
     */
    private String[]          mineTypes   = new String[]{"全部状态", "未完成", "已完成", "已过期"};
    /**
     * 0 lists available rewards, 1 lists the user's own rewards; set once in init.
     */
    private int               contentType = 0;

    public TaskListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // order type: 2 when ascending is selected, otherwise 1
        if (contentType == 0) {
            getPresenter()
                    .getActivityReward(taskType, tvTypeAscend.isSelected() ? 2 : 1);
        } else {
            getPresenter()
                    .getReward(taskType, tvTypeAscend.isSelected() ? 2 : 1);
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(TYPE_REFRESH);
        setEmptylayoutRes(R.layout.layout_empty);
        // Only the presence of arguments counts; the stored int is never read, so newIns(0) also
        // gives mode 1.
        if (getArguments() != null) {
            contentType = 1;
        }
        // The adapter receives the mode, so it is created after contentType is settled.
        mAdapter = new TaskAdapter(getActivity(),contentType );
    }

    @Override
    protected void initContentView() {
        mAdapter.setOnItemClickListener(new TaskAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (contentType == 1) {
                    ActivityUtil.gotoTaskInfoActivity(getActivity(),  mAdapter.getAllItems().get(position).getId());
                }else {
                    ActivityUtil.gotoGetTaskActivity(getActivity(),  mAdapter.getAllItems().get(position).getId());
                }
            }
        });


        // Inflating with a root attaches the header to headerContainer and returns that container,
        // so the findViewById calls search inside it.
        headView = LayoutInflater.from(getContext())
                .inflate(R.layout.header_task_list, headerContainer);
        tvType = headView.findViewById(R.id.tvType);
        tvTypeAscend = headView.findViewById(R.id.tvTypeAscend);
        tvTypeDescend = headView.findViewById(R.id.tvTypeDescend);
        tvType.setText(contentType == 1 ? mineTypes[0]:types[0]);
        // Ascending starts selected, so the first load sends order type 2.
        tvTypeAscend.setSelected(true);

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpinnerView(v);
                // The highlight stays on while the popup is open; onDismiss clears it.
                tvType.setBackgroundResource(R.drawable.bg_8_8_0_0_f7f7);
            }
        });
        tvTypeAscend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one toggle stays selected, which is the one state loadData reads.
                tvTypeDescend.setSelected(false);
                tvTypeAscend.setSelected(true);
                loadData();
            }
        });
        tvTypeDescend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTypeAscend.setSelected(false);
                tvTypeDescend.setSelected(true);
                loadData();
            }
        });

    }

    /**
     * Any call marks the fragment as mode 1, since init only checks that arguments exist.
     */
    public static TaskListFragment newIns(int type) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by both presenter success callbacks with the bean's list.
     */
    public void setData(List<ActivityRewardBean.ListBean> list) {
        updateData(list);
    }

    private void showSpinnerView(View view) {
        // The label list follows the mode, so positions line up with mineTypes or types.
        List<String> datas = contentType == 1 ? Arrays.asList(mineTypes) : Arrays.asList(types);
        // A popup is built only when none exists, and onDismiss clears the field, so each opening
        // builds a fresh spinner seeded with the current taskType.
        if (customSpinnerView == null) {
            customSpinnerView = (CustomSpinnerView) new XPopup
                    .Builder(getContext())
                    .atView(view)
                    .autoOpenSoftInput(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                            customSpinnerView = null;
                            tvType.setBackground(null);
                        }
                    })
                    .asCustom(new CustomSpinnerView(getActivity(), datas, taskType,
                            new CustomSpinnerView.itemSelectListener() {
                                @Override
                                public void onItemSelect(View view, int position) {
                                    // The position becomes the new filter value, then the label is
                                    // updated and the list reloaded.
                                    taskType = position;
                                    tvType.setText(contentType == 1 ? mineTypes[position]:types[position]);
                                    loadData();
                                }
                            }));
        }
        customSpinnerView.show();
    }
}
