/*
 * Helpers that launch standard system intents to open a URL, open the dialer or ask the user to
 * turn on Bluetooth.
 */
package com.belraro.zdb.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
    public static void showWeb(Context context, String url){
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }

    public static void showCall(Context context, String tel){
        Uri uri = Uri.parse("tel:"+tel);
        // ACTION_DIAL only fills in the number in the dialer; the user still has to start the
        // call.
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(it);
    }

    public static void openBluetooth(Activity context, int requestCode){
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's choice arrives in onActivityResult under requestCode.
        context.startActivityForResult(enableBtIntent, requestCode);
    }
}
