/*
 * Starts the MIDlet by copying JAD properties into ConfigValue, then chooses between an activated
 * and an unactivated launch using a flag kept in the record store under checkAddKey. When the
 * stored value matches pasString, or the IOF property is No (which stores it first), it builds
 * both canvases and shows the start full-screen ad at once. Otherwise it shows a LoadingCanvas,
 * posts to the server through HTTPPost, and stores the flag if the reply matches. The ad observer
 * callbacks startMainApp and ExisMainApp then switch to the main canvas or exit.
 */
package MelnoVio;

import game.MainGameCanvas;
import game.SoundHandler;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import obsatra.FullScreenAdsObserver;
import obsatra.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements
        FullScreenAdsObserver {

    public static Display display;
    private MainCanvas mainCanvas;
    public static ApplicationMidlet midlet;
    private String publisherUrl = "http://publisher.example/apps";
    public static String pasString = "Yes";  // Activation Key for the CheckAdd parameter
// It will be Yes when server gets the activated response...
    private String checkAddKey = "CheckADD";  // RMS recordstore parameter key.
    public static String isRFWP = "";   // On RMS checkAddKey Get Value (pasString contains)
    private boolean serverApproved = false;  // True when server gets Yes
    private GetFullScreenAdd fullScreenAd;

    private MainGameCanvas gameCanvas;
    public SoundHandler sh;
    public long score=0;

    public void startApp() {
        display = Display.getDisplay(this);
        midlet = this;
        try {

            ConfigValue.appVersion = "Version "+midlet.getAppProperty("MIDlet-Version");
            ConfigValue.vendor = midlet.getAppProperty("MIDlet-Vendor");
            ConfigValue.appName = midlet.getAppProperty("MIDlet-Name");
            ConfigValue.smid = midlet.getAppProperty("SMID");
            ConfigValue.OnOffPath = midlet.getAppProperty("STATS");
            ConfigValue.iof = midlet.getAppProperty("IOF");
            String ZID = midlet.getAppProperty("ZID");
            String AppID = midlet.getAppProperty("IA-X-appID");
            String WWWD = midlet.getAppProperty("WWWD");
            // A missing or non-numeric SMID makes parseInt throw; the empty catch leaves SmIdint
            // at its previous value, while the fields assigned above keep what they read.
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.smid);
        } catch (Exception e) {
        }

        CommanFunctions commanFunctions = new CommanFunctions();

        midlet = this;
        String PAS = "";
        try {
            // IOF set to No activates the app without the server check by storing pasString before
            // it is read back.
            if(ConfigValue.iof.equalsIgnoreCase("No")){
                isRFWP=pasString;
                Configuration.Set(checkAddKey, isRFWP);
            }
            // Get gives an empty string when no record holds the key, so a first run takes the
            // server path below.
            isRFWP = Configuration.Get(checkAddKey);
            if (isRFWP.equalsIgnoreCase(pasString)) {

                /*-------- Check if Active then start now ------------*/

                mainCanvas =  new MainCanvas( this);
                initGame();
                showStartAd();
                return;
            }
        /*------ Show a LoadingCanvas while checking activation ------------*/

            LoadingCanvas s = new LoadingCanvas(this,false);
            display.setCurrent(s);
            try {
                // Any failure in the post leaves PAS empty, which counts as not approved.
                PAS = HTTPPost.instanse().HttpByPost();
            } catch (Exception e) {
            }

            if (PAS == null) {
                PAS = "";
            }

            PAS.length();


            // Both canvases are built whether or not the server approves, so callMainCanvas and
            // startGame always have them on this path.
            mainCanvas =  new MainCanvas( this);
            initGame();

            if (PAS.equalsIgnoreCase(pasString)) {
                // serverApproved lets startMainApp go straight to the main canvas after the ad,
                // even though isRFWP now matches pasString.
                serverApproved = true;
                isRFWP = pasString;
                Configuration.Set(checkAddKey, isRFWP);
                showStartAd();
                return;
            }
            // Reached only when the reply did not match pasString; no start ad is shown on this
            // path.
            s.flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initGame()
    {
        sh = new SoundHandler(this);
        gameCanvas = new MainGameCanvas(this);

    }
    
    /**
     * gameCanvas comes from initGame, so this needs startApp to have reached one of its initGame
     * calls.
     */
    final void startGame()
    {
        gameCanvas.getAdd();
        gameCanvas.startTimer();
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    protected void destroyApp(boolean unconditional) {
        this.notifyDestroyed();
    }

    public void iOpenUrl(String url) {
        System.out.println("iOpenUrl " + url);
        // An empty URL or one not starting with http falls back to publisherUrl.
        if (url.length() ==0) {
            url = publisherUrl;
        } else if(!url.startsWith("http"))
        {   url = publisherUrl;
        }
            
        try {
            System.out.println("iOpenUrl " + url);
            this.platformRequest(url);
           
        } catch (Exception e) {
        }
    }

    public void callMainCanvas() {
          display.setCurrent(mainCanvas);
    }

    public void midpStop() {
        // Without activation the app exits at once; with it, the end ad is shown first.
        if (!isRFWP.equalsIgnoreCase(pasString)) {
            this.destroyApp(true);
            return;
        } else {
            fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
            fullScreenAd.showAtEnd();
        }

    }

    protected void pauseApp() {
    }

    /* ----- Method for FullScreenAdd operations ------------*/

    private void showStartAd() {
        fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        fullScreenAd.showAtStart();

    }

    /* -------- startMainApp() to be called on stopping full screen add on start ------*/

    public void startMainApp() {
        System.out.println("startMainApp");


        // Trace: not activated goes to the main canvas; activated by the server in this launch
        // also goes there; activated from the stored flag shows a LoadingCanvas built with true
        // instead.
        if (!isRFWP.equalsIgnoreCase(pasString) || serverApproved) {
            callMainCanvas();

        } else {
            LoadingCanvas s = new LoadingCanvas(this, true);
            display.setCurrent(s);
        }
    }

    public void constructorMainApp() {
    }

    public void ExisMainApp() {
        this.destroyApp(true);
    }
}
