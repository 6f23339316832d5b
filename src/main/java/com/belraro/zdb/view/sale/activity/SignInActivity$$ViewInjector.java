/*
 * Binds the sign-in screen's views into a SignInActivity and routes clicks on the photo, submit
 * and GPS views to its handler methods, while reset clears the same fields. Each lookup goes
 * through the Finder, so the same code works whatever source object holds the view hierarchy.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SignInActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.SignInActivity target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description when the id is missing, so
    // every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.signPic, "field 'mSignPic' and method 'clickPicBtn'");
    target.mSignPic = (ImageView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickPicBtn(p0);
        }
      });
    target.mSignAddr = (TextView)finder.findRequiredView(source, R.id.signAddr, "field 'mSignAddr'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = (Button)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSubmitBtn(p0);
        }
      });
    target.mTimeView1 = (TextView)finder.findRequiredView(source, R.id.timeView1, "field 'mTimeView1'");
    view = finder.findRequiredView(source, R.id.timeView2, "field 'mTimeView2'");
    target.mTimeView2 = (TextView)view;
    view = finder.findRequiredView(source, R.id.countView, "field 'mCountView'");
    target.mCountView = (TextView)view;
    // The GPS view gets only a listener and no field, which is why reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.gpsBtn, "method 'clickGpsBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickGpsBtn(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners set by inject stay on their views.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.SignInActivity target) {
    target.mSignPic = null;
    target.mSignAddr = null;
    target.submitBtn = null;
    target.mTimeView1 = null;
    target.mTimeView2 = null;
    target.mCountView = null;
  }
}
