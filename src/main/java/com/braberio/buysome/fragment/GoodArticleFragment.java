/*
 * Hosts the top-level article pager. It pads the tab strip below the status bar, attaches an
 * initially empty fragment list to a ViewPager2, and then fetches the classifications. On success,
 * each classification gets a synthetic child inserted at index 0, and a GoodArticleListFragment is
 * built for that child. The pager and two fixed tab titles are then refreshed. The goods flag is
 * true only for menu id 1. When onResponse runs, the empty view gets a retry action that reruns
 * loadClassify.
 */
package com.braberio.buysome.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.databinding.FragmentGoodArticleBinding;
import com.braberio.buysome.entity.result.GoodArticleClassifyResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GoodArticleFragment extends BasisFragment {

    private MyFragmentStateAdapter pagerAdapter;
    private List<GoodArticleListFragment> fragments = new ArrayList<>();

    @Override
    protected @NonNull
    ViewBinding createBinding() {
        return inflateBinding();
    }

    protected FragmentGoodArticleBinding inflateBinding() {
        return FragmentGoodArticleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The tab strip grows by the status bar height and is padded by the same amount. For
        // example, a 72 px status bar at a density of 3 gives 132 + 72 = 204 px of height with 72
        // px of top padding.
        int statusBarHeight = Utils.getStatusBarHeight(getActivity());
        ((FragmentGoodArticleBinding) binding).optionTabLayout.setPadding(0, statusBarHeight, 0, 0);
        ((FragmentGoodArticleBinding) binding).optionTabLayout.getLayoutParams().height = Utils.dp2px(44.0F) + statusBarHeight;
        ((FragmentGoodArticleBinding) binding).contentPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter holds the same fragments list, which stays empty until the request succeeds.
        pagerAdapter = new MyFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), fragments);
        ((FragmentGoodArticleBinding) binding).contentPager.setAdapter(pagerAdapter);
        ((FragmentGoodArticleBinding) binding).emptyView.setText(getResources().getText(R.string.app_error_prompt).toString());
        // The error prompt text is set before the request, and a successful response hides the
        // empty view.
        loadClassify();
    }

    private void loadClassify() {
        ApiRequests.getGoodArticleClassifies(new RequestCallback<List<GoodArticleClassifyResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<GoodArticleClassifyResEntity>> entityRes, List<GoodArticleClassifyResEntity> data) {
                ((FragmentGoodArticleBinding) binding).emptyView.setVisibility(View.GONE);
                // The empty view is hidden before super.onSuccess runs.
                super.onSuccess(entityRes, data);
                for (GoodArticleClassifyResEntity classify : data) {
                    // Each classify gets an "all" child as its first entry
                    GoodArticleClassifyResEntity.Children child = new GoodArticleClassifyResEntity.Children(true, classify.getMenuId(), "全部");
                    classify.getChildren().add(0, child);
                    // The goods flag is true only when the classification's menu id is 1.
                    fragments.add(GoodArticleListFragment.newInstance(child, classify.getMenuId() == 1));
                }
                // New pages are appended to the list the adapter already holds. The tab titles are
                // fixed at two entries, whatever number of classifications came back.
                pagerAdapter.setFragments(fragments);
                pagerAdapter.notifyDataSetChanged();
                ((FragmentGoodArticleBinding) binding).optionTabLayout.setViewPager(((FragmentGoodArticleBinding) binding).contentPager, java.util.Arrays.asList("享点优选", "宣传素材"));
                ((FragmentGoodArticleBinding) binding).contentPager.setCurrentItem(0);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<GoodArticleClassifyResEntity>> entityRes) {
                // Calls super first, then attaches a retry listener to the empty view. retryLoad
                // simply calls loadClassify again, which reruns the whole request.
                super.onResponse(call, entityRes);

                ((FragmentGoodArticleBinding) binding).emptyView.setAnewLoad(() -> retryLoad());
            }

            private void retryLoad(){
                loadClassify();
            }

        }, getLifecycleOwner());
    }
}
