package MelnoVio;

final class BannerReloadTask implements Runnable {

    private MainCanvas canvas;

    public BannerReloadTask(MainCanvas canvas) {
        this.canvas = canvas;
    }

    // asks for the banners again a few seconds later; until the app is activated it keeps doing so
    public final void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
        }
        canvas.loadAds();
    }
}
