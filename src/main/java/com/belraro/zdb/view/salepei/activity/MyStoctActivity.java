/*
 * Menu screen for stock tasks. initView hides the apply button, shows the current-return button,
 * makes the header's left text close the screen, and puts a badge with the "applyNumber" extra on
 * the sureNum view. Each of four buttons opens another screen and passes an int "type" extra:
 * StockCurNewActivity gets 3 or 1, StockSureActivity gets 1 and SaleTodadyStockActivity gets 2.
 * ButterKnife.inject in onCreate wires the fields and click handlers through
 * MyStoctActivity$$ViewInjector.
 */
package com.belraro.zdb.view.salepei.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.view.sale.activity.SaleTodadyStockActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.jauker.widget.BadgeView;

public class MyStoctActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.sureNum)
    TextView mSureNum;
    @InjectView(R.id.applyBtn)
    RelativeLayout applyBtn;
    /**
     * This has the same view id as mSureNum, so both fields point to one TextView; the badge is
     * attached through this one.
     */
    @InjectView(R.id.sureNum)
    TextView sureNum;
    @InjectView(R.id.curreturnBtn)
    RelativeLayout curreturnBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mystock_pei;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        applyBtn.setVisibility(View.GONE);
        curreturnBtn.setVisibility(View.VISIBLE);
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The count falls back to 0 when the launching intent has no "applyNumber" extra.
        int num = getIntent().getIntExtra("applyNumber", 0);
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(sureNum);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        badgeView.setBackgroundDrawable(getResources().getDrawable(R.drawable.badgeback));
        badgeView.setBadgeCount(num);
    }

    /**
     * This opens the same screen as clickCurBtn; only the type extra differs, 3 here and 1 there.
     */
    @OnClick(R.id.curreturnBtn)
    public void clickCurReturnBtn() {
        Intent intent = new Intent(context, StockCurNewActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    @OnClick(R.id.curBtn)
    public void clickCurBtn() {
        Intent intent = new Intent(context, StockCurNewActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.sureBtn)
    public void clickSureBtn() {
        Intent intent = new Intent(context, StockSureActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.returnBtn)
    public void clickReturnBtn() {

        Intent intent = new Intent(context, SaleTodadyStockActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the four @OnClick methods; without this call the fields
        // stay null and the buttons do nothing.
        ButterKnife.inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the action-bar home item is handled here; every other item goes to the base
            // class.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
