/*
 * Hosts one CommodityListFragment for a presenter passed in through the intent, shown under the
 * intent's title. newIntent packs the presenter, title and sort flag; initListener reads them
 * back, adds the fragment and, when sorting is on, asks the presenter for the list once.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.LoadShowCommodityListContract;
import com.braberio.buysome.databinding.ActivityCommoditySingleListBinding;
import com.braberio.buysome.fragment.CommodityListFragment;
import com.yalantis.ucrop.R;

public class CommoditySingleListActivity extends BaseActivity {
    LoadShowCommodityListContract.IPresenter presenter;
    private boolean sortEnabled = false;

    /**
     * The presenter travels as a Serializable extra; a null hasSort is read back as false.
     */
    public static Intent newIntent(Activity activity, LoadShowCommodityListContract.IPresenter presenter, String title, Boolean hasSort) {
        Intent intent = new Intent(activity, CommoditySingleListActivity.class);
        intent.putExtra("presenter", presenter);
        intent.putExtra("title", title);
        intent.putExtra("sort", hasSort);
        return intent;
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
        return com.douxiangdian.ppa.R.layout.activity_commodity_single_list;
    }

    protected ActivityCommoditySingleListBinding inflateBinding() {
        return ActivityCommoditySingleListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Without a presenter, the screen is left before any fragment is added.
        presenter = (LoadShowCommodityListContract.IPresenter) getIntent().getSerializableExtra("presenter");
        if (presenter == null) {
            onBackPressed();
            return;
        }
        titleView.setTitle(getIntent().getStringExtra("title"));
        sortEnabled = getIntent().getBooleanExtra("sort", false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment goes into the content container with the same presenter and sort flag.
        fragmentTransaction.add(R.id.content, CommodityListFragment.newInstance(presenter, sortEnabled));
        fragmentTransaction.commit();

        // With sorting on, the first list request is posted, so it runs after this method and the
        // commit call return.
        if (sortEnabled) {
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    presenter.requestCommodityList(true);
                }
            });
        }
    }
}
