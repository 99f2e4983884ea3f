/*
 * Drives jump shots frame by frame to check the shot meter, the scoring and the shot counters.
 * Fire starts the pointer climbing, and releasing it once the pointer is four past the mark
 * scores. Each release inside the target area adds one attempt, of the value set by where the
 * player stands.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JumpShotTest extends PhoneHarness {

    @Test
    public void aShotOnTheMarkInsideTheAreaScoresAndOneOffTheMarkMisses() {
        startStill();
        play();
        intoArea();
        press(-5);
        frames(2);
        // Two frames put the pointer at 6, that is 3 per frame.
        assertEquals(6, game.canvas.shotArmOffset);
        while (game.canvas.shotArmOffset < game.canvas.meterOffset + 4) {
            frames(1);
        }
        release(-5);
        assertEquals(1, game.canvas.attempts3);
        while (game.canvas.arcPhase != 1) {
            frames(1);
        }
        // The points land one frame after the ball's arc reaches phase 1, not at release.
        assertEquals(0, game.canvas.displayScore);
        frames(1);
        assertEquals(3, game.canvas.displayScore);
        finish();

        // Fire held past the meter's end: a miss, counted, from each side of the court
        int[] sides = {40, 120, 200};
        for (int i = 0; i < sides.length; i++) {
            game.canvas.playerX = sides[i];
            intoArea();
            press(-5);
            frames(14);
            release(-5);
            finish();
            assertEquals("side " + i, 2 + i, game.canvas.attempts3);
            assertEquals("side " + i, 1, game.canvas.made3);
            assertEquals("side " + i, 3, game.canvas.displayScore);
        }

        intoArea();
        shoot(false);
        assertEquals(5, game.canvas.attempts3);
        assertEquals(1, game.canvas.made3);
        assertEquals(3, game.canvas.displayScore);

        // outside the target area
        game.canvas.areaX = game.canvas.playerX + 100;
        frames(1);
        shoot(true);
        assertEquals(5, game.canvas.attempts2 + game.canvas.attempts3);
        assertEquals(3, game.canvas.displayScore);

        // the quarter ends while Fire is held: the shot released after the buzzer is counted
        intoArea();
        // A clock at 0 ends the quarter during the hold (phase 0 after 10 frames), yet the late
        // release still counts as a 3-point miss, attempt 6.
        game.canvas.shotClock = 0;
        press(-5);
        game.canvas.meterOffset = 4;
        frames(10);
        assertEquals(0, game.canvas.phase);
        release(-5);
        finish();
        assertEquals(6, game.canvas.attempts3);
        assertEquals(1, game.canvas.made3);
    }

    @Test
    public void theShotIsWorthThreeOrTwoByWhereThePlayerStands() {
        startStill();
        play();
        // Each row puts the player at x, y and gives the expected value. At y 115 the sides (x 5
        // and 235) are worth 3 and the middle 2; at x 120 the line falls between y 132 (2) and y
        // 133 (3).
        int[][] cases = {
            // x, y, points
            {120, 100, 2}, {5, 115, 3}, {235, 115, 3}, {120, 115, 2}, {20, 125, 3}, {120, 132, 2}, {120, 133, 3},
        };
        for (int i = 0; i < cases.length; i++) {
            int attempts2 = game.canvas.attempts2;
            int attempts3 = game.canvas.attempts3;
            game.canvas.playerX = cases[i][0];
            game.canvas.playerY = cases[i][1];
            intoArea();
            press(-5);
            release(-5);
            // Fire pressed and released at once is enough to set shotValue and count the attempt
            // in the matching counter.
            assertEquals("case " + i, cases[i][2], game.canvas.shotValue);
            assertEquals("case " + i, cases[i][2] == 2 ? 1 : 0, game.canvas.attempts2 - attempts2);
            assertEquals("case " + i, cases[i][2] == 3 ? 1 : 0, game.canvas.attempts3 - attempts3);
            finish();
        }
    }

    @Test
    public void theShotGoesInWithinTwoPixelsOfTheMark() {
        startStill();
        play();
        // Rows give the mark, the pointer reached by frames(pointer / 3) at 3 per frame (12 takes
        // 4 frames), and whether the shot goes in.
        int[][] cases = {
            // mark, pointer, made
            {4, 12, 1}, {6, 9, 0}, {5, 9, 1}, {6, 15, 0},
        };
        for (int i = 0; i < cases.length; i++) {
            int made = game.canvas.made3;
            intoArea();
            press(-5);
            game.canvas.meterOffset = cases[i][0];
            frames(cases[i][1] / 3);
            release(-5);
            finish();
            assertEquals("case " + i, cases[i][2], game.canvas.made3 - made);
        }
    }
}
