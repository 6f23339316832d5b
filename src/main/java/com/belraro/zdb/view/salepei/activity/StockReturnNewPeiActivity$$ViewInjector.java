/*
 * Binds the stock-return activity's widgets from a view source into its fields and attaches four
 * click listeners that call back into the activity. inject must run before the activity reads
 * mList, mSubmitBtn, mSubmitBtnOne, etSearch, ivClear or mLoading, since each stays null until
 * then. reset clears those same six fields. The iv_search view gets a listener but no field, so
 * only its click reaches the activity.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;

public class StockReturnNewPeiActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final StockReturnNewPeiActivity target, Object source)
  {
    // findRequiredView resolves the id against source and fails with an error that quotes the
    // description string when the view is absent, so every binding here is mandatory.
    target.mList = ((FloatingGroupExpandableListView)finder.findRequiredView(source, R.id.list, "field 'mList'"));
    // One lookup serves as both the field value and the listener host, so the button stored in the
    // field is the same instance that receives clicks.
    View view = (View)finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmitBtn'");
    target.mSubmitBtn = ((Button)view);
    // target is declared final so this anonymous listener can capture it; the clicked view
    // argument is ignored and each tap calls clickSubmitBtn.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.clickSubmitBtn();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.submitBtnOne, "field 'mSubmitBtnOne' and method 'clickSubmitBtn1'");
    target.mSubmitBtnOne = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.clickSubmitBtn1();
      }
    });
    target.etSearch = ((EditText)finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"));
    view = (View)finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.clear();
      }
    });
    target.mLoading = ((ProgressBar)finder.findRequiredView(source, R.id.loading, "field 'mLoading'"));
    view = (View)finder.findRequiredView(source, R.id.iv_search, "method 'searchByEdit'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.searchByEdit();
      }
    });
  }

  /**
   * Nulls every field that inject assigned so the activity stops referencing the views; the
   * listeners stay attached to the views themselves.
   */
  public static void reset(StockReturnNewPeiActivity target)
  {
    target.mList = null;
    target.mSubmitBtn = null;
    target.mSubmitBtnOne = null;
    target.etSearch = null;
    target.ivClear = null;
    target.mLoading = null;
  }
}
