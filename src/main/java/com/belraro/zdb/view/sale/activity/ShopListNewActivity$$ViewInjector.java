/*
 * Binds ShopListNewActivity's search box, clear and search icons, header, add-shop button,
 * pull-to-refresh shop list and GPS-type label from the inflated layout onto the activity's
 * fields, and wires the two icons' clicks to the activity's clear and search methods. inject must
 * run once the layout is in place; reset nulls the same seven fields so the activity stops holding
 * those views.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ShopListNewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopListNewActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // used here must exist in the layout that source holds.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
        target.ivClear = (ImageView) view;
        // target is final so the anonymous listener can call back into the activity; a tap on the
        // clear icon runs target.clear().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                target.clear();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
        target.ivSearch = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                target.search();
            }
        });
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.addShop, "field 'mAddShop'");
        target.mAddShop = (Button) view;
        view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mShopListView'");
        target.mShopListView = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.gpsType, "field 'mGpsType'");
        target.mGpsType = (TextView) view;
    }

    public static void reset(com.belraro.zdb.view.sale.activity.ShopListNewActivity target) {
        target.etSearch = null;
        target.ivClear = null;
        target.ivSearch = null;
        target.headerView = null;
        target.mAddShop = null;
        target.mShopListView = null;
        target.mGpsType = null;
    }
}
