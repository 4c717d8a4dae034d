// Stand-in for the Baidu location SDK, which no registry serves: the request settings that
// MainActivity gives LocationClient. The stand-in's fixed city does not depend on them.
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }
}
