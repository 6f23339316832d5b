/*
 * Binds the goods selection screen for returns. It stores seven views, among them a
 * FloatingGroupExpandableListView for grouped products and the search box. Clicks on the clear
 * icon call clear and clicks on the search icon call search. reset clears the seven fields, but
 * the two listeners stay on their views.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ReturnGoodsSelectPeiActivity$$ViewInjector
{
  /**
   * target is final so the clear and search listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ReturnGoodsSelectPeiActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = ((FloatingGroupExpandableListView)view);
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = ((TextView)view);
    // The layout id tv_number fills the field tv_num, and the two names differ.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_num'");
    target.tv_num = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = ((EditText)view);
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.clear();
      }
    });
    // headerView is looked up and cast in one expression, which behaves the same as the two-step
    // lookups around it.
    target.headerView = ((HeaderView)finder.findRequiredView(source, R.id.header, "field 'headerView'"));
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = ((TextView)view);
    // The search icon is required but kept in no field, so reset has nothing to clear for it.
    finder.findRequiredView(source, R.id.iv_search, "method 'search'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.search();
      }
    });
  }
  
  public static void reset(ReturnGoodsSelectPeiActivity target)
  {
    target.mList = null;
    target.mPrice = null;
    target.tv_num = null;
    target.etSearch = null;
    target.ivClear = null;
    target.headerView = null;
    target.tv_spec = null;
  }
}
