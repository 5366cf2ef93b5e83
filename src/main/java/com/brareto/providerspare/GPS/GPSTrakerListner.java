/*
 * Callback pair for a location tracker: start notice, then lat and log.
 */
package com.brareto.providerspare.GPS;

public interface GPSTrakerListner {
    void onStartTraker();
    void onTrakerSuccess(Double lat,Double log);
}
