/*
 * Fills a SureAdapter row holder's single text field mTime from the row view by id, throwing if
 * the id is absent, and reset clears it again.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ExpressSureActivity$SureAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExpressSureActivity.SureAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
  }

  public static void reset(ExpressSureActivity.SureAdapter.ViewHolder target) {
    target.mTime = null;
  }
}
