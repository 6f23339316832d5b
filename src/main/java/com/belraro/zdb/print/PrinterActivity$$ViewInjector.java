/*
 * Binds PrinterActivity's seven view fields by id and puts click handlers on six of them,
 * including the order info panel, whose clicks go to clickOrderInfo. Each lookup uses
 * findRequiredView, which fails with the given description when the id is missing. Each cast
 * throws if the view's class differs from the field's type. Preview clicks call the activity's
 * method named mPreviewBtn, and subpicture clicks call clickSubPic. reset nulls the same seven
 * fields and leaves the listeners on the views.
 */
package com.belraro.zdb.print;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class PrinterActivity$$ViewInjector {
    /**
     * The listeners hold the final target and call its methods on every click; stateView is the
     * only bound view without a listener.
     */
    public static void inject(ButterKnife.Finder finder, final PrinterActivity target, Object source) {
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
        // The field and the handler method are both named mPreviewBtn; Java keeps fields and
        // methods in separate namespaces, so both resolve.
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
        view = finder.findRequiredView(source, R.id.subpicBtn, "field 'mSubpicBtn' and method 'clickSubPic'");
        target.mSubpicBtn = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View view) {
                        target.clickSubPic();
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
        // The orderinfo id feeds the field mOrderInfo here, unlike the orderinfo field in
        // PrintCaiHuoActivity.
        view = finder.findRequiredView(source, R.id.orderinfo, "field 'mOrderInfo' and method 'clickOrderInfo'");
        target.mOrderInfo = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View view) {
                        target.clickOrderInfo();
                    }
                });
    }

    /**
     * Clears every field inject set, so the activity no longer holds the views; the listeners are
     * not removed.
     */
    public static void reset(PrinterActivity target) {
        target.mPrintBtn = null;
        target.mPreviewBtn = null;
        target.mConnectBtn = null;
        target.mSubpicBtn = null;
        target.mDisconnectBtn = null;
        target.stateView = null;
        target.mOrderInfo = null;
    }
}
