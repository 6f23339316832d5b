/*
 * Binds the icon, two time labels, voice image and user-name label of a voice-note row onto
 * ViewHolder2, which LogAdatper2 creates for notes whose record value is not 0, inflated from
 * item_shop_note2.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopLogActivity$LogAdatper2$ViewHolder2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ShopLogActivity.LogAdatper2.ViewHolder2 target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.timeView, "field 'mTimeView'");
        target.mTimeView = (TextView) view;
        view = finder.findRequiredView(source, R.id.timeView2, "field 'mTimeView2'");
        target.mTimeView2 = (TextView) view;
        // The voiceImg drawable must be an AnimationDrawable, since both getView and playLogVoice
        // cast it to that type.
        view = finder.findRequiredView(source, R.id.voiceImg, "field 'mVoiceImg'");
        target.mVoiceImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = (TextView) view;
    }

    /**
     * reset nulls exactly the five fields inject assigned, so every reference to the row's widgets
     * is released.
     */
    public static void reset(com.belraro.zdb.view.sale.activity.ShopLogActivity.LogAdatper2.ViewHolder2 target) {
        target.mIvIcon = null;
        target.mTimeView = null;
        target.mTimeView2 = null;
        target.mVoiceImg = null;
        target.userName = null;
    }
}
