/*
 * Walks the player to each court edge with the arrow keys and checks the limits: x from 20 to 220,
 * y from 156 to 276. Holding for 40 frames reaches any edge. The release uses the same direction's
 * number-key code (54 is KEY_NUM6), after which the player stops.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MovingTest extends PhoneHarness {

    @Test
    public void arrowsMoveThePlayerUpToTheCourtEdges() {
        startStill();
        play();
        int areaX = game.canvas.areaX;
        int areaY = game.canvas.areaY;

        assertEquals(220, walk(-4, 54).playerX);
        assertEquals(20, walk(-3, 52).playerX);
        assertEquals(156, walk(-1, 50).playerY);
        assertEquals(276, walk(-2, 56).playerY);

        // the target area wanders by itself
        assertNotEquals(areaX * 1000 + areaY, game.canvas.areaX * 1000 + game.canvas.areaY);
    }

    /** Holds the key for one step, then until the player stops; releases it; the player stands still. */
    private static GameCanvas walk(int keyCode, int numberKey) {
        // Positions are packed as x * 1000 + y, so one comparison catches a move on either axis.
        int x = game.canvas.playerX;
        int y = game.canvas.playerY;
        press(keyCode);
        frames(1);
        assertNotEquals(x * 1000 + y, game.canvas.playerX * 1000 + game.canvas.playerY);
        frames(40);
        release(numberKey);
        assertEquals(0, game.canvas.action);
        x = game.canvas.playerX;
        y = game.canvas.playerY;
        frames(5);
        assertEquals(x, game.canvas.playerX);
        assertEquals(y, game.canvas.playerY);
        return game.canvas;
    }
}
