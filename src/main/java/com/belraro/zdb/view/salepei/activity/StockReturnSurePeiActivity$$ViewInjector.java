/*
 * Binds the return-confirmation activity's list, submit button, batch text, remark field and
 * header into its fields. It routes clicks on the submit button to clickSubmit. reset clears the
 * same five fields.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class StockReturnSurePeiActivity$$ViewInjector
{
  /**
   * target is final so the submit listener can capture it, and the layout must contain all five
   * ids or injection fails.
   */
  public static void inject(ButterKnife.Finder finder, final StockReturnSurePeiActivity target, Object source)
  {
    target.mList = ((ListView)finder.findRequiredView(source, R.id.list, "field 'mList'"));
    // The submit view is both stored as mSubmitBtn and given the listener, so the field and the
    // click source are one object.
    View view = (View)finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.clickSubmit();
      }
    });
    target.batch = ((TextView)finder.findRequiredView(source, R.id.batch, "field 'batch'"));
    target.remarkEd = ((EditText)finder.findRequiredView(source, R.id.remarkEdit, "field 'remarkEd'"));
    target.headerView = ((HeaderView)finder.findRequiredView(source, R.id.header, "field 'headerView'"));
  }

  /**
   * Clears the five fields; the listener stays on the button view.
   */
  public static void reset(StockReturnSurePeiActivity target)
  {
    target.mList = null;
    target.mSubmitBtn = null;
    target.batch = null;
    target.remarkEd = null;
    target.headerView = null;
  }
}
