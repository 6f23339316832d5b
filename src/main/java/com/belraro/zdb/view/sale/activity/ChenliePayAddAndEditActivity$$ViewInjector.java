/*
 * Binds a spinner, two time labels, a text input and a submit button from source onto the
 * activity's fields, and gives three of them click handlers. inject must run after the layout is
 * set on source so each lookup finds its view. reset only clears the fields again.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChenliePayAddAndEditActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ChenliePayAddAndEditActivity target, Object source)
  {
    target.nameSpinner = ((Spinner)finder.findRequiredView(source, R.id.chenlie_pay_add_nameSpinner, "field 'nameSpinner'"));
    // Each of these views is both a field and a click target, so it is looked up once and reused
    // for both; findRequiredView fails with the quoted description if the id is absent.
    View startTimeView = finder.findRequiredView(source, R.id.chenlie_pay_add_tv_time_start, "field 'tv_time_start' and method 'clickStartTime'");
    target.tv_time_start = ((TextView)startTimeView);
    // The listener captures target, which is why that parameter is final; a click only forwards to
    // the activity's own method.
    startTimeView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.clickStartTime();
      }
    });
    View endTimeView = finder.findRequiredView(source, R.id.chenlie_pay_add_tv_time_end, "field 'tv_time_end' and method 'clickEndTimeBtn'");
    target.tv_time_end = ((TextView)endTimeView);
    endTimeView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.clickEndTimeBtn();
      }
    });
    target.et_content = ((EditText)finder.findRequiredView(source, R.id.chenlie_pay_add_et_context, "field 'et_content'"));
    View submitView = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'checkBtn'");
    target.submitBtn = ((Button)submitView);
    submitView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.checkBtn();
      }
    });
  }

  /**
   * Only the five fields are nulled; the click listeners set in inject stay on the views and still
   * reference target.
   */
  public static void reset(ChenliePayAddAndEditActivity target)
  {
    target.nameSpinner = null;
    target.tv_time_start = null;
    target.tv_time_end = null;
    target.et_content = null;
    target.submitBtn = null;
  }
}
