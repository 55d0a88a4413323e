package MelnoVio;

final class b implements Runnable {

    private MainCanvas canvas;

    public b(MainCanvas canvas) {
        this.canvas = canvas;
    }

    // asks for the next banner a few seconds after the last
    public final void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
        }
        MainCanvas.loadAds(canvas);
    }
}
