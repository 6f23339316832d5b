// Stand-in for the AMap navi SDK class AMapNaviInfo: guidance state during navigation; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
