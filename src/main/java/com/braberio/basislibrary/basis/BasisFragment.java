package com.braberio.basislibrary.basis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's fragments. onCreateView makes the binding, reads the arguments through
 * getArgs, then runs initView on the binding's root. The binding is null outside the view's
 * lifetime.
 */
public abstract class BasisFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    protected abstract VB createBinding();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding();
        Bundle arguments = getArguments();
        getArgs(arguments != null ? arguments : new Bundle());
        View rootView = binding.getRoot();
        initView(rootView);
        return rootView;
    }

    /**
     * Receives the fragment's arguments (an empty Bundle when none were set) and returns them;
     * subclasses read their values after calling super.
     */
    public Bundle getArgs(Bundle bundle) {
        return bundle;
    }

    protected void initView(View rootView) {
    }

    /**
     * The lifecycle of the fragment's view, so results stop arriving once the view is gone; before
     * the view exists, the fragment's own, so a request made then lands once the page is shown.
     */
    public LifecycleOwner getLifecycleOwner() {
        return getView() != null ? getViewLifecycleOwner() : this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
