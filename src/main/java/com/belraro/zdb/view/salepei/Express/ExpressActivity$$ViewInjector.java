/*
 * Binds ExpressActivity's company label, code, weight, sender and address inputs, and its scan
 * icon, to views by id. It also wires three clicks: the scan icon to scanExCode, the company row
 * to excompany and the submit button to commit. The company row and submit button get listeners
 * only, with no field. As a result, reset nulls just the six fields and leaves every listener
 * attached.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ExpressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.Express.ExpressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_excompanyname, "field 'tv_company'");
    target.tv_company = ((TextView) view);
    view = finder.findRequiredView(source, R.id.et_excode, "field 'et_excode'");
    target.et_excode = ((EditText) view);
    // The scan icon is both stored and made clickable, so its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.iv_excode, "field 'iv_excode' and method 'scanExCode'");
    target.iv_excode = ((ImageView) view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.scanExCode();
        }
      });
    view = finder.findRequiredView(source, R.id.et_exweight, "field 'et_exweight'");
    target.et_exweight = ((EditText) view);
    view = finder.findRequiredView(source, R.id.et_exman, "field 'et_exman'");
    target.et_exman = ((EditText) view);
    view = finder.findRequiredView(source, R.id.et_exaddress, "field 'et_exaddress'");
    target.et_exaddress = ((EditText) view);
    // A view bound only for a method is looked up solely to attach the listener, and is not stored
    // in the activity. The lookup is still required, so a missing id in the layout fails here too.
    view = finder.findRequiredView(source, R.id.rl_excompany, "method 'excompany'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.excompany();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commite, "method 'commit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.commit();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.salepei.Express.ExpressActivity target) {
    target.tv_company = null;
    target.et_excode = null;
    target.iv_excode = null;
    target.et_exweight = null;
    target.et_exman = null;
    target.et_exaddress = null;
  }
}
