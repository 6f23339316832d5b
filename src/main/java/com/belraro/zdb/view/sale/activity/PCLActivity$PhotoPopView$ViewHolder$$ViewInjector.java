/*
 * Binds the widgets of PCLActivity's photo pop-up to its ViewHolder: a ViewPagerFixed pager and
 * delete, camera and close image buttons. The buttons are only stored, not given listeners, so the
 * pop-up code must attach its own handlers. Each id must exist in the pop-up view or inject
 * throws.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.ViewPagerFixed;

public class PCLActivity$PhotoPopView$ViewHolder$$ViewInjector
{
    /**
     * The pager must be a ViewPagerFixed under R.id.picViewPager or the cast fails.
     */
    public static void inject(ButterKnife.Finder finder, PCLActivity.PhotoPopView.ViewHolder target, Object source)
    {
        target.mPicViewPager = ((ViewPagerFixed)finder.findRequiredView(source, R.id.picViewPager, "field 'mPicViewPager'"));
        target.mDelBtn = ((ImageButton)finder.findRequiredView(source, R.id.delBtn, "field 'mDelBtn'"));
        target.mCameraBtn = ((ImageButton)finder.findRequiredView(source, R.id.cameraBtn, "field 'mCameraBtn'"));
        target.mCloseBtn = ((ImageButton)finder.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn'"));
    }

    /**
     * Nulls the four references set by inject.
     */
    public static void reset(PCLActivity.PhotoPopView.ViewHolder target)
    {
        target.mPicViewPager = null;
        target.mDelBtn = null;
        target.mCameraBtn = null;
        target.mCloseBtn = null;
    }
}
