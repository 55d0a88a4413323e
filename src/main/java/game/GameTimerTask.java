package game;

import java.util.TimerTask;

final class GameTimerTask extends TimerTask {
    // Private members



    private MainGameCanvas canvas;

    public GameTimerTask(MainGameCanvas canvas) {
        this.canvas = canvas;
    }

    // Implementation of TimerTask.run()

    public final void run() {
        canvas.f();
        canvas.Increseenemy++;
        if (canvas.h==4&&canvas.j<50)
        {
            canvas.j++;
        }
        canvas.a();
        if (canvas.Increseenemy%7==0)
        {
            if (canvas.g<=2)
             {
                 if (canvas.Enemytype==2)
                 {
                     canvas.Enemytype=0;
                 }
                 else
                 {
                     canvas.Enemytype++;
                 }

             }
             else if (canvas.g>2&&canvas.g<5)
             {
                 if (canvas.Enemytype==3)
                 {
                     canvas.Enemytype=0;
                 }
                 else
                 {
                     canvas.Enemytype++;
                 }
             }
             else if (canvas.g>=5)
             {
                 if (canvas.Enemytype==4)
                 {
                     canvas.Enemytype=0;
                 }
                 else
                 {
                     canvas.Enemytype++;
                 }
             }
        }
        if (canvas.Increseenemy%30==0)
        {
            canvas.e_2-=20;
        }
        if (canvas.Increseenemy%15==0)
        {
            if (canvas.c==9)
            {
                canvas.c=0;
            }
            else
            {
                canvas.c++;
            }

        }
        if (!canvas.a_9)
        {
            if (canvas.f==0)
            {
                canvas.c();
            }
        }
        canvas.g();
        canvas.e();
        if (!canvas.a_9)
       {
            if (canvas.Increseenemy%10==0)
           {
               canvas.i--;
           }
       }
        canvas.b();
       canvas.d();

    }


    }
