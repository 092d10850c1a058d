/*
 * adBinding is assigned before initView and initData run, so both may use it; it stays null until
 * onCreate runs.
 */
package com.obraren.tool.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * Inflates the page's view binding, shows its root, then lets the page fill its views and data.
 */
public abstract class AbstractActivity<T extends ViewBinding> extends Activity {
    protected T adBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adBinding = createBinding(getLayoutInflater());
        // The root becomes the content view before initView, so the views are already attached
        // when the page sets them up.
        setContentView(adBinding.getRoot());
        initView();
        initData();
    }

    protected abstract T createBinding(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initData();
}
