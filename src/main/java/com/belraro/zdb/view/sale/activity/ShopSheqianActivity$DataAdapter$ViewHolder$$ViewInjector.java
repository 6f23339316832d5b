/*
 * Finds the six views of one debt row by id inside the row view passed as source and stores them
 * in that row's ViewHolder. onBindViewHolder can then fill them without searching again, and reset
 * nulls the same six fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopSheqianActivity$DataAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a row layout missing any of these ids stops injection with an
   * error naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopSheqianActivity.DataAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qingqian_cb, "field 'mCb'");
    target.mCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.clearBtn, "field 'clearBtn'");
    target.clearBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
    target.mChild = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = (TextView) view;
  }

  /**
   * After this the holder's six view fields read as null.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ShopSheqianActivity.DataAdapter.ViewHolder target) {
    target.mCb = null;
    target.mMoney = null;
    target.clearBtn = null;
    target.mTime = null;
    target.mChild = null;
    target.tv_clear = null;
  }
}
