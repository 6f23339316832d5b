/*
 * Binds ExpressInfoActivity's views: inject finds the list view by id and stores it in listView,
 * then hooks the confirm button so that a click calls sure(); reset drops only the listView
 * reference.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ExpressInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExpressInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ListView) view;

    // This is a required lookup, so a layout without this id throws instead of leaving the button
    // unwired.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.sure();
        }
      });
  }

  public static void reset(ExpressInfoActivity target) {
    target.listView = null;
  }
}
