/*
 * Generic presenter contract, bound to an IView subtype, with a single setup hook.
 */
package com.belraro.zdb.base;

public interface IPresenter<T extends IView> {
    // 初始化各种资源、接口、组件
    void initialize();

}
