/*
 * Binds the PhotoPopView holder's ViewPagerFixed and its three ImageButtons from source, and nulls
 * all four in reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.ViewPagerFixed;

public class ChenliePayInfoActivity$PhotoPopView$ViewHolder$$ViewInjector {
    /**
     * Lookups run in order and throw at the first missing id. mPicViewPager must be declared as
     * ViewPagerFixed in the layout, or its cast fails.
     */
    public static void inject(ButterKnife.Finder finder, ChenliePayInfoActivity.PhotoPopView.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.picViewPager, "field 'mPicViewPager'");
        target.mPicViewPager = (ViewPagerFixed) view;
        view = finder.findRequiredView(source, R.id.delBtn, "field 'mDelBtn'");
        // The three ImageButtons are only bound here. No click listeners are set, unlike
        // btn_submit in the activity's injector.
        target.mDelBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.cameraBtn, "field 'mCameraBtn'");
        target.mCameraBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn'");
        target.mCloseBtn = (ImageButton) view;
    }

    public static void reset(ChenliePayInfoActivity.PhotoPopView.ViewHolder target) {
        target.mPicViewPager = null;
        target.mDelBtn = null;
        target.mCameraBtn = null;
        target.mCloseBtn = null;
    }
}
