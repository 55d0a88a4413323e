/*
 * One game tick, run on a java.util.Timer thread. It checks collisions, advances the counters on
 * the shared MainGameCanvas and redraws. It then moves the plane, road and blast, counts down the
 * time, checks the boundaries and toggles the animation frame. All of this state lives on the
 * canvas and is read by other code there.
 */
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
        canvas.checkCollisions();
        canvas.tickCount++;
        // roadStep rises by one per tick while carState is 4, stopping at 50.
        if (canvas.carState==4&&canvas.roadStep<50)
        {
            canvas.roadStep++;
        }
        canvas.refresh();
        // Every 7 ticks Enemytype cycles through 0–2 up to level 2, 0–3 for levels 3–4 and 0–4
        // from level 5; at level 3, 3 wraps to 0.
        if (canvas.tickCount%7==0)
        {
            if (canvas.level<=2)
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
             else if (canvas.level>2&&canvas.level<5)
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
             else if (canvas.level>=5)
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
        // The score loses 20 every 30 ticks.
        if (canvas.tickCount%30==0)
        {
            canvas.score-=20;
        }
        // cycle steps through 0–9 once every 15 ticks.
        if (canvas.tickCount%15==0)
        {
            if (canvas.cycle==9)
            {
                canvas.cycle=0;
            }
            else
            {
                canvas.cycle++;
            }

        }
        if (!canvas.levelCompleted)
        {
            // The plane moves only while the level is not completed and hitState is 0.
            if (canvas.hitState==0)
            {
                canvas.movePlane();
            }
        }
        canvas.updateRoad();
        canvas.updateBlast();
        if (!canvas.levelCompleted)
       {
            // timeLeft drops by one every 10 ticks until the level is completed.
            if (canvas.tickCount%10==0)
           {
               canvas.timeLeft--;
           }
       }
        canvas.checkBoundaryHits();
       canvas.toggleFrame();

    }


    }
