/*
 * Switches a single fragment container between two screens using two tab rows, showing
 * ExpressSureFragment first. Both fragments are created once in initView and reused, so each tap
 * replaces the container with the same instance. The indicator pair marks which tab is active.
 */
package com.belraro.zdb.view.salepei.Express;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.view.salepei.fragment.ConSigeeSureFragment;

public class ExpressAllActivity extends BaseActivity {

    private ConSigeeSureFragment conSigeeSureFragment;
    private ExpressSureFragment expressSureFragment;
    @InjectView(R.id.iv_down)
    ImageView iv_down;
    @InjectView(R.id.iv_up)
    ImageView iv_up;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_express_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both fragments are created before any tab click, so down and up always have an instance
        // to show.
        expressSureFragment = ExpressSureFragment.newInstance();
        conSigeeSureFragment = ConSigeeSureFragment.newInstance();
        iv_down.setVisibility(View.VISIBLE);
        iv_up.setVisibility(View.INVISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, expressSureFragment).commit();
    }

    @OnClick(R.id.ll_down)
    public void down() {
        iv_down.setVisibility(View.VISIBLE);
        iv_up.setVisibility(View.INVISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, expressSureFragment).commit();
    }

    @OnClick(R.id.ll_up)
    public void up() {
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab layout does
        // not shift.
        iv_down.setVisibility(View.INVISIBLE);
        iv_up.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, conSigeeSureFragment).commit();
    }
}
