/*
 * View contract with one action, playing the logo animation, which LogoPresenter triggers on
 * initialize.
 */
package com.belraro.zdb.view.common.view;

import com.belraro.zdb.base.IView;

public interface LogoView extends IView{
    void playLogoAnim();
}
