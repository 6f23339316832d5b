/*
 * Binds the views of the return-and-replace fragment's layout onto the fragment's fields and wires
 * four buttons to its click methods. reset sets the same twelve fields back to null. inject must
 * run on a source that already holds the layout, before the fragment reads any of these fields.
 * Listeners attached here stay on their views after reset.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

public class ReturnGoodsReplaceFragment$$ViewInjector {
  /**
   * Each lookup reuses the one local view, so a listener has to be attached right after its lookup
   * and before view is reassigned. findRequiredView fails on a missing id instead of returning
   * null, and the quoted text names the field and method in that failure. A widget of the wrong
   * type makes its cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn' and method 'clickAddBtn'");
    target.mAddBtn = (Button) view;
    // The listener ignores the clicked view p0 and forwards to clickAddBtn on the captured target,
    // which is why target is declared final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickAddBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.addBtn_replace, "field 'mAddBtn_replace' and method 'clickAddBtnReplace'");
    target.mAddBtn_replace = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickAddBtnReplace();
        }
      });
    view = finder.findRequiredView(source, R.id.list_replace, "field 'mList_replace'");
    target.mList_replace = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmitBtn'");
    target.mSubmitBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn();
        }
      });
    // The same button is both stored in mAddBtn_replace_tp and routed to ReplaceTp, like the other
    // three button bindings.
    view = finder.findRequiredView(source, R.id.addBtn_replace_tp, "field 'mAddBtn_replace_tp' and method 'ReplaceTp'");
    target.mAddBtn_replace_tp = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.ReplaceTp();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chajia, "field 'mTv_chajia'");
    target.mTv_chajia = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yingshou, "field 'mTv_yingshou'");
    target.mTv_yingshou = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yingtui, "field 'mTv_yingtui'");
    target.mTv_yingtui = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'mBatch'");
    target.mBatch = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = (TextView) view;
  }

  /**
   * Uses no finder and looks up no views, so it only needs the target and works after the layout
   * is gone.
   */
  public static void reset(com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment target) {
    target.mShopName = null;
    target.mAddBtn = null;
    target.mList = null;
    target.mAddBtn_replace = null;
    target.mList_replace = null;
    target.mSubmitBtn = null;
    target.mAddBtn_replace_tp = null;
    target.mTv_chajia = null;
    target.mTv_yingshou = null;
    target.mTv_yingtui = null;
    target.mBatch = null;
    target.spec = null;
  }
}
