/*
 * Binds the consignee screen's views to its fields. inject finds the list and the all-receive
 * button by resource id, stores them on the target, and wires the button's click to the target's
 * allreceive method. reset nulls both fields. A missing id makes findRequiredView fail, with the
 * quoted string naming the field.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ConsigeeDownActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.Express.ConsigeeDownActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.btn_allreceive, "field 'btn_allreceive' and method 'allreceive'");
    target.btn_allreceive = (Button) view;
    // The listener holds the final target, so a click calls allreceive on that activity instance
    // even after reset has nulled its fields.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.allreceive();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.salepei.Express.ConsigeeDownActivity target) {
    target.listView = null;
    target.btn_allreceive = null;
  }
}
