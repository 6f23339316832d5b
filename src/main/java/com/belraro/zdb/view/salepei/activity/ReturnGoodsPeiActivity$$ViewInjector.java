/*
 * Binds the return goods screen by filling eight view fields from the source, routing clicks on
 * the submit button to clickSubmitBtn and clicks on the add-goods image to clickAddBtn. reset
 * clears the eight fields but leaves both listeners on their views, and those listeners still
 * reach the activity through the captured target.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

public class ReturnGoodsPeiActivity$$ViewInjector
{
  /**
   * target is final so that the two anonymous click listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ReturnGoodsPeiActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
    target.mShopName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = ((TextView)view);
    view = finder.findRequiredView(source, R.id.batch, "field 'mBatch'");
    target.mBatch = ((TextView)view);
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = ((ListViewForScrollView)view);
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmitBtn'");
    target.mSubmitBtn = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.clickSubmitBtn();
      }
    });
    // mtips is looked up and cast in one expression, which behaves the same as the two-step
    // pattern around it.
    target.mtips = ((TextView)finder.findRequiredView(source, R.id.tips, "field 'mtips'"));
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = ((HeaderView)view);
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = ((TextView)view);
    // iv_addgoods is required but stored in no field; only its listener keeps a link to it, so it
    // is the one view that reset does not touch.
    finder.findRequiredView(source, R.id.iv_addgoods, "method 'clickAddBtn'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.clickAddBtn();
      }
    });
  }
  
  public static void reset(ReturnGoodsPeiActivity target)
  {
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
