/*
 * Draws and drives a full-screen menu list with an ad banner above and below it, a small pop-up
 * menu mode, and a support screen mode. The constructor loads and scales the row and banner images
 * and registers this instance with GetAds, whose adsReceived callbacks replace the shared static
 * banner images and URLs. CreateList must run after construction and before painting, since it
 * sets the geometry that paint, keyPressed and getSelectedListIndex read. Key and pointer handlers
 * move selectedItem, scroll by shifting listTop and scrollOffset, move focus onto a banner, or
 * open a banner URL through the midlet.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CustomCanvasList implements AdsObserver {

    private Font smallFont    = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);


    public static Font BoldLarge  = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static Font PlainMedium = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static Font BoldMedium = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    private String items[];
    public int selectedItem = 0;
    public int imageHeight = 0;
    private String title=" ";
    private String rightSoftKey=" ";
    private String leftSoftKey =" ";
    private int visibleRows=0;
    private int listTop=0;
    private boolean isPopUp = false;
    private int height,width;
    private int scrollOffset = 0;
    private int listMarginTop = 0;
    private int scrollIndex=0;
    private String popupItems[];
    private int popupX=0;
    private int popupY=0;
    private String popupTitle="";
    private int popupCount=0;
    private int popupMaxLength=0;
    private Image selectedImage,unselectedImage; 
    
    private int screenWidth,screenHeight;
    public GetAds getAds=null;
    /**
     * Set by key navigation past the first or last row or by LEFT/RIGHT; keyPressed clears both at
     * its start for every key except OK.
     */
    private boolean topAdFocused,buttomAdFocused;
    /**
     * Static, so banner images and URLs are shared by every instance and outlive any one list.
     */
    public static Image topAdd,bottomAdd;
    public static Image backButton; 
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    public static int headerFooterColor = 0x009900;
    /**
     * 1000 marks the footer position as not yet measured; paint replaces it once, the first time
     * it draws row visibleRows-1, and nothing resets it afterwards.
     */
    private int footerTop=1000;
    /**
     * On the support screen adsOff true means OK opens topAddURL and false means OK only leaves;
     * RIGHT clears it and LEFT restores it, with skip recording which choice is active.
     */
    private boolean adsOff = true;
    private boolean skip = false;
    public boolean isSupportScreen = false;
    private boolean loadAds = false;
    /**
     * Top of the 25-pixel touch band holding the support screen's two choice areas.
     */
    private int winAlertY = 200;
    private ScrollableTextFieldExt sct =null;
    /**
     * Widths at or below this count as small: they get a 30-pixel back button, no banner images at
     * start, and scrollable help text.
     */
    private int smallScreenEnd=176;
    
	private int headerAdY;
    
    /**
     * Starts at 1 so the first ad delivered goes to the top banner; odd counts fill the top, even
     * counts the bottom.
     */
    private int adCount = 1;

    public CustomCanvasList(int width , int height)
    {
    	try{
    		screenWidth = width;
    		screenHeight = height;
    		
    		getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint,screenWidth,screenHeight,ConfigValue.OnOffPath,this);
            	backButton = Image.createImage("/templateRes/back.png");
			// On small screens only the height is reduced to 30; the width stays as loaded.
			if( screenWidth <= smallScreenEnd )
			{
				int newHeight = 30;
				backButton = CommanFunctions.scale(backButton, backButton.getWidth(), newHeight );
			}
			
			// Row and banner height is 10% of the screen height capped at 40, e.g. 320 gives 32,
			// while 480 gives 48, which becomes 40.
			int tempHeight = 0;
			if( ( tempHeight = CommanFunctions.getPercentage(screenHeight,10) ) > 40)
				tempHeight = 40;

            	selectedImage = Image.createImage("/templateRes/selected.png");
				selectedImage = CommanFunctions.scale(selectedImage,screenWidth,tempHeight);

            	unselectedImage = Image.createImage("/templateRes/unselected.png");
				unselectedImage = CommanFunctions.scale(unselectedImage,screenWidth,tempHeight);
			
	                // Small screens start with null topAdd and bottomAdd, which changes how UP,
	                // DOWN and OK behave at the list ends.
	                if( screenWidth > smallScreenEnd )
	                {
					topAdd = Image.createImage("/templateRes/topadd.png");
					topAdd = CommanFunctions.scale(topAdd,screenWidth-20,tempHeight);
					bottomAdd = Image.createImage("/templateRes/bottamad.png");
					bottomAdd = CommanFunctions.scale(bottomAdd,screenWidth-20,tempHeight);
	            }
    	}	
    	catch (IOException e ) {
    		e.printStackTrace();			
		}
		// Help text lives in a scrolling text field that the support screen scrolls on small
		// screens.
		sct=new ScrollableTextFieldExt();
        sct.setWidthHeight(screenWidth-20,screenHeight-50);
        sct.setText(Constants.HelpUS);
        CommanFunctions.getTextRows(Constants.HelpUS,smallFont,screenWidth-20);
    }
    /**
     * Switches to pop-up mode; width and height are used as the pop-up's x coordinate and bottom
     * edge, not as a size, and selection restarts at the first entry.
     */
    public void createPopUp(String title,String info[],int width , int height)
    {
        isPopUp = true;
        popupItems = info;
        popupTitle = title;
        popupX = width;
        popupY=height;
        popupCount = popupItems.length;
        for(int i=0; i < popupCount;i++)
        {
            if(popupItems[i].length() > popupMaxLength)
            {
                popupMaxLength = popupItems[i].length();
            }
        }
        if(popupMaxLength < popupTitle.length())
        {
            popupMaxLength= popupTitle.length();
        }
        popupMaxLength = popupTitle.length()+8;

        selectedItem = 0;
    }
    /**
     * Switches to list mode and computes the layout. Example: height 320 with a 32-pixel row image
     * gives imageHeight 35, listMarginTop 40 and visibleRows 280/35-1 = 7; with 4 items listTop =
     * 160-(70+35) = 55, while 10 items give -50, clamped to 40.
     */
    public void CreateList(String title,String items[],int width , int height,String leftSoftKey,String rightSoftKey)
    {
        this.isPopUp = false;
        this.title = title;
        this.items = items;
        this.width = width;
        this.height = height;
        this.rightSoftKey = rightSoftKey;
        this.leftSoftKey=leftSoftKey;
        int titleHeight = smallFont.getHeight();
        // unselectedImage must be non-null here; its height plus 3 is the row pitch used by
        // painting, scrolling and hit testing.
        imageHeight = unselectedImage.getHeight();
        listMarginTop = this.height/8;
        imageHeight = imageHeight+ 3;
        visibleRows =( (this.height-listMarginTop) / imageHeight);
        visibleRows--;
        selectedItem=0;
        scrollIndex=0;
        // Centres the list around mid-screen, shifted up one row, and never lets it start above
        // the margin.
        listTop = this.height/2 -(imageHeight*(this.items.length/2)+imageHeight);
        if(listTop < listMarginTop)
        {
            listTop = listMarginTop;
        }
        scrollOffset = 0;
    }



    /**
     * Draws either the pop-up or the list; exceptions while drawing are printed, and the back
     * button is still drawn on touch devices.
     */
    public void paint(Graphics g) {
        try {
            if(isPopUp)
            {
                g.setFont(smallBoldFont);
                g.setColor(Color.BLACK);
                // The title sits one row above the entries, which stack upward so the last entry
                // ends exactly at popupY.
                g.drawString(popupTitle,popupX,popupY-(smallFont.getHeight()*(popupCount+1)),Graphics.TOP|Graphics.LEFT);
                int y = popupY-(smallFont.getHeight()*(popupCount));
                for(int i=0; i < popupItems.length;i++)
                {
                    if(selectedItem == i)
                    {
                        g.setColor(27, 227, 43);
						g.fillRect(this.popupX,y+(i*smallFont.getHeight()),this.screenWidth,smallFont.getHeight());
						g.setColor(255, 255, 255);
						g.drawString(popupItems[i],popupX,y+(i*smallFont.getHeight()),Graphics.TOP|Graphics.LEFT);
						
                    }else{
                        g.setColor(195,195,195);
						g.fillRect(this.popupX,y+(i*smallFont.getHeight()),this.screenWidth,smallFont.getHeight());
						g.setColor(Color.BLACK);
						g.drawString(popupItems[i],popupX,y+(i*smallFont.getHeight()),Graphics.TOP|Graphics.LEFT);
                    }
                }
                g.setFont(smallFont);
            }else{

            if(!isPopUp)
            {
                /**
                 * Draw the list on canvas
                 */
                
                	g.setFont(smallFont);
                    g.setColor(0,102,255) ;
					g.fillRect(0, 0, width, height);
					
                drawHeader(g,this.title);
				// Clips rows to the area below the margin; on the first paint footerTop is still
				// 1000, so the clip is 990 pixels tall.
				g.setClip(0, listMarginTop, width,footerTop-10);
				for(int i=0; i < this.items.length; i++ )
                {

                    if(selectedItem == i)
                    {
                    	//draw round selection image
                    	 if( selectedImage != null )
                    	g.drawImage(selectedImage , screenWidth/2,listTop+(imageHeight*i), Graphics.TOP|Graphics.HCENTER);
                        g.setColor(255,255,255);
                       g.setFont(BoldMedium);
                        if( screenWidth > smallScreenEnd )
							g.drawString(this.items[i],15,(listTop+(imageHeight*i))+imageHeight/6,Graphics.TOP|Graphics.LEFT);
						else
							g.drawString(this.items[i],5,(listTop+(imageHeight*i))-2,Graphics.TOP|Graphics.LEFT);
                       
                        g.setFont(smallFont);
                    }
                    else
                    {
                    	if( unselectedImage != null )
                    	g.drawImage(unselectedImage , screenWidth/2,listTop+(imageHeight*i), Graphics.TOP|Graphics.HCENTER);
                        
                        g.setFont(PlainMedium);
                        g.setColor(Color.BLACK);
                        
                        if( screenWidth> smallScreenEnd )
							g.drawString(this.items[i],15,(listTop+(imageHeight*i))+imageHeight/6,Graphics.TOP|Graphics.LEFT);
						else
							g.drawString(this.items[i],5,(listTop+(imageHeight*i))-2,Graphics.TOP|Graphics.LEFT);
                    }
                    // Records where the last fully shown row starts, once, as the footer top used
                    // by later clips.
                    if(i == visibleRows-1 && footerTop == 1000)
                    {
                        footerTop = listTop+(imageHeight*i)+imageHeight/6;
                    }
                }
                
                // Restores the full clip so the footer banner can draw at the screen bottom.
                g.setClip(0,0,width,height);
                drawFooter(g, leftSoftKey, rightSoftKey);
            }
            }
        }catch(Exception e){e.printStackTrace();}
        if(MainCanvas.isTouchEnable)
        {
            g.drawImage(backButton, width, height, Graphics.RIGHT|Graphics.BOTTOM);
        }
    }

    /**
     * Draws the top banner at the screen top, with a green strip behind it while focused. With no
     * banner image it only loads a bundled one from the resource root, which first shows on the
     * next paint.
     */
    public void drawHeader(Graphics g ,String title)
    {
        g.setFont(smallBoldFont);
		int textHeight = 0;
		headerAdY = textHeight;
		if(topAdd != null )
		{
			if(topAdFocused)
			{
				g.setColor(150,200,0);
				g.fillRect(0,headerAdY-2,screenWidth,topAdd.getHeight()+4);
			}
			g.drawImage(topAdd,screenWidth/2,headerAdY+1,Graphics.TOP|Graphics.HCENTER);
        }
        else
		{
			int tempHeight = 0;
			if( (tempHeight = CommanFunctions.getPercentage(screenHeight,10)) > 40)
				tempHeight = 40;
			try {
				topAdd = Image.createImage("/topadd.png");
				topAdd = CommanFunctions.scale(topAdd,screenWidth-20,tempHeight);
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        g.setFont(smallFont);
    }
    /**
     * Draws only when a soft-key label is longer than one character, so the default single-space
     * labels hide the bottom banner. As in drawHeader, a missing banner is loaded for the next
     * paint, here only on wide screens.
     */
    public void drawFooter(Graphics g ,String lsKey ,String rsKey)
    {
        if(lsKey.length()>1 || rsKey.length()>1)
        {
			g.setColor(headerFooterColor);
			if( bottomAdd != null )
			{
				if(buttomAdFocused)
				{
					g.setColor(150,200,0);
					g.fillRect(0,screenHeight-(bottomAdd.getHeight()+2),screenWidth,bottomAdd.getHeight()+4);
				}
				// Anchored to the screen bottom, not to the height passed to CreateList.
				g.drawImage(bottomAdd,screenWidth/2,screenHeight,Graphics.BOTTOM|Graphics.HCENTER);
			}
			else
			{
				int tempHeight = 0;
				if( ( tempHeight = CommanFunctions.getPercentage(screenHeight,10) ) > 40)
					tempHeight = 40;
				try {
					if( bottomAdd == null && this.screenWidth > smallScreenEnd )
					{
						bottomAdd = Image.createImage("/bottamad.png");
						bottomAdd = CommanFunctions.scale(bottomAdd,screenWidth-20,tempHeight);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
    		  
            g.setFont(smallFont);
        }
    }

    /**
     * Pop-up mode wraps UP and DOWN and ignores other keys; list mode scrolls, moves banner focus
     * or acts on OK; the support screen uses UP/DOWN to scroll help text and LEFT/RIGHT/OK to pick
     * and confirm a choice.
     */
    public void keyPressed(int keyCode)
    {
        // Because focus is cleared first, any non-OK key leaves the banner, including the keys
        // that set focus again below.
        if(keyCode!=Constants.OK_KEY)
        {
            topAdFocused=false;
            buttomAdFocused=false;
        }
        if(isPopUp)
        {
            switch(keyCode)
            {
                // Both directions wrap, e.g. DOWN on the last of three entries returns to 0.
                case Constants.DOWN_KEY:
                {
                    selectedItem++;
                    if(selectedItem >popupItems.length-1)
                    {
                        selectedItem = 0;
                    }
                    break;
                }
                case Constants.UP_KEY:
                {
                    selectedItem--;
                    if(selectedItem <0)
                    {
                        selectedItem = popupItems.length-1;
                    }
                    return;
                }
            }
            return;
        }
        if(!isPopUp)
        {
            if(keyCode== Constants.UP_KEY)
            {
                if(!isSupportScreen)
                {
	                selectedItem--;
	                // Above the first row, focus moves to the top banner while row 0 stays
	                // selected and the initial layout returns, or, with no banner, selection wraps
	                // to the last row.
	                if(selectedItem<0)
	                {
	                	if(topAdd != null)
	                	{
	                		topAdFocused = true;
	                		selectedItem = 0;
				listTop = height/2 -(imageHeight*(items.length/2)+imageHeight);
				if(listTop < listMarginTop)
		                {
		                    listTop = listMarginTop;
		                }
				scrollOffset = 0;
				return;                		
	                	}
	                	else
	                	{
	                		selectedItem = items.length-1;
		                    // The wrapped-to last row is scrolled into view: with 10 items and 7
		                    // visible rows listTop moves up 3 rows and scrollOffset becomes 3.
		                    if (selectedItem >= visibleRows-1)
		                    {
		                         listTop-=(items.length-visibleRows)*imageHeight;
		                        scrollOffset = items.length-visibleRows;
		                    }
	                	}

	                }else{
	                    // Scrolls up one row only when the selection moves above the first shown
	                    // row.
	                    if(selectedItem < scrollOffset)
	                    {
	                        if(scrollOffset>0)
	                        {
	                             listTop+=imageHeight;
	                             scrollOffset--;
						  return;
	                        }
	                    }
	                }
                }else //support screen
                {
                	if(screenWidth <= smallScreenEnd )
	                sct.scrollUp();

                }
            }
            else if(keyCode== Constants.DOWN_KEY)
            {
                if(!isSupportScreen)
                {
	                selectedItem++;
	                // Past the last row, focus moves to the bottom banner while the selection
	                // stays on the last row, or, with no banner, wraps to row 0 and restores the
	                // initial layout.
	                if(selectedItem>items.length-1)
	                {
	                	if(bottomAdd!=null )
	                	{
	                		buttomAdFocused=true;
	                		selectedItem--;
		                	return;
	                	}
	                	else
	                	{
	                		 selectedItem = 0;
					listTop = height/2 -(imageHeight*(items.length/2)+imageHeight);
		                        if(listTop < listMarginTop)
		                        {
		                            listTop = listMarginTop;
		                        }
		                        scrollOffset = 0;
			 	return;
	                	}
	                }else{
					
	                    // Scrolls down one row once the selection passes the shown window: with
	                    // visibleRows 7 and scrollOffset 0, selecting row 7 moves listTop up by
	                    // imageHeight and sets scrollOffset to 1.
	                    if(selectedItem>=visibleRows+scrollOffset)
	                    {
	                       
	                        listTop-=imageHeight;
	                        scrollOffset++;
	                    	return;
	                    }
	                }
                }else //support screen
                {
                	if(screenWidth <= smallScreenEnd )
                		sct.scrollDown();
                }
            }else
                if(keyCode == Constants.OK_KEY)
                {
                    // OK opens the focused banner's URL; on the support screen it leaves that
                    // screen, opening topAddURL only when adsOff is set. OK on a plain list row
                    // does nothing here.
                    if (topAdFocused) {
						if(topAdd != null)
							ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					} else if (buttomAdFocused) {
						if(bottomAdd != null)
							ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
					} else
					if(topAdd== null || this.isSupportScreen) {
	                    if(isSupportScreen)
	                    {
	                    	if(this.adsOff)
	                    	{
	                     		this.isSupportScreen = false;
	                     		ApplicationMidlet.midlet.iOpenUrl(topAddURL);
	                     		return;
	                    	}
	                     	else
	                     	{
	                     		this.isSupportScreen = false;
	                     		return;
	                     	} 
	                    }
	                    
                    }
                    return;
                }else if(keyCode == Constants.RIGHT_KEY)
                {
                    // In the list RIGHT focuses the top banner; on the support screen the first
                    // RIGHT selects the skip choice.
                    if(!isSupportScreen)
                    {
                    	topAdFocused=true;
                    	buttomAdFocused = false;
                    	return;
                    }
                    if(!skip)
                    {
                        adsOff = false;
                        skip = true;
                    }
                    return;
                }
                else if(keyCode == Constants.LEFT_KEY)
                {
                    // On the support screen LEFT restores the default choice; in the list it
                    // focuses the bottom banner even when bottomAdd is null.
                    if(isSupportScreen)
                    {
                                if(!adsOff)
                                {
                                   adsOff = true;
                                    skip = false;
                                }
                    }else{
                    	topAdFocused=false;
                    	buttomAdFocused = true;
                    }
                }
        }
    }
    
    /**
     * Text longer than 20 characters becomes its first 20 plus " ...", so 25 characters become 24;
     * shorter text is returned as is.
     */
    public String setStringLength(String String)
	 {
	  if( String.length() > 20 )
	  {
	   String _s = String.substring(0, 20);
	   _s += " ...";
	   return _s; 
	  }
	  return String;
	 }

    /**
     * AdsObserver callback: element 0 is the banner image and element 1 its URL. adCount counts
     * calls, not successful deliveries, so a null or short vector still moves the next ad to the
     * other banner.
     */
    public void adsReceived(Vector vector) {
    try{
        System.out.println("adsReceived " + vector);
        if(vector != null && vector.size() >= 2) {
        	if(adCount%2 !=0)
                {
                	// A null image still replaces topAdd, so the header loads its bundled image
                	// again on the next paint; images taller than 40 pixels are rescaled to
                	// screenWidth-20 by 40.
                	if((topAdd = (Image) vector.elementAt(0))!= null)
                	{	
                		loadAds = true;
                		if(topAdd.getHeight() > 40)
							topAdd = CommanFunctions.scale(topAdd,screenWidth-20,40);//scaling here
                	}	
                	topAddURL = (String) vector.elementAt(1);
                	System.out.println("topAddURL recive " + topAddURL );
                }
                else
                {
                	bottomAdd = (Image) vector.elementAt(0);
                	if( bottomAdd.getHeight() > 40)
							bottomAdd = CommanFunctions.scale(bottomAdd,screenWidth-20,40);//scaling here
                	bottomAddURL = (String) vector.elementAt(1);
                	System.out.println("bottomAddURL recive " + bottomAddURL);
                }
        }
    	// An exception above, such as a failed cast, is swallowed and skips this increment, so the
    	// next call fills the same banner again.
    	adCount++;
    }catch(Exception e){}
    }

    public void adsReceivedError(int code) {
    }
    /**
     * Tapping the already selected row sends OK, tapping any row selects it, and taps inside a
     * banner's image area open its URL, with the bottom banner excluding the back button's width
     * at the right.
     */
    public void pointerPressed(int x,int y)
    {
        if(!isSupportScreen)
        {
            int index = getSelectedListIndex(x,y);
            if(selectedItem ==index)
            {
                keyPressed(Constants.OK_KEY);
            }
            if(index != -1)
            selectedItem = index;
            if(topAdd!=null && y>1&& y < topAdd.getHeight())
            {
            	if(x > width/2-topAdd.getWidth()/2 && x< width/2+topAdd.getWidth()/2)
            	ApplicationMidlet.midlet.iOpenUrl(topAddURL);
            }
            if(bottomAdd!=null && y> height- bottomAdd.getHeight()&& y< height)
            {
            	if(x > width/2-bottomAdd.getWidth()/2 && x< width/2+bottomAdd.getWidth()/2)
            	if(x< width- backButton.getWidth())
            	ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
            }
        }else{
            // Only the 25-pixel band from winAlertY counts: x 15 to 74 opens topAddURL and leaves,
            // x width-72 to width-13 just leaves.
            if(y>winAlertY&& y <winAlertY+25)
            {
                System.out.println("in y range");
                if(x>=15 && x <75)
                {
                    this.isSupportScreen = false;
                    ApplicationMidlet.midlet.iOpenUrl(topAddURL);
                } else
                if(x>=width-72 && x < width-12)
                {
                    System.out.println("press Skip");
                    this.isSupportScreen = false;
                }
            }
        }
    }
    /**
     * Hit-tests rows at their current scrolled positions, ignoring 10 pixels at each side; bounds
     * are strict, so a tap exactly on a row edge returns -1, as does a tap outside every row.
     */
    public int getSelectedListIndex(int x, int y)
    {
        for(int i=0; i < this.items.length;i++)
        {
            int yValue = listTop+(imageHeight*i);
            if(x > 10 && x < this.width - 10 && y > yValue  && y < yValue +imageHeight)
            {
                return i;
            }
        }
        return -1;
    }

}
