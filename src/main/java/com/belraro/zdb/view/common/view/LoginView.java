/*
 * Callbacks that LoginPresenter uses to report login progress, a successful user, or an error
 * message.
 */
package com.belraro.zdb.view.common.view;

import com.belraro.zdb.base.IView;
import com.belraro.zdb.bean.User;

public interface LoginView extends IView{

    void loginSucces(User user);
    void loginError(String msg);
    void showLoading();
    void hideLoading();
}
