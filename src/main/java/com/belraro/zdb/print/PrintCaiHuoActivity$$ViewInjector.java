/*
 * Binds PrintCaiHuoActivity's view fields to the views with matching ids and sends print, connect
 * and disconnect clicks to the activity's handlers, while reset clears the fields. inject looks up
 * each id with findRequiredView, which fails with the given description if the id is missing. It
 * then casts the view to the field's type, so a view of another class throws ClassCastException.
 * The preview and subpicture layouts are bound as fields only, with no listener.
 */
package com.belraro.zdb.print;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class PrintCaiHuoActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners can hold it and call its click methods each time
     * a view is tapped.
     */
    public static void inject(ButterKnife.Finder finder, final PrintCaiHuoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.printBtn, "field 'mPrintBtn' and method 'clickPrint'");
        target.mPrintBtn = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View view) {
                        target.clickPrint();
                    }
                });
        view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn'");
        target.mPreviewBtn = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.connectBtn, "field 'mConnectBtn' and method 'clickConnect'");
        target.mConnectBtn = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View view) {
                        target.clickConnect();
                    }
                });
        view = finder.findRequiredView(source, R.id.subpicBtn, "field 'mSubpicBtn'");
        target.mSubpicBtn = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.disconnectBtn, "field 'mDisconnectBtn' and method 'clickDisconnect'");
        target.mDisconnectBtn = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View view) {
                        target.clickDisconnect();
                    }
                });
        view = finder.findRequiredView(source, R.id.connectState, "field 'stateView'");
        target.stateView = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderinfo, "field 'orderinfo'");
        target.orderinfo = (RelativeLayout) view;
    }

    /**
     * Only nulls the fields; the listeners set in inject stay attached to the views.
     */
    public static void reset(PrintCaiHuoActivity target) {
        target.mPrintBtn = null;
        target.mPreviewBtn = null;
        target.mConnectBtn = null;
        target.mSubpicBtn = null;
        target.mDisconnectBtn = null;
        target.stateView = null;
        target.orderinfo = null;
    }
}
