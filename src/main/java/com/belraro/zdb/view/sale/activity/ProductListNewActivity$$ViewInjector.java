/*
 * Binds the views of a ProductListNewActivity layout to the activity's fields and wires four click
 * handlers: clear, search, scan and clickSubmitBtn. inject looks up each id in source through the
 * ButterKnife Finder, casts the result to the field's declared type and stores it on target. reset
 * nulls the same nineteen fields. reset does not touch the click listeners, so they stay attached
 * to their views.
 */
package com.belraro.zdb.view.sale.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ProductListNewActivity$$ViewInjector
{
  /**
   * target is final so the anonymous listeners below can call back into it. Each lookup carries a
   * description naming its field or method, which ButterKnife puts in its error when the id is
   * missing from source, so a renamed layout id fails here at inject time.
   */
  public static void inject(ButterKnife.Finder finder, final ProductListNewActivity target, Object source)
  {
    // The casts are checked only at run time: if the layout has a different widget type under one
    // of these ids, that line throws ClassCastException and the fields after it stay unset.
    target.mViewpager = ((ViewPager)finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"));
    target.mList = ((FloatingGroupExpandableListView)finder.findRequiredView(source, R.id.list, "field 'mList'"));
    target.mPrict = ((TextView)finder.findRequiredView(source, R.id.price, "field 'mPrict'"));
    target.mLastNum = ((TextView)finder.findRequiredView(source, R.id.lastnum, "field 'mLastNum'"));
    target.Tabvew = ((LinearLayout)finder.findRequiredView(source, R.id.tabView, "field 'Tabvew'"));
    target.cxList = ((ListView)finder.findRequiredView(source, R.id.cxList, "field 'cxList'"));
    target.cxpRoot = ((LinearLayout)finder.findRequiredView(source, R.id.cxpRoot, "field 'cxpRoot'"));
    target.addCxpBtn = ((Button)finder.findRequiredView(source, R.id.addCxpBtn, "field 'addCxpBtn'"));
    target.djList = ((ListView)finder.findRequiredView(source, R.id.djList, "field 'djList'"));
    target.djpRoot = ((LinearLayout)finder.findRequiredView(source, R.id.djpRoot, "field 'djpRoot'"));
    target.addDjpBtn = ((Button)finder.findRequiredView(source, R.id.addDjpBtn, "field 'addDjpBtn'"));
    target.clList = ((ListView)finder.findRequiredView(source, R.id.clList, "field 'clList'"));
    target.clpRoot = ((LinearLayout)finder.findRequiredView(source, R.id.clpRoot, "field 'clpRoot'"));
    target.addClpBtn = ((Button)finder.findRequiredView(source, R.id.addClpBtn, "field 'addClpBtn'"));
    target.cxp_tv_title = ((TextView)finder.findRequiredView(source, R.id.cxp_tv_title, "field 'cxp_tv_title'"));
    target.etSearch = ((EditText)finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"));
    // iv_clear backs both a field and a click handler, so it is looked up once. The same View is
    // stored in ivClear and given the listener, and its description names both for the error
    // message.
    View clearView = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = ((ImageView)clearView);
    clearView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The listener keeps a reference to target, so a click that arrives after reset still
        // reaches target.clear(), which then sees the nulled fields.
        target.clear();
      }
    });
    target.headerView = ((HeaderView)finder.findRequiredView(source, R.id.header, "field 'headerView'"));
    target.spec = ((TextView)finder.findRequiredView(source, R.id.spec, "field 'spec'"));
    // iv_search, iv_scan and submitBtn have no field. Their views are looked up only to attach a
    // listener, so reset has nothing to clear for them.
    finder.findRequiredView(source, R.id.iv_search, "method 'search'").setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.search();
      }
    });
    finder.findRequiredView(source, R.id.iv_scan, "method 'scan'").setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.scan();
      }
    });
    finder.findRequiredView(source, R.id.submitBtn, "method 'clickSubmitBtn'").setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.clickSubmitBtn();
      }
    });
  }
  
  /**
   * Nulls every field that inject assigned, so the activity no longer holds those views. It does
   * no lookups, so a layout change cannot make it fail.
   */
  public static void reset(ProductListNewActivity target)
  {
    target.mViewpager = null;
    target.mList = null;
    target.mPrict = null;
    target.mLastNum = null;
    target.Tabvew = null;
    target.cxList = null;
    target.cxpRoot = null;
    target.addCxpBtn = null;
    target.djList = null;
    target.djpRoot = null;
    target.addDjpBtn = null;
    target.clList = null;
    target.clpRoot = null;
    target.addClpBtn = null;
    target.cxp_tv_title = null;
    target.etSearch = null;
    target.ivClear = null;
    target.headerView = null;
    target.spec = null;
  }
}
