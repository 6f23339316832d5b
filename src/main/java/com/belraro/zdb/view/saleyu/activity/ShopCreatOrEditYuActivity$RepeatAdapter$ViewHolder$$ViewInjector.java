/*
 * Binds the name and address labels of one RepeatAdapter list row and clears them again.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopCreatOrEditYuActivity$RepeatAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShopCreatOrEditYuActivity.RepeatAdapter.ViewHolder target, Object source) {
        target.mNameView = ((TextView) finder.findRequiredView(source, R.id.nameView, "field 'mNameView'"));
        target.mAddrView = ((TextView) finder.findRequiredView(source, R.id.addrView, "field 'mAddrView'"));
    }

    /**
     * Nulls both labels; the holder needs a fresh inject before reuse.
     */
    public static void reset(ShopCreatOrEditYuActivity.RepeatAdapter.ViewHolder target) {
        target.mNameView = null;
        target.mAddrView = null;
    }
}
