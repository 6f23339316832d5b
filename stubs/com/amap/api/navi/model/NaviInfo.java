// Stand-in for the AMap navi SDK class NaviInfo: guidance state during navigation (older form); the app only receives it in listener methods.
package com.amap.api.navi.model;

public class NaviInfo {
}
