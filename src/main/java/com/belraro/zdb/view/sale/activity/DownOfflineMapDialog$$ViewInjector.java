/*
 * Binds the five views of a DownOfflineMapDialog layout to the dialog's fields and wires the
 * cancel and confirm buttons to clickCancel and clickSure. reset clears those same five fields so
 * the dialog stops holding its views.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class DownOfflineMapDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DownOfflineMapDialog target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the id is missing from source, so every
    // field set here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'tv_statu'");
    target.tv_statu = (TextView) view;
    // The listener captures target itself, so a click calls clickCancel on the same dialog whose
    // field was just assigned.
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'clickCancel'");
    target.cancelBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'clickSure'");
    target.sureBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSure();
        }
      });
    view = finder.findRequiredView(source, R.id.downstatull, "field 'downstatull'");
    target.downstatull = (LinearLayout) view;
  }

  public static void reset(DownOfflineMapDialog target) {
    target.tv_address = null;
    target.tv_statu = null;
    target.cancelBtn = null;
    target.sureBtn = null;
    target.downstatull = null;
  }
}
