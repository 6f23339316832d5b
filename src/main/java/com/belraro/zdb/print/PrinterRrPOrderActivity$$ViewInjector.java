/*
 * Binds PrinterRrPOrderActivity's six view fields by id and sends print, preview, connect and
 * disconnect clicks to the activity. The subpicture button is bound as a field only. The order
 * info panel is the reverse: it gets a listener calling clickOrderInfo but no field. Each lookup
 * goes through findRequiredView, which fails with the description text when the id is missing, and
 * each field cast throws if the view's class differs.
 */
package com.belraro.zdb.print;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class PrinterRrPOrderActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PrinterRrPOrderActivity target, Object source) {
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
        // Preview clicks call the activity's method named mPreviewBtn.
        view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn' and method 'mPreviewBtn'");
        target.mPreviewBtn = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View view) {
                        target.mPreviewBtn();
                    }
                });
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
        // The view is used only to attach the listener, so neither inject nor reset keeps a
        // reference to it.
        view = finder.findRequiredView(source, R.id.orderinfo, "method 'clickOrderInfo'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View view) {
                        target.clickOrderInfo();
                    }
                });
    }

    /**
     * Nulls the six fields set by inject; the order info view has no field to clear, and its
     * listener stays set.
     */
    public static void reset(PrinterRrPOrderActivity target) {
        target.mPrintBtn = null;
        target.mPreviewBtn = null;
        target.mConnectBtn = null;
        target.mSubpicBtn = null;
        target.mDisconnectBtn = null;
        target.stateView = null;
    }
}
