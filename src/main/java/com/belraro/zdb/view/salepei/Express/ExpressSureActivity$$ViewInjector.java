/*
 * Binds ExpressSureActivity's list view to mList and its empty-data text view to mNullData, each
 * as a required lookup that throws when the id is absent; reset nulls both fields.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ExpressSureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExpressSureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;

    view = finder.findRequiredView(source, R.id.nullData, "field 'mNullData'");
    target.mNullData = (TextView) view;
  }

  public static void reset(ExpressSureActivity target) {
    target.mList = null;
    target.mNullData = null;
  }
}
