// Stand-in for the AMap navi SDK class AimLessModeStat: statistics of cruising without a route; the app only receives it in listener methods.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
