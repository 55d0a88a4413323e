/*
 * Runs on its own thread for GetFullScreenAdd. It requests a banner, then keeps repainting so the
 * loading dots animate until adsReceived or adsReceivedError clears adsPending.
 */
package obsatra;

final class	AdPollTask implements Runnable
{
    private final GetFullScreenAdd	screen;

    AdPollTask(GetFullScreenAdd  screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.getAds.getAdsBannerInThread(true);
        // poll every 100 ms and give up after about 30 seconds
        while (screen.adsPending)
        {
            try
            {
                Thread.sleep(100);
                screen.counter++;
                // adsReceivedError sets adsPending false, which ends the loop.
                if (screen.counter>300)screen.adsReceivedError(0);
                System.out.println("tCounter "+screen.counter);
                screen.repaint();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
