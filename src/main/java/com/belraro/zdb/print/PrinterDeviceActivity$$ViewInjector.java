package com.belraro.zdb.print;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.belraro.zdb.view.widget.HeaderView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class PrinterDeviceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.print.PrinterDeviceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.deviceList, "field 'mDeviceList'");
    target.mDeviceList = (ListView) view;
    view = finder.findRequiredView(source, R.id.deviceEmpty, "field 'mDeviceEmpty'");
    target.mDeviceEmpty = (TextView) view;
  }

  public static void reset(com.belraro.zdb.print.PrinterDeviceActivity target) {
    target.headerView = null;
    target.mDeviceList = null;
    target.mDeviceEmpty = null;
  }
}
