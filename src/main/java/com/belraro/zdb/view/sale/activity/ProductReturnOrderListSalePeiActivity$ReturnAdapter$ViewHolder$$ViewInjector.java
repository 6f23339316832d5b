/*
 * Stores the six widgets of one return-adapter row in its holder so each row is looked up only
 * once. source is the inflated row view. No listeners are attached here, including on the two
 * image buttons. reset nulls all six fields in the order inject set them.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListSalePeiActivity$ReturnAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ProductReturnOrderListSalePeiActivity.ReturnAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.ketui_num, "field 'mKetui'");
        target.mKetui = (TextView) view;
        // cutsBtn and addBtn must be ImageButtons in the row layout; a plain Button there makes
        // these casts throw.
        view = finder.findRequiredView(source, R.id.cutsBtn, "field 'mCutsBtn'");
        target.mCutsBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn'");
        target.mAddBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (LinearLayout) view;
    }

    /**
     * Clears the same six fields that inject set, leaving the row's views free to be released.
     */
    public static void reset(ProductReturnOrderListSalePeiActivity.ReturnAdapter.ViewHolder target) {
        target.mPrice = null;
        target.mKetui = null;
        target.mCutsBtn = null;
        target.mAddBtn = null;
        target.mNum = null;
        target.content = null;
    }
}
