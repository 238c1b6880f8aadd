/*
 * Search screen where the user types a keyword or taps a history or hot tag, and every one of
 * these paths ends in doSearch. doSearch saves the keyword, rebuilds the history tags and shows a
 * CategoryListFragment for that keyword in R.id.container. currentFragment holds the one result
 * fragment at a time, and switchFragment swaps it in a single transaction; emptying the field or
 * pressing back hides it again. initData asks the presenter for hot tags, which come back through
 * setRecommend, and a SEARCH_OK event on RxBus clears the searching flag. A non-empty "extra_data"
 * intent extra starts a search at once and makes back close the screen directly.
 */
package com.android.yhb.client.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.SearchHistory;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.ui.list.CategoryListFragment;
import com.android.yhb.client.ui.widget.SearchAssociationView;
import com.android.yhb.client.ui.widget.TagFlowLayout.FlowLayout;
import com.android.yhb.client.ui.widget.TagFlowLayout.TagAdapter;
import com.android.yhb.client.ui.widget.TagFlowLayout.TagFlowLayout;
import com.android.yhb.client.utils.DBHelper;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(SearchPresenter.class)
public class SearchActivity extends BaseActivity<SearchPresenter> {
    /**
     * Passed to switchFragment to pick its branch: remove the results, show results for a keyword,
     * or show a SearchAssociationFragment.
     */
    private static final int STATUS_HIDE = 10;
    private static final int STATUS_SHOW = 11;
    private static final int STATUS_ASSOCIATION = 12;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.fllHistory)
    TagFlowLayout fllHistory;
    @BindView(R.id.fllHot)
    TagFlowLayout fllHot;
    /**
     * Replaced on every updateHistory by the list DBHelper.getHistory returns.
     */
    private ArrayList<String> histories = new ArrayList<>();
    /**
     * Set true when doSearch starts and set false when a SEARCH_OK event arrives.
     */
    private boolean searching;
    /**
     * Null while no result list is shown; switchFragment is the only method that changes it.
     */
    private BaseFragment currentFragment;
    private SearchAssociationView searchAssociationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = false;
        enableUltimateBar = true;
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH is the keyboard's search key. Returning true consumes it, and
                // other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The text is tested on v but read from etInput, which is the same view
                    // because the listener sits on etInput. Blank input such as "  " searches
                    // nothing, yet the key is still consumed.
                    if (v.getText().toString().trim().length() != 0) {
                        doSearch(etInput.getText().toString().trim());
                    }

                    return true;
                }
                return false;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field hides the results. Deleting the last letter of "shoe"
                // removes the list, while changing it to "sho" keeps it. doSearch's own setText
                // lands here too, but a non-empty keyword hides nothing.
                if (s.length() == 0) {
                    if (currentFragment != null && currentFragment.isAdded()) {
                        switchFragment(STATUS_HIDE, "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fllHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tags are TextViews inflated from item_tag_search by the adapters below, so the
                // cast holds.
                TextView tv = (TextView) view;
                doSearch(tv.getText().toString().trim());
                return false;
            }
        });

        fllHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView tv = (TextView) view;
                doSearch(tv.getText().toString().trim());
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // History tags show before any search; the hot tags arrive later through setRecommend.
        updateHistory();
        getPresenter().getRecommend();
        // A non-empty extra searches at once; otherwise the keyboard is raised so the user can
        // type.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_data")))
            doSearch(getIntent().getStringExtra("extra_data"));
        else CommonUtils.showSoftInputFromWindow(this, etInput);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        RxBus.withActivity(this)
                .setEvent(Events.SEARCH_OK)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) {
                        searching = false;
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        }).create();
    }

    @OnClick({R.id.ivBack, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // With no extra, the first back press while results are shown clears the field and
                // returns to the tag lists, and the next press finishes. With an extra, back
                // always finishes.
                if (TextUtils.isEmpty(getIntent().getStringExtra("extra_data"))) {
                    if (currentFragment != null && currentFragment.isAdded()) {
                        etInput.setText("");
                        switchFragment(STATUS_HIDE, "");
                        // Breaking here skips finish(), so the screen stays open.
                        break;
                    }
                }
                finish();
                break;
            case R.id.tvSearch:
                // Input that trims to empty is ignored.
                if (etInput.getText().toString().trim().length() == 0) {
                    break;
                }
                doSearch(etInput.getText().toString().trim());
                break;
        }
    }

    private void doSearch(String key_word) {
        searching = true;
        // Writing the keyword back fills the field when the search came from a tag or the intent.
        etInput.setText(key_word);
        CommonUtils.hideIputKeyboard(this);
        // Saving before updateHistory lets the new keyword show up among the history tags straight
        // away.
        DBHelper.saveHistory(new SearchHistory(key_word));
        updateHistory();
        switchFragment(STATUS_SHOW, key_word);
    }

    private void updateHistory() {
        // A fresh adapter is built on each call over the list just read.
        histories = DBHelper.getHistory();
        TagAdapter historyAdapter = new TagAdapter<String>(histories) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false, so the view is only returned and the layout adds it
                // itself.
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tag_search,
                        fllHistory, false);
                tv.setText(s);
                return tv;
            }
        };
        fllHistory.setAdapter(historyAdapter);
    }

    /**
     * Called by SearchPresenter.getRecommend on success, and it replaces the hot tag adapter.
     */
    public void setRecommend(List<String> data) {
        TagAdapter recommendAdapter = new TagAdapter<String>(data) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tag_search,
                        fllHot, false);
                tv.setText(s);
                return tv;
            }
        };
        fllHot.setAdapter(recommendAdapter);
    }


    /**
     * Builds one transaction per call. The previous fragment is removed, since it is never shown
     * again once dropped from currentFragment.
     */
    private void switchFragment(int status, String key_words) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Every branch removes the current fragment first, so at most one fragment from this
        // method sits in the container. Searching "a" and then "b" removes the "a" list and adds a
        // new CategoryListFragment for "b".
        switch (status) {
            case STATUS_HIDE:
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }

                currentFragment = null;
                break;
            case STATUS_SHOW:
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }
                currentFragment = CategoryListFragment.newIns(2, key_words);
                transaction.add(R.id.container, currentFragment);
                break;

            case STATUS_ASSOCIATION:
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }
                currentFragment = new SearchAssociationFragment();
                transaction.add(R.id.container, currentFragment);
                break;
        }

        // commitAllowingStateLoss lets the swap run even after the activity state was saved, at
        // the cost that the change may be missing when that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
