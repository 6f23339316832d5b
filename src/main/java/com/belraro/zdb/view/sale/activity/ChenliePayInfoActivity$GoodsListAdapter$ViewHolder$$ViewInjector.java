/*
 * Binds the nine widgets of a GoodsListAdapter holder, among them two ImageButtons and a
 * RelativeLayout, and nulls them all in reset. No click handlers are attached here.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayInfoActivity$GoodsListAdapter$ViewHolder$$ViewInjector {
    /**
     * The first three bindings repeat the ChenliePayItemAdapter holder's ids. The layout also
     * needs change_nums, change_number, cutsBtn, addBtn, btn and lost_num, because a missing one
     * throws.
     */
    public static void inject(ButterKnife.Finder finder, ChenliePayInfoActivity.GoodsListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chenlie_item_child, "field 'mChild'");
        target.mChild = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.change_goods, "field 'mGoods'");
        target.mGoods = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_num, "field 'mNum'");
        target.mNum = (TextView) view;
        // The ids are nearly identical: change_num feeds mNum, change_nums feeds mNumber and
        // change_number feeds upNum. Swapping them binds the wrong text views without any error.
        view = finder.findRequiredView(source, R.id.change_nums, "field 'mNumber'");
        target.mNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_number, "field 'upNum'");
        target.upNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.cutsBtn, "field 'mCutsBtn'");
        target.mCutsBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn'");
        target.mAddBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'rel_btn'");
        target.rel_btn = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.lost_num, "field 'mLost'");
        target.mLost = (TextView) view;
    }

    public static void reset(ChenliePayInfoActivity.GoodsListAdapter.ViewHolder target) {
        target.mChild = null;
        target.mGoods = null;
        target.mNum = null;
        target.mNumber = null;
        target.upNum = null;
        target.mCutsBtn = null;
        target.mAddBtn = null;
        target.rel_btn = null;
        target.mLost = null;
    }
}
