// Stand-in for the AMap navi SDK class AimLessModeCongestionInfo: congestion met while cruising; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
