/*
 * Wires ConsigeeActivity's pull-to-refresh list and its receive-all button. inject stores both
 * views and attaches a click listener that calls target.allreceive. reset clears the two fields.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ConsigeeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConsigeeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.btn_allreceive, "field 'btn_allreceive' and method 'allreceive'");
    target.btn_allreceive = (Button) view;
    // The listener holds target, the activity, for as long as the button exists. reset does not
    // remove the listener.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.allreceive();
      }
    });
  }

  public static void reset(ConsigeeActivity target) {
    target.listView = null;
    target.btn_allreceive = null;
  }
}
