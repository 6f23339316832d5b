/*
 * Binds one balance row's checkbox, amount text, clear button and time text onto its holder, and
 * reset nulls those four fields. onBindViewHolder reads all four, so they must be filled before a
 * row is bound.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopSheqianPeiActivity$DataAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.ShopSheqianPeiActivity.DataAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qingqian_cb, "field 'mCb'");
    target.mCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    // clearBtn is cast to RelativeLayout, so this id must name a RelativeLayout in the row layout,
    // or the cast throws.
    view = finder.findRequiredView(source, R.id.clearBtn, "field 'clearBtn'");
    target.clearBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
  }

  public static void reset(com.belraro.zdb.view.salepei.activity.ShopSheqianPeiActivity.DataAdapter.ViewHolder target) {
    target.mCb = null;
    target.mMoney = null;
    target.clearBtn = null;
    target.mTime = null;
  }
}
