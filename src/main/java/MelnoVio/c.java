package MelnoVio;

final class c implements Runnable {

    private MainCanvas canvas;

    public c(MainCanvas canvas) {
        this.canvas = canvas;
    }

    // until the app is activated: waits, then tries loading the banners again
    public final void run() {
        new b(canvas).run();
    }
}
