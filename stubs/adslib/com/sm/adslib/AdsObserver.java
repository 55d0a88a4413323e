/*
 * Stand-in for the ad SDK's observer interface (com.sm.adslib), which no registry serves.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

    public void adsReceived(Vector ads);

    public void adsReceivedError(int code);
}
