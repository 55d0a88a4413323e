package obsatra;

/**
 * Told by <code>GetFullScreenAdd</code> when the full screen ad is done:
 * at start the main app goes on, at the end it exits.
 */
public interface FullScreenAdsObserver {

    /**
     * Also called when the ad is missing or fails, so starting never waits on an ad.
     */
    public void startMainApp();

    public void ExisMainApp();
}
