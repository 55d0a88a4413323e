/*
 * Stand-in for the ad SDK's ad service (com.sm.adslib), which no registry serves.
 * It serves no real ads: it answers on a new thread with a blank ad image, a click URL
 * built from the app id and the ad type it was given.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

    private int appId;
    private int width;
    private int height;
    private String adType;
    private AdsObserver observer;

    public GetAds(MIDlet midlet, int appId, int width, int height, String adType, AdsObserver observer) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.adType = adType;
        this.observer = observer;
    }

    public void getAdsBannerInThread(final boolean fullScreen) {
        new Thread(new Runnable() {
            public void run() {
                Vector ad = new Vector();
                if (fullScreen) {
                    ad.addElement(Image.createImage(width, height));
                } else {
                    ad.addElement(Image.createImage(width - 40, 30));
                }
                ad.addElement("http://ads.example/click?appId=" + appId);
                ad.addElement(adType);
                observer.adsReceived(ad);
            }
        }).start();
    }
}
