/*
 * The player's car image and position. It starts at the canvas's planeStartX and planeStartY and
 * is drawn with its top-left corner at x, y. If the resource fails to load, the exception is only
 * printed and image stays null.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class PlayerSprite   {
     
    public int x=10;
    public int y=20;
     private Image image;
     int spriteWidth=20;
     int spriteHeight=50;
     public  PlayerSprite(MainGameCanvas MainGameCanvas)   {
       x=MainGameCanvas.planeStartX;
       y=MainGameCanvas.planeStartY;
           try {
            image = Image.createImage("/templateRes/Player.png");
       }
        catch(Exception e)
       {
            System.out.println("Problem in Image loding in new"+e);
        }
       
        }
         final void draw(Graphics g)   {
            g.drawImage(image,x,y,Graphics.TOP | Graphics.LEFT);
       }
     
            
     
}
