/*
 * Binds the ConsigeeSureActivity's list and button to the views with matching ids in source, and
 * routes clicks on the button to the activity's allreceive method. inject must run after the
 * layout exists and before the fields are used. reset clears both fields but leaves the click
 * listener attached to the button view.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ConsigeeSureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.Express.ConsigeeSureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = ((PullToRefreshListView) view);
    view = finder.findRequiredView(source, R.id.btn_allreceive, "field 'btn_allreceive' and method 'allreceive'");
    target.btn_allreceive = ((Button) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.allreceive();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.salepei.Express.ConsigeeSureActivity target) {
    target.listView = null;
    target.btn_allreceive = null;
  }
}
