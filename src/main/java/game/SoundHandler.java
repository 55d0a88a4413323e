/*
 * Restarts or stops a caller-supplied media player, with playback gated by the isSound flag;
 * player exceptions are printed, not thrown.
 */
package game;

import MelnoVio.ApplicationMidlet;

import javax.microedition.media.Player;

/**
 *
 * sound handling clss for the project
 *
 */
public class SoundHandler {
    public int isSound=1;
    public SoundHandler(ApplicationMidlet midlet)
    {
    }
    

    public void test()
    {
        System.out.println("Hi this is test");
    }
    public void playSound(int loop,Player player) {
        // Only the value 1 enables playback; any other value makes this call do nothing.
        if(isSound==1)
        {
        try
        {
            // Stopping and rewinding first makes each call replay from the start, even
            // mid-playback.
            player.stop();
            player.setMediaTime(0);
            player.setLoopCount(loop);
            player.start();


        } catch (Exception ex) {
            System.out.println("play ex ==> "+ex) ;
        }
       } 
    }


    public void stopSound(Player player) {

        try
        {
            player.stop();

        } catch (Exception ex) {
            System.out.println("stop ex==> "+ex) ;
        }
   } 

}
