package game;

import MelnoVio.CommanFunctions;

final class Enemy  {
    int type;
   boolean isDead = false;
    boolean isActive = true;
   int leftLane=70;
    private int centerLane=110;
    int leftLower=155;
	int midLane=140;
	int lowLane=160;
	int rightLane=80;
	private int rightLower=145;
	int xPos=leftLane;
    int width=20;
    int x2=rightLane,width2=10;
    int x1=rightLower,width1;
    int x3,width3,x4,width4,x5,width5,x6,width6;
     private int referenceHeight=240 ;
     int maxStep = 15;
    int startOffset = 30;
    int direction = 5;
     int side = 5;
     MainGameCanvas canvas;
      public Enemy(int type, int side, int direction,MainGameCanvas mainCanvas) {
        canvas = mainCanvas;
          this.type = type;
          this.side = side;
          this.xPos=leftLane;
          referenceHeight = canvas.screenWidth;

        // lane positions are tuned for a 240 pixel reference height
        if (referenceHeight!=240)
        {
        leftLane =CommanFunctions.getPercentage(referenceHeight,31);
        centerLane = CommanFunctions.getPercentage(referenceHeight,47);
        leftLower = CommanFunctions.getPercentage(referenceHeight,68);
        midLane = CommanFunctions.getPercentage(referenceHeight,60);
        lowLane = CommanFunctions.getPercentage(referenceHeight,68);
        rightLane = CommanFunctions.getPercentage(referenceHeight,35);
     rightLower=CommanFunctions.getPercentage(referenceHeight,62);

        }

         this.direction = direction;
          if (this.type==1||this.type==5||this.type==8)
          {
		   if (this.side==1)
			   {
				   this.xPos=rightLane;
				   this.width=20;
			   }
			   else if (this.side==0)
			   {
                                 this.xPos=leftLane;
				   this.width=20;
			   }

		   }
         if (this.type==2||this.type==6||this.type==9)
         {

		   if (this.side==1)
			   {
				   this.xPos=rightLower;
				   this.width=20;
                                   System.out.println("Singlex :2 = " + this.xPos);
			   }
			   else if (this.side==0)
			   {
                                 this.xPos=leftLower;
				   this.width=20;
			   }
		   }

		   if (this.type==3||this.type==7||this.type==10)
		   {
                           if (this.side==1)
			   {
				   this.xPos=centerLane;
				   this.width=20;
			   }
			   else if (this.side==0)
			   {
                                 this.xPos=centerLane;
				   this.width=20;
			   }

		   }
                     if (this.type==4)
		   {
                      if (this.side==1)
			   {
                           this.x1=rightLane ;
                           this.width1=20;
                           this.x2=rightLower;
                           this.width2=20;
                              System.out.println("Carx :4 = " + this.x1);
                                  System.out.println("Carx :4 = " + this.x2);

			   }
			   else if (this.side==0)
			   {
                           this.x1=leftLane;
                           this.width1=20;
                           this.x2=leftLower;
                           this.width2=20;

			   }
                   }
                     if (this.type==11)
		   {
                      if (this.side==1)
			   {
                           this.x3=rightLane ;
                           this.width3=20;
                           this.x4=centerLane;
                           this.width4=20;
			   }
			   else if (this.side==0)
			   {
                           this.x3=leftLane;
                           this.width3=20;
                           this.x4=centerLane;
                           this.width4=20;

			   }
                   }
                      if (this.type==12)
		   {
                      if (this.side==1)
			   {
                           this.x5=rightLower ;
                           this.width5=20;
                           this.x6=centerLane;
                           this.width6=20;

			   }
			   else if (this.side==0)
			   {
                           this.x5=leftLower;
                           this.width5=20;
                           this.x6=centerLane;
                           this.width6=20;

			   }
                   }


     }

final void adjust()
         {
             if(direction == 1)
             {
                if(type != 4 && type != 11)
                    this.width += canvas.roadSpeed - 20;
                if(type == 4)
                {
                    this.width1 +=canvas.roadSpeed- 20;
                    this.width2 += canvas.roadSpeed - 20;
                }
                if(type == 11)
                {
                    this.width3 +=canvas.roadSpeed- 20;
                    this.width4 += canvas.roadSpeed - 20;
                }
                 if(type == 12)
                {
                    this.width5 +=canvas.roadSpeed- 20;
                    this.width6 += canvas.roadSpeed - 20;
                }
             }
            if(direction == 2)
             {
                if(type != 4 && type != 11)
                    this.width += 3;
                if(type == 4)
                {
                    this.width1 +=3;
                    this.width2 += 3;
                }
                 if(type == 11)
                {
                    this.width3 +=3;
                    this.width4 += 3;
                }
                if(type == 12)
                {
                    this.width5 +=3;
                    this.width6 += 3;
                }
             }
             if(direction == 0)
             {
                if(type != 4 && type != 11)
                    this.width -= 10;
                if(type == 4)
                {
                    this.width1 -=10;
                    this.width2 -= 10;
                }
                 if(type == 11)
                {
                    this.width3 -=10;
                    this.width4 -= 10;
                }
                 if(type == 12)
                {
                    this.width5 -=10;
                    this.width6 -= 10;
                }
             }

         }
}
