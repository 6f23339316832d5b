/*
 * Binds the three widgets of a ChenliePayItemAdapter holder, one LinearLayout and two text views,
 * and nulls them in reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayInfoActivity$ChenliePayItemAdapter$ViewHolder$$ViewInjector {
    /**
     * The same three ids and field names open the GoodsListAdapter holder's bindings. A layout
     * used here must contain all three, or inject throws.
     */
    public static void inject(ButterKnife.Finder finder, ChenliePayInfoActivity.ChenliePayItemAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chenlie_item_child, "field 'mChild'");
        target.mChild = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.change_goods, "field 'mGoods'");
        target.mGoods = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_num, "field 'mNum'");
        target.mNum = (TextView) view;
    }

    public static void reset(ChenliePayInfoActivity.ChenliePayItemAdapter.ViewHolder target) {
        target.mChild = null;
        target.mGoods = null;
        target.mNum = null;
    }
}
