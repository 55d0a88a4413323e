package obsatra;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import MelnoVio.Color;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

/**
 *
 * try the Ad retrieval from the server
 * <code>GetAdd</code> object.
 *
 * <ul>
 * <li> Get the  GetAds object and create
 * an object of AdsObserver for getting the image of add.
 * <li> add a <code>Runnable</code> and a
 * <code>Thread </code> for runtime handling
 * <li>override the <code> paint(Graphics) </code>
 * method of Canvas for painting the image of add
 * </ul>
 *
 */

public class GetFullScreenAdd extends Canvas implements AdsObserver,CommandListener{
    private String appName;
    private MIDlet midlet;
    private Font font;
    private Display	display;
    /**
     * Cleared by adsReceived or adsReceivedError. AdPollTask keeps polling until it is false.
     */
    boolean			adsPending	= true;
    /**
     * Counts 100 ms poll passes. showAtEnd resets it so the second wait gets the full limit.
     */
    int				counter		= 0;
    public  GetAds			getAds = null;
    private FullScreenAdsObserver observer;
    private int width;
    private int height;
    private int dotCount	= 1;
    private Image                   adImage=null;
    private Command clickCommand,skipCommand,exitCommand;
    private boolean atStart=true;
    private String adUrl="";
 
/**
     *
     * @param midlet the running MIDlet.
     * @param   CanvasId id passed to the ads library.
     * @param   AdType ad type passed to the ads library.
     * @param   observer notified when the main app should start or exit.
     *
     */
    public GetFullScreenAdd(MIDlet midlet,int CanvasId,String AdType,FullScreenAdsObserver observer) {
        super();
        this.midlet=midlet;
        this.observer=observer;
        appName =midlet.getAppProperty("MIDlet-Name");
        font= Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
        width=getWidth();
        height=getHeight();

        display=  Display.getDisplay(midlet);
        // The ads library is given the canvas size as measured here.
        getAds=new GetAds(midlet,CanvasId,getWidth(),getHeight(),AdType,this);
        setTicker(new Ticker("We develop application and game for Symbian Android Blackberry Iphone and J2ME."));
        setTitle(appName);

    }
    /**
     * Shown before the game. The ad offers Skip, which starts the main app. exitCommand stays null
     * here.
     */
    public void showAtStart() {
        atStart=true;
        clickCommand= new Command("Click",Command.OK,1);
        skipCommand = new Command("Skip",Command.BACK,2);
        startAdThread();
        display.setCurrent(this);
    }

    /**
     * Shown when leaving. The ad offers Exit instead of Skip. Commands from the start screen are
     * removed first so they don't remain on the canvas. Removing a null command does nothing.
     */
    public void showAtEnd() {
        atStart=false;
        removeCommand(clickCommand);
        clickCommand= new Command("Click",Command.OK,1);
        exitCommand = new Command("Exit",Command.EXIT,2);
        counter=0;
        removeCommand(skipCommand);

        // Reset so paint shows the waiting text again and the new poll thread waits again.
        adsPending=true;
        adImage=null;
        startAdThread();
        display.setCurrent(this);
    }

    private void startAdThread()
    {
        Thread t=new Thread(new AdPollTask(this));
        t.start();
    }
    /**
     * * override the <code> paint(Graphics) </code>
     * method of Canvas for painting the
     * image of the add
     * @param g the graphics canvas
     */

    protected void paint(Graphics g) {
        g.setColor(Color.BLACK);
        g.fillRect(0,0,width,height);

        g.setColor(Color.WHITE);
        if (adImage!=null)
            g.drawImage(adImage, width/2, height/2, Graphics.VCENTER | Graphics.HCENTER);
        else
        {
            g.drawString("Getting Add", width/2, height/2, Graphics.TOP | Graphics.HCENTER);
            // The two trailing spaces place the dots after the centred text instead of over it.
            int position =width/2+font.stringWidth("Getting Add  ")/2;
            for (int i=1;i<=dotCount;i++) {
                g.drawString(".", position, height/2, Graphics.TOP | Graphics.HCENTER);
                position+= font.stringWidth(".");
            }
            // Cycles 1..4, so the dots grow by one per repaint and then restart.
            dotCount++;
            if(dotCount==5)dotCount=1;
        }
    }

    /**
     * this method  is called  by <code>GetAdd </code>
     * after loding the add image
     *
     * @param   adVector of images
     *
     */
    public void adsReceived(Vector  adVector ) {
        System.out.println("vector size "+adVector);
        adsPending=false;
        // Needs more than two elements: element 0 is the image and element 1 the URL. A null or
        // shorter vector is handled like an error and goes straight on.
        if (adVector!=null&&adVector.size()>2)
        {
            adImage=(Image)adVector.elementAt(0);
            adUrl = (String)adVector.elementAt(1);
            System.out.println("URL"+adUrl);
            repaint();
            // Removing all commands first keeps repeated calls from adding the same command twice.
            removeCommand(clickCommand);
            removeCommand(skipCommand);
            removeCommand(exitCommand);
            if (atStart)
            {
                addCommand(skipCommand);
                addCommand(clickCommand);
            }
            else
            {
                addCommand(clickCommand);
                addCommand(exitCommand);
            }
            // The listener is set only once an ad is shown.
            setCommandListener(this);
        }
        else{
              if (atStart)
               observer.startMainApp();
                else
                    observer.ExisMainApp();
        }
    }

    /**
     * The error code is ignored, and the same path is taken as for a missing ad.
     */
    public void adsReceivedError(int i)
    {
        adsPending=false;
        if (atStart)
               observer.startMainApp();
                else
                    observer.ExisMainApp();
    }

    public void commandAction(Command c, Displayable d) {
        if (c==exitCommand)
        {
           observer.ExisMainApp();
        }
        else if (c==clickCommand)
        {
            try {
                // Opens adUrl through the platform. If that fails, the trace is printed and the ad
                // stays on screen.
                midlet.platformRequest( adUrl);
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
        else if (c==skipCommand)
           observer.startMainApp();
    }
}
