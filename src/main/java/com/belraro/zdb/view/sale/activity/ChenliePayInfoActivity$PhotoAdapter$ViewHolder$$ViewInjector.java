/*
 * Binds a PhotoAdapter holder's image view and name label from source, and nulls both in reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayInfoActivity$PhotoAdapter$ViewHolder$$ViewInjector {
    /**
     * Both lookups are required, so a layout lacking picImg or picName makes inject throw.
     */
    public static void inject(ButterKnife.Finder finder, ChenliePayInfoActivity.PhotoAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.picImg, "field 'mPicImg'");
        target.mPicImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.picName, "field 'mPicName'");
        target.mPicName = (TextView) view;
    }

    public static void reset(ChenliePayInfoActivity.PhotoAdapter.ViewHolder target) {
        target.mPicImg = null;
        target.mPicName = null;
    }
}
