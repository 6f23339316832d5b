/*
 * Binds the icon, two time labels, content text and alarm image of a text-note row onto
 * ShopLogActivity's ViewHolder, which LogAdatper2 creates for notes whose record value is 0,
 * inflated from item_shop_note.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopLogActivity$LogAdatper2$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ShopLogActivity.LogAdatper2.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.timeView, "field 'mTimeView'");
        target.mTimeView = (TextView) view;
        view = finder.findRequiredView(source, R.id.timeView2, "field 'mTimeView2'");
        target.mTimeView2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
        target.mContentView = (TextView) view;
        // alarmImg is required, so item_shop_note must contain it even though getView only toggles
        // its visibility.
        view = finder.findRequiredView(source, R.id.alarmImg, "field 'mAlarmImg'");
        target.mAlarmImg = (ImageView) view;
    }

    /**
     * reset nulls the five fields inject set; the holder cannot be used for binding again until it
     * is re-injected.
     */
    public static void reset(com.belraro.zdb.view.sale.activity.ShopLogActivity.LogAdatper2.ViewHolder target) {
        target.mIvIcon = null;
        target.mTimeView = null;
        target.mTimeView2 = null;
        target.mContentView = null;
        target.mAlarmImg = null;
    }
}
