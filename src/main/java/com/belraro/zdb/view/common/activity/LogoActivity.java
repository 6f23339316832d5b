package com.belraro.zdb.view.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.view.common.fragment.LoginFragment;
import com.belraro.zdb.view.common.presenter.LogoPresenter;
import com.belraro.zdb.view.common.view.LogoView;

/**
 * 启动页：播放logo动画（LogoPresenter），结束后显示登录（LoginFragment，登录成功后按角色进入主界面）。
 * 退出登录后也回到这里
 */
public class LogoActivity extends BaseActivity implements LogoView {

    /**
     * logo动画时长，动画结束后显示登录
     */
    static final long LOGO_ANIM_TIME = 1500;

    @InjectView(R.id.logoView)
    ImageView mLogoView;
    @InjectView(R.id.login_container)
    FrameLayout mLoginContainer;

    LogoPresenter logoPresenter;

    private final Handler mHandler = new Handler();

    private final Runnable showLoginRunnable = new Runnable() {
        @Override
        public void run() {
            showLogin();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity_logo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.login_container) != null) {
            // 重建时登录页已在，不再播放动画
            return;
        }
        logoPresenter = new LogoPresenter(this);
        logoPresenter.initialize();
    }

    @Override
    public void playLogoAnim() {
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setDuration(LOGO_ANIM_TIME);
        set.setFillAfter(true);
        mLogoView.startAnimation(set);
        // 不依赖动画回调：到时即显示登录
        mHandler.postDelayed(showLoginRunnable, LOGO_ANIM_TIME);
    }

    private void showLogin() {
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_container, LoginFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(showLoginRunnable);
        super.onDestroy();
    }
}
