/*
 * Binds ConSigeeSureFragment's views by id. inject looks up the list, the all-receive button and
 * the header in source, casts each into the target's fields, and wires the button's click to
 * target.allreceive(). reset nulls the same three fields so the fragment no longer holds those
 * views.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ConSigeeSureFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.fragment.ConSigeeSureFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // and the cast after it fails if the layout uses another view type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.btn_allreceive, "field 'btn_allreceive' and method 'allreceive'");
    target.btn_allreceive = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.allreceive();
        }
      });
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.fragment.ConSigeeSureFragment target) {
    target.listView = null;
    target.btn_allreceive = null;
    target.headerView = null;
  }
}
