// Stand-in for the AMap navi SDK class AMapLaneInfo: lane information at a junction; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
