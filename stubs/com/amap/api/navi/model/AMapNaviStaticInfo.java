// Stand-in for the AMap navi SDK class AMapNaviStaticInfo: summary of a finished navigation; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AMapNaviStaticInfo {
}
