/*
 * Binds the TextViews of UpdateCashActivity's layout to its fields and makes the update button
 * call its update method. inject must run before the activity reads those fields, and reset undoes
 * it. Each lookup goes through finder.findRequiredView on source, so every one of these ids must
 * exist in the layout being searched.
 */
package com.belraro.zdb.view.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class UpdateCashActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UpdateCashActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_goods_new_time, "field 'tv_goods_new_time'");
        target.tv_goods_new_time = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_local_time, "field 'tv_goods_local_time'");
        target.tv_goods_local_time = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_new_time, "field 'tv_shop_new_time'");
        target.tv_shop_new_time = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_local_time, "field 'tv_shop_local_time'");
        target.tv_shop_local_time = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_up, "field 'tv_up'");
        target.tv_up = (TextView) view;
        // The button is not kept in a field. Its listener holds target and calls update, ignoring
        // which view was clicked.
        view = finder.findRequiredView(source, R.id.btn_update, "method 'update'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.update();
                    }
                });
    }

    /**
     * Nulls only the five TextViews that inject stored. The button's click listener is left
     * attached.
     */
    public static void reset(UpdateCashActivity target) {
        target.tv_goods_new_time = null;
        target.tv_goods_local_time = null;
        target.tv_shop_new_time = null;
        target.tv_shop_local_time = null;
        target.tv_up = null;
    }
}
