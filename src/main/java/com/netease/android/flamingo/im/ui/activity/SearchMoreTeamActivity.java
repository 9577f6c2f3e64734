/*
 * Team search screen. A keyword from the launching intent or the search bar is trimmed and pushed
 * into TeamSearchViewModel. The view model's team LiveData comes back through an observer, is
 * filtered against the current keyword, and is shown either in the list or in an empty-state view.
 * search() clears the list and shows a loading view, and only the result handler hides it again.
 * Choosing a team, announced over LiveEventBus, opens that team's chat. Touching the list hides
 * the keyboard.
 */
package com.netease.android.flamingo.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.android.flamingo.common.track.ApmDotClient;
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;
import com.netease.android.flamingo.contact.im.CommonUtil;
import com.netease.android.flamingo.im.R;
import com.netease.android.flamingo.im.adapter.TeamSearchListAdapter;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.bean.SearchTeamItem;
import com.netease.android.flamingo.im.databinding.ActivitySearchMoreChatBinding;
import com.netease.android.flamingo.im.ui.view.SearchStatusView;
import com.netease.android.flamingo.im.viewmodel.TeamSearchViewModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchMoreTeamActivity extends BaseIMActivity<ActivitySearchMoreChatBinding> implements View.OnClickListener, SiriusSearchBar.OnSearchListener {

    /**
     * Intent extra that carries the initial keyword; start() sets it.
     */
    public static final String PARAM_KEY_WORD = "key_word";
    private TeamSearchListAdapter mAdapter;
    /**
     * Trimmed keyword of the latest search, or empty. Results tagged with a different keyword are
     * dropped, which throws away replies to older queries.
     */
    private String currKey;
    private TeamSearchViewModel mViewModel;

    private void onChooseTeamEvent(TeamSearchListAdapter.ChooseTeamEvent event) {
        // Opens the chat for the chosen team as a Team session.
        ChatActivity.Companion.start(this, event.mTeam.getId(), SessionTypeEnum.Team, false);
    }

    /**
     * Time of the last search() call in milliseconds, used to report how long results took.
     */
    private long startSearchTime = 0;

    private void onTeamSearchResultData(LiveDataResult result) {
        // The loading view is hidden even when the result is then ignored because the keyword is
        // empty.
        getBinding().llSearchLoad.getRoot().setVisibility(View.GONE);
        if (TextUtils.isEmpty(currKey)) {
            return;
        }
        List<SearchTeamItem> data = (List<SearchTeamItem>) result.getData();
        List<SearchTeamItem> filterData = new ArrayList<>();
        if (data != null) {
            for (SearchTeamItem temp : data) {
                // Example: typing "ab" and then "abc" quickly. A late reply tagged "ab" fails this
                // match against currKey "abc" and is dropped.
                if (TextUtils.equals(temp.getKeyword(), currKey)) {
                    filterData.add(temp);
                }
            }
        }

        mAdapter.setData(filterData);

        if (CommonUtil.INSTANCE.isEmpty(filterData)) {
            getBinding().ivEmptySearch.setStatus(SearchStatusView.STATUS_NO_RESULT);
            getBinding().ivEmptySearch.setVisibility(View.VISIBLE);
            getBinding().rvMoreChat.setVisibility(View.GONE);
        } else {
            getBinding().ivEmptySearch.setVisibility(View.GONE);
            getBinding().rvMoreChat.setVisibility(View.VISIBLE);
        }
        // Reports the time elapsed since the latest search(), even when every item was filtered
        // out.
        ApmDotClient.INSTANCE.dotValue("chat_search_result_loading_time", "team", System.currentTimeMillis() - startSearchTime, Collections.emptyMap());

    }

    private void search(String keyword) {
        // Null, empty or blank input clears the keyword and hides the loading view. Otherwise
        // loading stays visible until a result arrives.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            currKey = "";
            getBinding().llSearchLoad.getRoot().setVisibility(View.GONE);
        } else {
            getBinding().llSearchLoad.getRoot().setVisibility(View.VISIBLE);
        }
        // Old results are cleared and both the list and the empty view are hidden, so nothing
        // stale shows while the query runs.
        mAdapter.setData(null);
        getBinding().rvMoreChat.setVisibility(View.GONE);
        getBinding().ivEmptySearch.setVisibility(View.GONE);

        // Trimming means " ab " and "ab" search the same. A null keyword becomes empty.
        currKey = keyword == null ? "" : keyword.trim();
        mViewModel.setKeyword(currKey);
        startSearchTime = System.currentTimeMillis();

    }

    public static void start(Context context, String key) {
        Intent intent = new Intent(context, SearchMoreTeamActivity.class);
        intent.putExtra(PARAM_KEY_WORD, key);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().searchBar.getCancelView()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the view model and its keyword survive configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(TeamSearchViewModel.class);
        getBinding().searchBar.showCancelButton();
        getBinding().searchBar.setHintText(R.string.im__team_search);
        getBinding().searchBar.setCancelButtonClickListener(this);
        getBinding().searchBar.setOnSearchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getBinding().rvMoreChat.setLayoutManager(layoutManager);
        mAdapter = new TeamSearchListAdapter();
        getBinding().rvMoreChat.setAdapter(mAdapter);
        // Touching the list hides the keyboard. The listener returns false, so the list still
        // receives the touch and can scroll.
        getBinding().rvMoreChat.setOnTouchListener((v, event) -> hideInputOnTouch(this, v, event));
        String keyword = getIntent().getStringExtra(PARAM_KEY_WORD);
        EditText editText = getBinding().searchBar.getSearchEditView();
        editText.setText(keyword);
        // Only the IME search action runs a query. Other actions return false and get default
        // handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(editText.getText().toString());
                hideInputMethod(editText);
                return true;
            }
            return false;
        });

        // Runs the initial search with the keyword from the intent.
        search(keyword);
        LiveEventBus.get(TeamSearchListAdapter.ChooseTeamEvent.class.getName(), TeamSearchListAdapter.ChooseTeamEvent.class)
                .observe(this, event -> handleChooseTeamEvent(this, event));
        mViewModel.getTeamData().observe(this, result -> handleTeamSearchResult(this, result));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the view model to load on every resume, including the first one after onCreate.
        mViewModel.loadData();
    }

    @NonNull
    @Override
    public ActivitySearchMoreChatBinding initViewBinding() {
        return ActivitySearchMoreChatBinding.inflate(LayoutInflater.from(this));
    }

    public static boolean hideInputOnTouch(SearchMoreTeamActivity activity, View v, MotionEvent event) {
        return activity.hideInputOnTouchEvent(v, event);
    }

    public static void handleTeamSearchResult(SearchMoreTeamActivity activity, LiveDataResult result) {
        activity.onTeamSearchResultData(result);
    }

    public static void handleChooseTeamEvent(SearchMoreTeamActivity activity, TeamSearchListAdapter.ChooseTeamEvent event) {
        activity.onChooseTeamEvent(event);
    }

    private boolean hideInputOnTouchEvent(View v, MotionEvent event) {
        hideInputMethod(getBinding().searchBar.getSearchEditView());
        return false;
    }

    @Override
    public void onSearch(String keyword) {
        search(keyword);
    }
}
