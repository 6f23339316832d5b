// Stand-in for the AMap navi SDK class com.autonavi.tbt.TrafficFacilityInfo: traffic facility on the route (older form).
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
