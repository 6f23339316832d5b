/*
 * Binds the views of SaleStockDetailActivity's layout to its fields by resource id and routes taps
 * on the cancel button to the activity's cancel method. reset nulls the same fields again. The two
 * methods form a pair: every field inject sets, reset clears.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class SaleStockDetailActivity$$ViewInjector {

  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here with
   * the quoted field description instead of leaving the field null. The casts must match the view
   * types declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final SaleStockDetailActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    target.mOrderCode = (TextView) view;

    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;

    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;

    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = (TextView) view;

    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = (TextView) view;

    view = finder.findRequiredView(source, R.id.orderway, "field 'mOrderWay'");
    target.mOrderWay = (TextView) view;

    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;

    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = (LinearLayout) view;

    // This is the only view that is both stored and given a listener. A tap calls target.cancel(),
    // which only opens the confirmation dialog.
    view = finder.findRequiredView(source, R.id.btn_stock_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.cancel();
        }
      });

    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;

    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;

    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  /**
   * Clears all twelve fields that inject fills. A field added to inject has to be added here too,
   * or its view stays referenced after reset.
   */
  public static void reset(SaleStockDetailActivity target) {
    target.mOrderCode = null;
    target.mTime = null;
    target.mShopName = null;
    target.mAddress = null;
    target.mRemark = null;
    target.mOrderWay = null;
    target.batch = null;
    target.mRootView = null;
    target.mCancel = null;
    target.mMoney = null;
    target.mListView = null;
    target.headerView = null;
  }
}
