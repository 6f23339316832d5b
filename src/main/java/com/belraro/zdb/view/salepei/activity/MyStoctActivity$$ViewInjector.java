/*
 * Finds MyStoctActivity's views by id in the given source and attaches click listeners that call
 * its @OnClick methods. findRequiredView fails when the layout lacks an id, and the description
 * string names the field or method in that error. reset clears only the field references.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class MyStoctActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyStoctActivity target, Object source) {
    View view;
    // One lookup fills both fields, because both use the id sureNum.
    view = finder.findRequiredView(source, R.id.sureNum, "field 'mSureNum' and field 'sureNum'");
    target.mSureNum = (TextView) view;
    target.sureNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.applyBtn, "field 'applyBtn'");
    target.applyBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.curreturnBtn, "field 'curreturnBtn' and method 'clickCurReturnBtn'");
    target.curreturnBtn = (RelativeLayout) view;
    // The listener ignores the clicked view and calls the activity method.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickCurReturnBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    // curBtn, sureBtn and returnBtn have no fields; their views are fetched only so listeners can
    // be attached to them.
    view = finder.findRequiredView(source, R.id.curBtn, "method 'clickCurBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickCurBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.sureBtn, "method 'clickSureBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSureBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.returnBtn, "method 'clickReturnBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickReturnBtn();
        }
      });
  }

  /**
   * Listeners set in inject stay on the views; only the activity's references are dropped.
   */
  public static void reset(MyStoctActivity target) {
    target.mSureNum = null;
    target.sureNum = null;
    target.applyBtn = null;
    target.curreturnBtn = null;
    target.headerView = null;
  }
}
