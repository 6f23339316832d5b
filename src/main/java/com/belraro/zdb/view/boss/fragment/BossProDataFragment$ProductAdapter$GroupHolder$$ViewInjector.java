package com.belraro.zdb.view.boss.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Binds the views of BossProDataFragment.ProductAdapter.GroupHolder (the first commit holds no generated injector for this class).
 */
public class BossProDataFragment$ProductAdapter$GroupHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossProDataFragment.ProductAdapter.GroupHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
        target.mTotal = (TextView) view;
        view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
        target.mExpandedImage = (ImageView) view;
    }

    public static void reset(BossProDataFragment.ProductAdapter.GroupHolder target) {
        target.mName = null;
        target.mTotal = null;
        target.mExpandedImage = null;
    }
}
