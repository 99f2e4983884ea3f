/*
 * Opens the menu with the left soft key mid-quarter and picks CONTINUE, the row the menu starts on
 * when menuState is 15. Checks that score, quarter and shot clock are kept and that the clock runs
 * again at one tick per 10 frames.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuDuringPlayTest extends PhoneHarness {

    @Test
    public void continueReturnsToTheSameGame() {
        startStill();
        play();
        intoArea();
        shoot(true);
        frames(40);
        int clock = game.canvas.shotClock;

        press(-6);
        assertEquals(game.menu, game.display.getCurrent());
        assertEquals(15, BasketBall.menuState);
        choose(-5);
        assertEquals(game.canvas, game.display.getCurrent());
        assertEquals(0, game.canvas.screen);
        assertEquals(3, game.canvas.displayScore);
        assertEquals(1, game.canvas.quarter);
        assertEquals(clock, game.canvas.shotClock);
        frames(10);
        assertEquals(clock - 1, game.canvas.shotClock);
    }
}
