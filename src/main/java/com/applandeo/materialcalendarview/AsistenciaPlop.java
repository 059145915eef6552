/*
 * Keeps one static map from Calendar keys to DataAsistencia entries, shared by all instances; the
 * map is null until an instance is built, and each new instance replaces it with an empty HashMap.
 */
package com.applandeo.materialcalendarview;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AsistenciaPlop {

    public static  Map<Calendar, DataAsistencia > hdpMap = null;

    public  AsistenciaPlop(){
        hdpMap = new HashMap<Calendar, DataAsistencia >();
    }
    public Map<Calendar, DataAsistencia > getHdpMap() {
        return hdpMap;
    }

}
