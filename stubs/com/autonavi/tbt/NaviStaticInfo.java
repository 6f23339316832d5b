// Stand-in for the AMap navi SDK class com.autonavi.tbt.NaviStaticInfo: summary of a finished navigation (older form).
package com.autonavi.tbt;

public class NaviStaticInfo {
}
