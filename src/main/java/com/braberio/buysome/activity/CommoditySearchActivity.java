/*
 * Runs a keyword search across every channel at once. initCategories builds one
 * CommodityListFragment per channel in a ViewPager2 with a title strip, and a panel of past and
 * popular keywords takes the pager's place while no search is shown. performSearch writes the
 * keyword into the current page's request parameter and reloads that page. The page-scroll
 * callback copies the box's keyword into whichever page becomes current, so swiping carries a
 * search between channels. The intent's "type" picks the starting channel and an optional
 * "searchContent" starts a search, both at creation and through onNewIntent. Past and popular
 * keywords live in searchHistory's lists, which the tag layouts show and the server loads refill
 * in place.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityCommoditySearchBinding;
import com.braberio.buysome.entity.request.CommodityReqEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.entity.result.SearchHistoryResEntity;
import com.braberio.buysome.fragment.CommodityListFragment;
import com.braberio.buysome.presenter.LoadCommodityListPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommoditySearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page last reported by onPageScrolled; performSearch uses it to pick the fragment to reload.
     */
    private int currentPosition = 0;

    /**
     * type is matched against each channel's ecType. A null key leaves out "searchContent", so no
     * search starts on arrival.
     */
    public static Intent newIntent(Activity activity, String type, String key) {
        Intent intent = new Intent(activity, CommoditySearchActivity.class);
        intent.putExtra("type", type);
        if (key != null) {
            intent.putExtra("searchContent", key);
        }
        return intent;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String link = intent.getStringExtra("searchContent");
            String type = intent.getStringExtra("type");
            // Returns before the binding exists, since the search box and pager are needed below.
            if (viewBinding == null || ((ActivityCommoditySearchBinding) viewBinding).svSearch == null) {
                return;
            }
            if (!TextUtils.isEmpty(link)) {
                // Keeps the last channel whose ecType equals type; with no match, the first
                // channel (index 0) is used.
                int currentTab = 0;
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getEcType().equals(type)) {
                        currentTab = i;
                    }
                }
                // Copied into an effectively final local for the lambda. Posting runs the page
                // switch and the search after the current message is handled.
                int finalCurrentTab = currentTab;
                ((ActivityCommoditySearchBinding) viewBinding).svSearch.post(() -> searchAtPage(finalCurrentTab, link));
            }
        }
    }

    /**
     * Switches the page before filling the box, so currentPosition can move to that channel's
     * fragment before any search uses it.
     */
    private void searchAtPage(int categoryIndex, String keyword) {
        ((ActivityCommoditySearchBinding) viewBinding).vpContent.setCurrentItem(categoryIndex);
        ((ActivityCommoditySearchBinding) viewBinding).svSearch.fillSearch(keyword, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_search;
    }

    protected ActivityCommoditySearchBinding inflateBinding() {
        return ActivityCommoditySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Holds both keyword lists shown by the tag layouts; it is created in initView and refilled in
     * place by the two loads.
     */
    SearchHistoryResEntity searchHistory;

    @Override
    protected void initView() {
        confirmDialog = new PromptDialog(this);

        ((ActivityCommoditySearchBinding) viewBinding).ivDelete.setOnClickListener(this);
        ((ActivityCommoditySearchBinding) viewBinding).ivDelete.setVisibility(TextUtils.isEmpty(PrefsUtils.getInstance().getString("ACCESS_TOKEN", "")) ? View.GONE : View.VISIBLE);
        ((ActivityCommoditySearchBinding) viewBinding).ivDelete.setOnClickListener(this);
        ((ActivityCommoditySearchBinding) viewBinding).llSearchHistory.setOnClickListener(this);
        ((ActivityCommoditySearchBinding) viewBinding).svSearch.getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box brings the keyword panel back. Typing does not hide it; only
                // performSearch does.
                if (s.length() == 0) {
                    showSearchPanel(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initCategories();
        ((ActivityCommoditySearchBinding) viewBinding).svSearch.setNeedsClearSearch(false);
        ((ActivityCommoditySearchBinding) viewBinding).svSearch.setOnSearchListener(keyword-> performSearch(keyword));
        // The same list objects are handed to the tag layouts, so later clear and addAll calls on
        // them show up after notifyDataChanged.
        searchHistory = new SearchHistoryResEntity();
        setupHistoryTags(((ActivityCommoditySearchBinding) viewBinding).tfHistory, (ArrayList<String>) searchHistory.getHistoryKeys());
        setupHistoryTags(((ActivityCommoditySearchBinding) viewBinding).tfHot, (ArrayList<String>) searchHistory.getPopularKeys());
        Utils.setBold(((ActivityCommoditySearchBinding) viewBinding).tvHistoryTitle);
        Utils.setBold(((ActivityCommoditySearchBinding) viewBinding).tvSearchTitle);

        // Popular keywords load in the background and fill tfHot on success.
        loadPopularKeys();
    }

    /**
     * Only spaces are stripped for the blank check, so "  " is refused with a toast while "a b" is
     * searched. With no fragment at currentPosition the screen is left; otherwise the key goes
     * into that page's request parameter and the page reloads.
     */
    private void performSearch(String key) {
        if (key.replaceAll(" ", "").length() == 0) {
            ToastUtils.show("搜索内容不能为空");
            return;
        }
        showSearchPanel(false);
        if (fragments == null || currentPosition >= fragments.size()) {
            onBackPressed();
            return;
        }
        CommodityListFragment fragment = fragments.get(currentPosition);
        if (fragment != null) {
            fragment.getPresenter().getParameter().setSearchKey(key);
            fragment.reloadData();
        }
        ((ActivityCommoditySearchBinding) viewBinding).svSearch.clearFocus();
        Utils.hideKeyboard(((ActivityCommoditySearchBinding) viewBinding).svSearch.getBinding().searchEditText);
        // History is kept only when an access token is stored, and it is edited locally without a
        // request. A key already in the list is not moved to the front.
        if (!TextUtils.isEmpty((String) PrefsUtils.getInstance().get("ACCESS_TOKEN", ""))) {
            // Keep at most 20 history entries, newest first
            if (searchHistory != null && !searchHistory.getHistoryKeys().contains(key)) {
                searchHistory.getHistoryKeys().add(0, key);
                if (searchHistory.getHistoryKeys().size() > 20) {
                    searchHistory.getHistoryKeys().remove(searchHistory.getHistoryKeys().size() - 1);
                }
                ((ActivityCommoditySearchBinding) viewBinding).tfHistory.getAdapter().notifyDataChanged();
            }
        }
    }


    private void setupHistoryTags(TagFlowLayout tagLayout, final ArrayList<String> list) {
        // Each tag's text is capped at half the screen width minus 54dp. On a 1080 px screen where
        // dp2px(54) is 162 px, that gives (1080 - 162) / 2 = 459 px.
        int maxWidth = (MyApplication.getInstance().getScreenWidth() - Utils.dp2px(54.0F)) / 2;
        tagLayout.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                ViewGroup itemView = (ViewGroup) getLayoutInflater().inflate(R.layout.item_search_record, tagLayout, false);


                // Tags size to their text rather than to the item layout's width.
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(s);
                ((TextView) itemView.findViewById(R.id.tv_name)).setMaxWidth(maxWidth);
                return itemView;
            }
        });

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped tag fills the search box with its keyword, read from the same list the
                // adapter shows.
                String key = list.get(position);
                ((ActivityCommoditySearchBinding) viewBinding).svSearch.fillSearch(key, true);
                return false;
            }
        });
    }

    /**
     * One fragment per channel, in categories order, so a page index is also an index into
     * fragments and titles.
     */
    List<CommodityListFragment> fragments = new ArrayList<>();
    List<HomeIconResEntity> categories;

    private void initCategories() {
        categories = BuysomeUtils.getChannelSources();
        // Without channels, a toast is shown and the screen is left before any page exists.
        if (categories == null) {
            ToastUtils.show("电商不能为空");
            onBackPressed();
            return;
        }
        ArrayList<String> titles = new ArrayList<>();

        for (HomeIconResEntity category : categories) {
            titles.add(category.getEcName());
            // Search pages pass null as the category, so each loads across its whole channel.
            fragments.add(CommodityListFragment.newInstanceWithSearch(new LoadCommodityListPresenter(category.getEcType(), 1, null), true, true));
        }
        MyFragmentStateAdapter adapter = new MyFragmentStateAdapter(activity, fragments);

        ((ActivityCommoditySearchBinding) viewBinding).vpContent.setAdapter(adapter);
        ((ActivityCommoditySearchBinding) viewBinding).vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                super.onPageScrolled(position, v, i1);

                // Runs on every scroll step with the leftmost visible page. When the box holds a
                // keyword that differs from this page's stored key, the key is copied in and the
                // page reloads. For example, after searching "shoes" on channel 0, reaching
                // channel 1 sets and loads "shoes" there once; later steps find the keys equal and
                // do nothing.
                currentPosition = position;
                CommodityListFragment fragment = fragments.get(currentPosition);
                if (fragment != null) {
                    CommodityReqEntity entity = fragment.getPresenter().getParameter();
                    String keyword = ((ActivityCommoditySearchBinding) viewBinding).svSearch.getSearchContent();
                    if (!TextUtils.isEmpty(keyword) && !entity.getSearchKey().equals(keyword)) {
                        entity.setSearchKey(keyword);
                        fragment.reloadData();
                    }
                }
            }
        });
        ((ActivityCommoditySearchBinding) viewBinding).tlOptionTitle.setViewPager(((ActivityCommoditySearchBinding) viewBinding).vpContent, titles);
        ((ActivityCommoditySearchBinding) viewBinding).vpContent.setOffscreenPageLimit(2);
        // Server history fills the panel; it is called again after a delete succeeds.
        loadSearchHistory();

        // Picks the starting page and keyword from the intent, then opens the keyboard on the box.
        selectCategoryFromIntent();
        Utils.showKeyboard(((ActivityCommoditySearchBinding) viewBinding).svSearch.getBinding().searchEditText);
    }

    private void selectCategoryFromIntent() {
        String type = getIntent().getStringExtra("type");
        // Same last-match rule as onNewIntent, defaulting to the first channel.
        int currentTab = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getEcType().equals(type)) {
                currentTab = i;
            }
        }
        // Without animation: a smooth scroll asked for before the pager's first layout never moves
        // it, so the chosen channel's page would not show.
        ((ActivityCommoditySearchBinding) viewBinding).vpContent.setCurrentItem(currentTab, false);
        // A keyword in the starting intent is searched on that channel, as onNewIntent does.
        String link = getIntent().getStringExtra("searchContent");
        if (!TextUtils.isEmpty(link)) {
            int finalCurrentTab = currentTab;
            ((ActivityCommoditySearchBinding) viewBinding).svSearch.post(() -> searchAtPage(finalCurrentTab, link));
        }
    }

    PromptDialog confirmDialog;

    @Override
    public void onClick(View v) {
        // Taps that BuysomeUtils.isFastClick reports as too quick are dropped.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_delete) {
            // Asks for confirmation first. The primary button sends the request; on success it
            // reloads history from the server rather than clearing it locally, while the other
            // response path shows a toast with the server's message.
            confirmDialog.setTitleAndContent("提示", "确认删除全部历史记录吗?").setListener(new PromptDialog.PromptListener() {
                @Override
                public void onPrimaryClick() {
                    ApiRequests.getSettings(new RequestCallback<Object>() {

                        @Override
                        public void onSuccess(BaseRequestEntity<Object> entity, Object item) {
                            loadSearchHistory();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> entity) {
                            ToastUtils.show("删除记录失败:" + entity.getReturnMsg());
                        }
                    }, getLifecycleOwner());
                }

                @Override
                public void onSecondaryClick() {

                }
            }).show();
        }
    }

    /**
     * The panel and the pager are never shown together.
     */
    private void showSearchPanel(boolean showPanel) {
        ((ActivityCommoditySearchBinding) viewBinding).llSearchHistory.setVisibility(showPanel ? View.VISIBLE : View.GONE);
        ((ActivityCommoditySearchBinding) viewBinding).vpContent.setVisibility(showPanel ? View.GONE : View.VISIBLE);
    }

    private void loadPopularKeys() {
        ApiRequests.getHotKeywords(new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<String>> entity, List<String> item) {
                // Keeps at most the first eight hot keywords: 12 received gives 8, and 5 gives 5.
                // The list is cleared and refilled in place so the adapter's list stays current.
                searchHistory.getPopularKeys().clear();
                searchHistory.getPopularKeys().addAll(item.subList(0, Math.min(8, item.size())));
                ((ActivityCommoditySearchBinding) viewBinding).tfHot.getAdapter().notifyDataChanged();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<String>> entity) {

            }
        }, getLifecycleOwner());
    }

    private void loadSearchHistory() {
        ApiRequests.getSearchHistory(new RequestCallback<SearchHistoryResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<SearchHistoryResEntity> entity, SearchHistoryResEntity item) {
                // The panel is shown only while the box is empty. Local history is replaced with
                // the server's, and the delete icon follows the server's login flag.
                showSearchPanel(TextUtils.isEmpty(((ActivityCommoditySearchBinding) viewBinding).svSearch.getSearchContent()));
                searchHistory.getHistoryKeys().clear();
                searchHistory.getHistoryKeys().addAll(item.getHistoryKeys());
                ((ActivityCommoditySearchBinding) viewBinding).tfHistory.getAdapter().notifyDataChanged();
                ((ActivityCommoditySearchBinding) viewBinding).ivDelete.setVisibility(item.isIsLogin() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<SearchHistoryResEntity> entity) {

            }
        }, getLifecycleOwner());
    }

}
