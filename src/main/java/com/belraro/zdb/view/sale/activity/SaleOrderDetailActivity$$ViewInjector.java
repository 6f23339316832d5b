/*
 * Binds the views of the order detail screen onto fields of SaleOrderDetailActivity and clears
 * them again. inject looks up each id in source through the finder, casts the result to the
 * field's declared type and stores it on the target, then attaches a click handler to the print
 * area. reset sets every bound field back to null. The layout holding these ids must be in place
 * before inject runs, and the fields are only usable between inject and reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleOrderDetailActivity$$ViewInjector {
  /**
   * Every lookup is required. findRequiredView fails with the quoted field description when the id
   * is absent, and a wrong widget type fails at the cast. The first missing or mismatched view
   * therefore stops binding and leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final SaleOrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    target.mOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = (LinearLayout) view;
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
    view = finder.findRequiredView(source, R.id.ticheng, "field 'mTicheng'");
    target.mTicheng = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    // The button id is held as a RelativeLayout, so the layout must declare it on a RelativeLayout
    // or a subclass, or the cast throws.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton'");
    target.mButton = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_stock_cancel, "field 'mUpdate'");
    target.mUpdate = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_stock_apply, "field 'sure'");
    target.sure = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textin, "field 'mTextIn'");
    target.mTextIn = (TextView) view;
    view = finder.findRequiredView(source, R.id.textout, "field 'mTextOut'");
    target.mTextOut = (TextView) view;
    view = finder.findRequiredView(source, R.id.listin, "field 'lListin'");
    target.lListin = (ListView) view;
    view = finder.findRequiredView(source, R.id.textdj, "field 'mTextdj'");
    target.mTextdj = (TextView) view;
    view = finder.findRequiredView(source, R.id.listdj, "field 'lListdj'");
    target.lListdj = (ListView) view;
    view = finder.findRequiredView(source, R.id.textcl, "field 'mTextcl'");
    target.mTextcl = (TextView) view;
    view = finder.findRequiredView(source, R.id.listcl, "field 'lListcl'");
    target.lListcl = (ListView) view;
    view = finder.findRequiredView(source, R.id.listout, "field 'lListout'");
    target.lListout = (ListView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    // The description names both the field and the print method because this same view also
    // receives the click handler below.
    view = finder.findRequiredView(source, R.id.btnprint, "field 'btnprint' and method 'print'");
    target.btnprint = (LinearLayout) view;
    // target is final so the anonymous listener can capture it. Each click calls target.print()
    // and ignores the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.print();
        }
      });
  }

  /**
   * Nulls the same fields inject filled, in the same order, so the activity no longer holds these
   * view references.
   */
  public static void reset(SaleOrderDetailActivity target) {
    target.mOrderCode = null;
    target.ll_title = null;
    target.mTime = null;
    target.mShopName = null;
    target.mAddress = null;
    target.mRemark = null;
    target.mOrderWay = null;
    target.batch = null;
    target.mTicheng = null;
    target.mTotal = null;
    target.mButton = null;
    target.mUpdate = null;
    target.sure = null;
    target.mTextIn = null;
    target.mTextOut = null;
    target.lListin = null;
    target.mTextdj = null;
    target.lListdj = null;
    target.mTextcl = null;
    target.lListcl = null;
    target.lListout = null;
    target.mMoney = null;
    target.btnprint = null;
  }
}
