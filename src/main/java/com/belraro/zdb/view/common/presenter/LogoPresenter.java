/*
 * Presenter whose only work is asking its LogoView to play the logo animation when initialize() is
 * called.
 */
package com.belraro.zdb.view.common.presenter;

import com.belraro.zdb.base.IPresenter;
import com.belraro.zdb.view.common.view.LogoView;

public class LogoPresenter implements IPresenter<LogoView>{
    LogoView logoView;

    public LogoPresenter(LogoView logoView){
        this.logoView=logoView;
    }
    @Override
    public void initialize() {
        logoView.playLogoAnim();
    }
}
