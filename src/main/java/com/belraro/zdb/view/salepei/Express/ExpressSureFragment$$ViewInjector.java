/*
 * Binds ExpressSureFragment's four view fields to views in a layout source and clears them again.
 * inject finds each id through the ButterKnife finder and casts it to the field's type. reset
 * nulls the same four fields so the fragment no longer holds those views.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Compiler-generated class to use for binding views and listeners to fields and methods.  Should not
 * be used by apps.
 */
public class ExpressSureFragment$$ViewInjector {
    /**
     * Every lookup is required, so a source missing any of these ids fails here instead of leaving
     * a field null.
     */
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.Express.ExpressSureFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (android.widget.ListView) view;
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        target.tv_title = (android.widget.TextView) finder.findRequiredView(
                source, R.id.tv_title, "field 'tv_title'");
    }

    public static void reset(com.belraro.zdb.view.salepei.Express.ExpressSureFragment target) {
        target.mList = null;
        target.view = null;
        target.view1 = null;
        target.tv_title = null;
    }
}
