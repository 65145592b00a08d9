/*
 * Hosts one MyTeamListFragment and a search title bar whose search type and text are handed to
 * that fragment's presenter. The fragment is built from the "type" extra (1 when absent) and the
 * "userNum" extra, then added to the content container. The keyboard is opened for the search
 * field.
 */
package com.braberio.buysome.activity.user;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityMyTeamSearchBinding;
import com.braberio.buysome.entity.TypeEntity;
import com.braberio.buysome.fragment.MyTeamListFragment;
import com.braberio.buysome.view.SearchCyanTitleView;
import com.yalantis.ucrop.R;

import java.util.ArrayList;
import java.util.List;

public class MyTeamSearchActivity extends BaseActivity<ActivityMyTeamSearchBinding> {
    List<TypeEntity> searchTypes;
    MyTeamListFragment listFragment;

    @Override
    protected ActivityMyTeamSearchBinding inflateBinding() {
        return ActivityMyTeamSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        listFragment = MyTeamListFragment.newInstance(getIntent().getIntExtra("type", 1), getIntent().getStringExtra("userNum"));
        transaction.add(R.id.content, listFragment);
        // commit() schedules the transaction rather than running it at once, so the fragment and
        // its presenter may not exist yet when a search arrives; onSearch checks for that.
        transaction.commit();
        searchTypes = new ArrayList<>();
        // Search type codes 1 to 4 are user name, remark, phone number and invite code; the chosen
        // code is passed to setSearchContent.
        searchTypes.add(new TypeEntity("用户名", 1));
        searchTypes.add(new TypeEntity("备注", 2));
        searchTypes.add(new TypeEntity("手机号", 3));
        searchTypes.add(new TypeEntity("邀请码", 4));
        viewBinding.searchTitle.initTypePopup(this, searchTypes);
        viewBinding.searchTitle.setNeedsClearSearch(false);
        viewBinding.searchTitle.setOnSearchListener(new SearchCyanTitleView.OnSearchListener() {
            @Override
            public void onSearch(String s) {
                // Drops the search silently if the fragment or its presenter is not ready.
                if (listFragment==null||listFragment.getPresenter() == null)
                    return;
                // Only space characters are stripped before the emptiness check, so other
                // whitespace counts as content.
                if (TextUtils.isEmpty(s.replace(" ", ""))) {
                    ToastUtils.show("搜索内容不能为空");
                    return;
                }
                listFragment.getPresenter().setSearchContent(viewBinding.searchTitle.getNowTypeEntity().getType(), s);
            }
        });
        Utils.showKeyboard(viewBinding.searchTitle.getBinding().searchEditText);
    }
}
