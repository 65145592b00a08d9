/*
 * Shows the fragment at one index of a fixed list and hides all the others in the given
 * FragmentManager.
 */
package com.flyco.tablayout.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public void selectFragment(int currentIndex) {
        for (int i = 0; i < fragments.size(); i++) {
            // Each fragment gets its own transaction, and commits run asynchronously, so the
            // changes apply on a later main-thread pass; an index outside the list hides every
            // fragment.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            //如果遍历到的i和当前需要显示的 相等表示要选中当前这个  显示出来   否则要隐藏
            if (i == currentIndex) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            //提交事务
            transaction.commit();
        }
        this.currentIndex = currentIndex;
    }
}
