/*
 * Binds the views of a ShopListPeiActivity layout to that activity's fields, sets their click
 * handlers, and can later clear those fields. inject looks up each id through the ButterKnife
 * Finder on the given source, casts the view to the field's type and stores it on the target. The
 * clear and search icons call target.clear() and target.search(). The four tab views all call
 * target.clickTab with the clicked view, so the activity can tell them apart by id. reset nulls
 * the same twelve fields, so any use of them before another inject sees null.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ShopListPeiActivity$$ViewInjector {
    /**
     * findRequiredView throws when the id is not in the source's view tree, and the description
     * string names the field and method for that error. Each cast assumes the layout declares the
     * id with a compatible widget, otherwise a ClassCastException is thrown here.
     */
    public static void inject(ButterKnife.Finder finder, final ShopListPeiActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.addShop, "field 'mAddShop'");
        target.mAddShop = (Button) view;
        view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mShopListView'");
        target.mShopListView = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.gpsType, "field 'mGpsType'");
        target.mGpsType = (TextView) view;
        view = finder.findRequiredView(source, R.id.wrap, "field 'wrap'");
        target.wrap = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
        target.ivClear = (ImageView) view;
        // The anonymous listener captures the final target, so clicks always reach the activity
        // instance that was injected.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.clear();
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
        target.ivSearch = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.search();
                    }
                });
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'clickTab'");
        target.tv_order = (TextView) view;
        // p0 is the clicked view; handing it on lets clickTab switch on its id for all four tabs.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.clickTab(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_express, "field 'tv_express' and method 'clickTab'");
        target.tv_express = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.clickTab(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'clickTab'");
        target.tv_all = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.clickTab(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shangxing, "field 'tv_shangxing' and method 'clickTab'");
        target.tv_shangxing = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.clickTab(p0);
                    }
                });
    }

    /**
     * Only the activity's references are dropped; the click listeners stay attached to the views.
     */
    public static void reset(ShopListPeiActivity target) {
        target.mAddShop = null;
        target.mShopListView = null;
        target.mGpsType = null;
        target.wrap = null;
        target.etSearch = null;
        target.ivClear = null;
        target.ivSearch = null;
        target.headerView = null;
        target.tv_order = null;
        target.tv_express = null;
        target.tv_all = null;
        target.tv_shangxing = null;
    }
}
