/*
 * Hosts SaleMonthSheqianFragment for one shop on the current date. initView builds the fragment's
 * arguments from the intent's shopId, today's date in yyyy-MM-dd form and the user id from SDApp.
 * It passes them together with the intent's type, and adds the fragment only on first creation.
 */
package com.belraro.zdb.view.sale.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.view.sale.fragment.SaleMonthSheqianFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SheqianActivity extends BaseActivity {

    SaleMonthSheqianFragment fragment;
    int type;

    String shopId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sheqian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // type is still 0 at this point, so a missing extra yields 0.
        type = getIntent().getIntExtra("type", type);
        shopId = getIntent().getStringExtra("shopId");
        // The format uses the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        String time = formatter.format(curDate);

        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("time", time);
        bundle.putString("userId", SDApp.getUserId_2());

        // On recreation the fragment manager restores the earlier fragment, so replacing again
        // would add a second one; the fragment field stays null in that case.
        if (savedInstanceState == null) {
            fragment = SaleMonthSheqianFragment.newInstance(type, bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen and consumes the event.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
