/*
 * Binds the image and caption of one photo cell in PCLActivity's PhotoAdapter to its ViewHolder,
 * and reset releases both references.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class PCLActivity$PhotoAdapter$ViewHolder$$ViewInjector
{
    /**
     * Lookups are scoped to the single cell view, so each holder refers only to its own widgets.
     */
    public static void inject(ButterKnife.Finder finder, PCLActivity.PhotoAdapter.ViewHolder target, Object source)
    {
        target.mPicImg = ((ImageView)finder.findRequiredView(source, R.id.picImg, "field 'mPicImg'"));
        target.mPicName = ((TextView)finder.findRequiredView(source, R.id.picName, "field 'mPicName'"));
    }

    public static void reset(PCLActivity.PhotoAdapter.ViewHolder target)
    {
        target.mPicImg = null;
        target.mPicName = null;
    }
}
