/*
 * Binds PrinterAllOrderActivity's five view fields by id: the print, preview, connect and
 * disconnect buttons with click handlers, and the connection state label without one. This binder
 * never looks up the subpicture or order info ids. findRequiredView fails with the description
 * text if an id is absent, and each cast throws if the view has another class.
 */
package com.belraro.zdb.print;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class PrinterAllOrderActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PrinterAllOrderActivity target, Object source) {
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
        // Clicks go to the activity method named mPreviewBtn, which has the same name as the
        // field.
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
    }

    /**
     * Nulls exactly the five fields set by inject; the click listeners stay on the views.
     */
    public static void reset(PrinterAllOrderActivity target) {
        target.mPrintBtn = null;
        target.mPreviewBtn = null;
        target.mConnectBtn = null;
        target.mDisconnectBtn = null;
        target.stateView = null;
    }
}
