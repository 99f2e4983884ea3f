/*
 * Runs a whole game on the clock. Each quarter's 60 counts down one tick per 10 frames once Fire
 * starts it. The next quarter then begins stopped at 60 with a smaller target area, and after the
 * fourth quarter the game stays over.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuartersTest extends PhoneHarness {

    @Test
    public void theClockRunsOutFourQuartersThenTheGameIsOver() {
        startStill();
        newGame();
        assertEquals(1, areaIndexBeside(30));

        press(-5);
        assertEquals(1, game.canvas.phase);
        // Aligns to a multiple of 10 frames (frameCount 3 needs 7 more), so the next tick falls on
        // a known frame.
        frames(10 - game.canvas.frameCount % 10);
        assertEquals(59, game.canvas.shotClock);
        frames(9);
        assertEquals(59, game.canvas.shotClock);
        frames(1);
        assertEquals(58, game.canvas.shotClock);
        // 58 ticks of 10 frames bring the clock from 58 to 0.
        frames(580);
        assertEquals(0, game.canvas.shotClock);
        assertEquals(1, game.canvas.quarter);
        frames(10);
        assertEquals(2, game.canvas.quarter);
        assertEquals(0, game.canvas.phase);
        assertEquals(60, game.canvas.shotClock);
        // the target area of the second quarter is smaller
        assertEquals(0, areaIndexBeside(30));

        toGameOver();
        assertEquals(4, game.canvas.quarter);
        frames(100);
        assertEquals(4, game.canvas.quarter);
        assertEquals(4, game.canvas.phase);
    }

    /** Whether the player, standing this far right of the target area's centre, is inside it. */
    private static int areaIndexBeside(int offset) {
        game.canvas.playerX = game.canvas.areaX + offset;
        game.canvas.playerY = game.canvas.areaY;
        frames(1);
        return game.canvas.areaIndex;
    }
}
