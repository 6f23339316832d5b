/*
 * Binds eight widgets of ReturnGoodsSalePeiActivity into its fields and wires two click handlers.
 * The submit button calls clickSubmitBtn, and the add-goods view calls clickAddBtn. Each lookup
 * throws if its id is missing from the activity's layout. reset nulls the eight fields but leaves
 * both listeners attached.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

public class ReturnGoodsSalePeiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReturnGoodsSalePeiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'mBatch'");
    target.mBatch = (TextView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    // The list must be declared as ListViewForScrollView in the layout; a plain ListView at
    // R.id.list makes this cast throw.
    target.mList = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmitBtn'");
    target.mSubmitBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickSubmitBtn();
        }
      });
    // Assigned straight from the lookup, so the local view still refers to the submit button until
    // the next line reassigns it. The listener set above is unaffected.
    target.mtips = (TextView) finder.findRequiredView(source, R.id.tips, "field 'mtips'");
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = (TextView) view;
    // iv_addgoods is looked up only to attach its listener. It has no field, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_addgoods, "method 'clickAddBtn'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickAddBtn();
        }
      });
  }

  /**
   * Nulls exactly the eight fields from inject; the two click listeners still hold target
   * afterwards.
   */
  public static void reset(ReturnGoodsSalePeiActivity target) {
    target.mShopName = null;
    target.mTotal = null;
    target.mBatch = null;
    target.mList = null;
    target.mSubmitBtn = null;
    target.mtips = null;
    target.headerView = null;
    target.tv_spec = null;
  }
}
