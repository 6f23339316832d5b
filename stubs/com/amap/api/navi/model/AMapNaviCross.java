// Stand-in for the AMap navi SDK class AMapNaviCross: junction enlargement picture; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
