/*
 * Checks that two in-area jump shots made in a row (3 points each) arm dunk mode. Fire in the area
 * then dunks: action 15, 2 more points, counted as a made 2-point shot, and dunk mode cleared.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DunkTest extends PhoneHarness {

    @Test
    public void afterTwoShotsMadeInTheAreaFireDunks() {
        startStill();
        play();
        intoArea();
        shoot(true);
        assertEquals(0, game.canvas.dunkMode);
        intoArea();
        shoot(true);
        assertEquals(1, game.canvas.dunkMode);
        assertEquals(6, game.canvas.displayScore);

        intoArea();
        press(-5);
        assertEquals(15, game.canvas.action);
        finish();
        assertEquals(8, game.canvas.displayScore);
        assertEquals(1, game.canvas.attempts2);
        assertEquals(1, game.canvas.made2);
        assertEquals(0, game.canvas.dunkMode);
    }
}
