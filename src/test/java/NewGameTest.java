/*
 * Checks that NEW GAME starts a fresh first quarter twice. The first time is from the opening
 * menu. The second is after a full game ended with Fire on the game-over banner (to the
 * statistics) and Fire again (back to the menu), with every shot counter back at zero.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NewGameTest extends PhoneHarness {

    @Test
    public void newGameStartsAtTheFirstQuarterEachTime() {
        startStill();
        newGame();
        assertCourtAtStart();

        press(-5);
        intoArea();
        shoot(true);
        assertEquals(3, game.canvas.displayScore);
        toGameOver();
        press(-5);
        frames(1);
        press(-5);
        frames(1);
        settle();
        assertEquals(game.menu, game.display.getCurrent());

        newGame();
        assertCourtAtStart();
        assertEquals(0, game.canvas.attempts2 + game.canvas.attempts3 + game.canvas.made2 + game.canvas.made3);
    }

    private static void assertCourtAtStart() {
        assertEquals(game.canvas, game.display.getCurrent());
        assertEquals(0, game.canvas.screen);
        assertEquals(1, game.canvas.quarter);
        assertEquals(0, game.canvas.phase);
        assertEquals(60, game.canvas.shotClock);
        assertEquals(0, game.canvas.displayScore);
        // Draws one frame of the fresh court; an exception thrown there fails the test.
        frames(1);
    }
}
