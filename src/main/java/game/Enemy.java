/*
 * Position and lane data for one opposing vehicle on the road. Its type decides which coordinates
 * it uses: type 4 uses x1/y1 and x2/y2, type 11 uses x3/y3 and x4/y4, type 12 uses x5/y5 and
 * x6/y6, and the other types use xPos/yPos. The constructor rescales the lane x positions from
 * defaults tuned for 240 pixels to the canvas's screenWidth, then places the vehicle at y 20 on a
 * lane chosen by type and side. adjust then moves it vertically according to direction.
 */
package game;

import MelnoVio.CommanFunctions;

final class Enemy  {
    int type;
   boolean isDead = false;
    boolean isActive = true;
   /**
    * Lane x positions for a 240-pixel screen; the constructor replaces them with percentages of
    * screenWidth on any other width.
    */
   int leftLane=70;
    private int centerLane=110;
    int leftLower=155;
	int midLane=140;
	int lowLane=160;
	int rightLane=80;
	private int rightLower=145;
	/**
	 * Initialised from the default leftLane of 70, before any rescaling.
	 */
	int xPos=leftLane;
    int yPos=20;
    int x2=rightLane,y2=10;
    int x1=rightLower,y1;
    /**
     * Coordinate pairs for the two-vehicle types: x3/y3 and x4/y4 for type 11, x5/y5 and x6/y6 for
     * type 12.
     */
    int x3,y3,x4,y4,x5,y5,x6,y6;
     private int screenWidth=240 ;
     int carWidth = 15;
    int carHeight = 30;
    /**
     * adjust handles only directions 0, 1 and 2, so with the default 5 it changes no coordinate.
     */
    int direction = 5;
     int side = 5;
     MainGameCanvas canvas;
      /**
       * Needs a non-null mainCanvas, because screenWidth and, later, roadSpeed are read from it.
       */
      public Enemy(int type, int side, int direction,MainGameCanvas mainCanvas) {
        canvas = mainCanvas;
          this.type = type;
          this.side = side;
          // Runs before the lane rescaling below. Types that do not set xPos, and sides other than
          // 0 or 1, keep the 240-wide default.
          this.xPos=leftLane;
          screenWidth = canvas.screenWidth;

        // lane positions are tuned for a 240 pixel wide screen
        if (screenWidth!=240)
        {
        // Each lane becomes a percentage of the real width; leftLower and lowLane both use 68.
        leftLane =CommanFunctions.getPercentage(screenWidth,31);
        centerLane = CommanFunctions.getPercentage(screenWidth,47);
        leftLower = CommanFunctions.getPercentage(screenWidth,68);
        midLane = CommanFunctions.getPercentage(screenWidth,60);
        lowLane = CommanFunctions.getPercentage(screenWidth,68);
        rightLane = CommanFunctions.getPercentage(screenWidth,35);
     rightLower=CommanFunctions.getPercentage(screenWidth,62);

        }

         this.direction = direction;
          // Types 1, 5 and 8 take the upper outer lane for their side.
          if (this.type==1||this.type==5||this.type==8)
          {
		   if (this.side==1)
			   {
				   this.xPos=rightLane;
				   this.yPos=20;
			   }
			   else if (this.side==0)
			   {
                                 this.xPos=leftLane;
				   this.yPos=20;
			   }

		   }
         // Types 2, 6 and 9 take the lower outer lane for their side.
         if (this.type==2||this.type==6||this.type==9)
         {

		   if (this.side==1)
			   {
				   this.xPos=rightLower;
				   this.yPos=20;
                                   System.out.println("Singlex :2 = " + this.xPos);
			   }
			   else if (this.side==0)
			   {
                                 this.xPos=leftLower;
				   this.yPos=20;
			   }
		   }

		   // Types 3, 7 and 10 sit in the centre lane whatever their side.
		   if (this.type==3||this.type==7||this.type==10)
		   {
                           if (this.side==1)
			   {
				   this.xPos=centerLane;
				   this.yPos=20;
			   }
			   else if (this.side==0)
			   {
                                 this.xPos=centerLane;
				   this.yPos=20;
			   }

		   }
                     // Type 4 is a pair of vehicles, one in the upper and one in the lower outer
                     // lane of the same side.
                     if (this.type==4)
		   {
                      if (this.side==1)
			   {
                           this.x1=rightLane ;
                           this.y1=20;
                           this.x2=rightLower;
                           this.y2=20;
                              System.out.println("Carx :4 = " + this.x1);
                                  System.out.println("Carx :4 = " + this.x2);

			   }
			   else if (this.side==0)
			   {
                           this.x1=leftLane;
                           this.y1=20;
                           this.x2=leftLower;
                           this.y2=20;

			   }
                   }
                     // Type 11 pairs the upper outer lane with the centre lane.
                     if (this.type==11)
		   {
                      if (this.side==1)
			   {
                           this.x3=rightLane ;
                           this.y3=20;
                           this.x4=centerLane;
                           this.y4=20;
			   }
			   else if (this.side==0)
			   {
                           this.x3=leftLane;
                           this.y3=20;
                           this.x4=centerLane;
                           this.y4=20;

			   }
                   }
                      // Type 12 pairs the lower outer lane with the centre lane.
                      if (this.type==12)
		   {
                      if (this.side==1)
			   {
                           this.x5=rightLower ;
                           this.y5=20;
                           this.x6=centerLane;
                           this.y6=20;

			   }
			   else if (this.side==0)
			   {
                           this.x5=leftLower;
                           this.y5=20;
                           this.x6=centerLane;
                           this.y6=20;

			   }
                   }


     }

/**
 * Shifts only y values. Direction 1 follows the road speed, direction 2 drifts down by 3, and
 * direction 0 moves up by 10 per call.
 */
final void adjust()
         {
             if(direction == 1)
             {
                // Only types 4 and 11 are excluded here, so type 12 moves yPos as well as y5 and
                // y6.
                if(type != 4 && type != 11)
                    this.yPos += canvas.roadSpeed - 20;
                if(type == 4)
                {
                    this.y1 +=canvas.roadSpeed- 20;
                    this.y2 += canvas.roadSpeed - 20;
                }
                if(type == 11)
                {
                    this.y3 +=canvas.roadSpeed- 20;
                    this.y4 += canvas.roadSpeed - 20;
                }
                 if(type == 12)
                {
                    this.y5 +=canvas.roadSpeed- 20;
                    this.y6 += canvas.roadSpeed - 20;
                }
             }
            if(direction == 2)
             {
                if(type != 4 && type != 11)
                    this.yPos += 3;
                if(type == 4)
                {
                    this.y1 +=3;
                    this.y2 += 3;
                }
                 if(type == 11)
                {
                    this.y3 +=3;
                    this.y4 += 3;
                }
                if(type == 12)
                {
                    this.y5 +=3;
                    this.y6 += 3;
                }
             }
             if(direction == 0)
             {
                if(type != 4 && type != 11)
                    this.yPos -= 10;
                if(type == 4)
                {
                    this.y1 -=10;
                    this.y2 -= 10;
                }
                 if(type == 11)
                {
                    this.y3 -=10;
                    this.y4 -= 10;
                }
                 if(type == 12)
                {
                    this.y5 -=10;
                    this.y6 -= 10;
                }
             }

         }
}
