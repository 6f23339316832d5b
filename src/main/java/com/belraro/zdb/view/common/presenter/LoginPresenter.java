/*
 * Presenter that sends a login request through NetApi and passes the outcome to a LoginView.
 * login() hands the one shared loginCallBack to each request. That callback shows the loading
 * indicator on start and hides it on finish. On success it reads the JSON body twice: first as
 * BaseResp to check the error code, then as LoginResp to get the user.
 */
package com.belraro.zdb.view.common.presenter;

import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.IPresenter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.LoginResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.view.LoginView;

public class LoginPresenter implements IPresenter<LoginView> {
    LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void initialize() {

    }

    public void login(String name, String pwd, String pushId) {
        NetApi.login(loginView.getContext(), name, pwd, pushId, loginCallBack);
    }

    /**
     * The same callback object is passed to every login() call, so every request reports to the
     * same loginView.
     */
    RequestCallBack<String> loginCallBack = new RequestCallBack<String>() {
        @Override
        public void onStart() {
            loginView.showLoading();
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            BaseResp baseResp = JsonUtil.fromJson(responseInfo.result,BaseResp.class);
            // An error value of -1 is the success case here. Only then is the body read again as
            // LoginResp and the user stored through SDApp.logIn, before the view is told. Any
            // other value shows the server's message.
            if(baseResp.getError()==-1)
            {
                LoginResp loginResp = JsonUtil.fromJson(responseInfo.result, LoginResp.class);
                SDApp.logIn(loginResp.getUser());
                loginView.loginSucces(loginResp.getUser());
            }else {
                loginView.loginError(baseResp.getMsg());
            }
        }

        @Override
        public void onFinish() {
            loginView.hideLoading();
        }

        @Override
        public void onFailure(HttpException error) {
            // Request failures use the same loginError path, with the exception's message.
            loginView.loginError(error.errorMsg);
        }
    };
}
