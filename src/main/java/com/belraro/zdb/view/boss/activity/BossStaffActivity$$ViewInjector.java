/*
 * Wires seven buttons of the staff screen to the matching BossStaffActivity handlers. Each view is
 * looked up by id in source through the given ButterKnife Finder, and each gets a click listener
 * that calls its handler on target. inject needs every listed id to be present in the view tree it
 * searches.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStaffActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStaffActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted string names the handler in
    // that failure message. The single view variable is reused for every lookup, so each listener
    // is attached before the next lookup replaces the variable.
    view = finder.findRequiredView(source, R.id.boss_staff_online, "method 'onLine'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it. The clicked view p0 is not
          // passed on, and the handler takes no arguments.
          target.onLine();
        }
      });
    view = finder.findRequiredView(source, R.id.boss_staff_visit, "method 'visit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.visit();
        }
      });
    view = finder.findRequiredView(source, R.id.boss_staff_sale, "method 'sale'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.sale();
        }
      });
    view = finder.findRequiredView(source, R.id.boss_staff_return, "method 'returnSale'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.returnSale();
        }
      });
    view = finder.findRequiredView(source, R.id.boss_staff_performance, "method 'performance'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.performance();
        }
      });
    view = finder.findRequiredView(source, R.id.boss_staff_action, "method 'action'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.action();
        }
      });
    view = finder.findRequiredView(source, R.id.boss_staff_stock, "method 'stock'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.stock();
        }
      });
  }

  /**
   * Empty because inject stores nothing in fields of target; it only attaches listeners.
   */
  public static void reset(BossStaffActivity target) {
  }
}
