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
        GetFullScreenAdd.requestAds(screen);
        // poll every 100 ms and give up after about 30 seconds
        while (GetFullScreenAdd.isAdsPending(screen))
        {
            try
            {
                Thread.sleep(100);
                GetFullScreenAdd.incrementCounter(screen);
                if (GetFullScreenAdd.getCounter(screen)>300)screen.adsReceivedError(0);
                System.out.println("tCounter "+GetFullScreenAdd.getCounter(screen));
                screen.repaint();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
