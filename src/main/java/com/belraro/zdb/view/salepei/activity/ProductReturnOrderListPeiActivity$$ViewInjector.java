/*
 * Binds the return-order list screen by storing its list view and submit button in the activity's
 * fields and sending each click on that button to the activity's submit method; reset clears both
 * fields.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListPeiActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ProductReturnOrderListPeiActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView)view;
    // The description string is only used in the error findRequiredView raises when the id is
    // absent, so a missing submitBtn stops injection before the click listener is attached.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitbtn' and method 'submit'");
    target.submitbtn = (Button)view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.submit();
      }
    });
  }
  
  public static void reset(ProductReturnOrderListPeiActivity target)
  {
    target.mListView = null;
    target.submitbtn = null;
  }
}
