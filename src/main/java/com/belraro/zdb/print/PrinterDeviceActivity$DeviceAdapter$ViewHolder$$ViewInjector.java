package com.belraro.zdb.print;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class PrinterDeviceActivity$DeviceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.print.PrinterDeviceActivity.DeviceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mac, "field 'mMac'");
    target.mMac = (TextView) view;
  }

  public static void reset(com.belraro.zdb.print.PrinterDeviceActivity.DeviceAdapter.ViewHolder target) {
    target.mName = null;
    target.mMac = null;
  }
}
