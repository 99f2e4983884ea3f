/*
 * Runs a basketball shooting game on one MIDP canvas, choosing what each paint does from the
 * screen field: live play, a statistics screen, or one-frame loading steps that swap image sets
 * and then set screen again themselves. Key presses and releases only change state fields such as
 * action, phase, subState and the meter offsets; movement, animation counters, the shot clock and
 * scoring all advance inside paint, one step per call, so the game runs exactly as fast as paints
 * arrive. In a play frame drawPlayer paints an upside-down copy of the player hanging below the
 * feet, the floor layers and crowd lights go over it, drawArea moves and tests the target zone,
 * and drawShot draws the upright player, ball and net and advances the shared counters. Two made
 * shots in a row from inside the zone turn dunkMode on, after which fire inside the zone starts a
 * dunk instead of a jump shot.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Keeps every piece of game state in package-visible fields and takes the display size, the font,
 * the sound player, the display and the menu from the BasketBall instance passed to the
 * constructor. Much of the drawing uses fixed pixel positions for a 240 by 320 area (the clears,
 * the baskets, the net and the rim point the ball flies to), while movement limits and random
 * placement use screenWidth and screenHeight.
 */
final class GameCanvas extends Canvas {

    //////////////////////////////////////////
    // Game / screen variables
    //////////////////////////////////////////
    BasketBall game;
    /**
     * Copied once from the game in the constructor, so later changes to the game's display size
     * are not seen here. Random zone placement takes a modulus by screenHeight - 188 and, in dunk
     * mode, by screenHeight - 258, so the height must be larger than 258 for both ranges to be
     * positive; at exactly that value the modulus is by zero and throws ArithmeticException.
     */
    int screenWidth, screenHeight;
    /**
     * points is the running total; displayScore is set from it each time a basket counts and is
     * the value the HUD and the statistics screen draw. drawNumber shows only 0 to 999, so a score
     * above 999 draws no digits at all.
     */
    int points, displayScore;
    /**
     * Both advance once per gameplay paint. tickCount runs 0 to 1000 and then restarts at 0,
     * bumping the game's timer whenever the new value is a multiple of 10; frameCount runs up to
     * 10000 and restarts at 1, and its multiples of 10 and 35 pace the shot clock and the zone's
     * direction changes.
     */
    int frameCount, tickCount;
    /**
     * quarter runs 1 to 4 and indexes banner, label and zone images as quarter - 1, so it must not
     * be 0 while gameplay paints. screen picks the paint branch (0 play, 2 statistics, and 4, 15,
     * 20 and 200 as loading steps). shotClock counts down from 60. phase 0 waits for fire before a
     * quarter, 1 is live play, 4 shows the final banner.
     */
    int quarter, screen, shotClock, phase;
    /**
     * Wraps over 0 to 2: left from 0 gives 2 and right from 2 gives 0. It only changes while
     * screen is 1.
     */
    int menuIndex;
    /**
     * While true, paint draws only the PAUSED bar and runs no state update, and every key except #
     * and its paired soft key is ignored, so the game resumes exactly where it stopped.
     */
    boolean paused;

    //////////////////////////////////////////
    // Graphics resources
    //////////////////////////////////////////
    Image backgroundImage;
    /**
     * Floor layers painted right after drawPlayer, at y 98 and y 116, so they lie over the
     * upside-down player copy.
     */
    Image bgLayer1, bgLayer2;
    /**
     * Two ball frames; frame 1 is used where the ball's bottom sits on the player's feet line
     * during dribbles and walks, and for one frame while the ball bounces after a dunk.
     */
    Image[] ballImages;
    /**
     * Four net frames: frame 0 is drawn whenever nothing passes through, frames 0 to 3 play in
     * order as a made jump shot drops, and frames 1 and 2 appear during the dunk.
     */
    Image[] netImages;
    /**
     * Frame 0 is the standing body; frames 1 and 2 are drawn over it during the idle dribble at
     * offsets taken from frame 0's width and height, so their placement depends on frame 0's size.
     */
    Image[] standImages;
    /**
     * Five poses for the straight shot (action 12), read from the shoot folder of the current
     * playerSet as u0 to u4; frame 0 also serves as a landing pose for dunk variant 0.
     */
    Image[] shootUpImages;
    /**
     * Five poses for the side shots: drawn as they are for the left-side shot (action 14) and
     * mirrored for the right-side shot (action 16).
     */
    Image[] shootLowImages;
    /**
     * Fourteen dunk frames: frame 0 is the crouch both variants share, frames 1 to 8 belong to
     * variant 1, and frames 9 to 13 to variant 0.
     */
    Image[] dunkImages;
    /**
     * Used for walking in both directions; right-facing frames are these images drawn mirrored.
     * Frame 1's width also sets the horizontal limits for the player and the target zone.
     */
    Image[] moveLeftImages;
    /**
     * Eight frames shared by up and down walking and by the dunk's jump toward the rim.
     */
    Image[] moveUpImages;
    /**
     * One image per quarter at index quarter - 1, drawn while the player is outside the zone; its
     * width and height are also the zone's hit box for that quarter.
     */
    Image[] areaBlueImages;
    /**
     * Same size ordering as the blue set, drawn while the player stands inside the zone (areaIndex
     * 1).
     */
    Image[] areaRedImages;
    /**
     * Meter bar drawn 5 pixels above the head during a shot's aiming stage; its width is also the
     * base of the hit test in keyReleased.
     */
    Image powerBarImage;
    /**
     * Slider image that moves across the meter, 3 pixels per frame, starting 4 pixels left of the
     * bar.
     */
    Image powerFillImage;
    /**
     * Full-screen image drawn over the court during dunk subStates 7 to 13, with a random vertical
     * offset from subState 8 on.
     */
    Image titleBgImage;
    /**
     * The lower and upper basket images are drawn at fixed spots, before the zone and the HUD and
     * again over the dunk celebration image.
     */
    Image basketDownImage;
    Image basketUpImage;
    /**
     * Four frames shown one per dunk subState from 8 to 11.
     */
    Image[] starImages;
    /**
     * Eleven images indexed by digit value 0 to 9, plus index 10 drawn as an extra symbol; the
     * statistics load step replaces the gameplay set with the scorecard set.
     */
    Image[] digitImages;
    /**
     * One label per quarter, drawn at index quarter - 1 beside the shot clock.
     */
    Image[] quarterImages;
    Image scoreTextImage;
    /**
     * Five banners: index quarter - 1 is shown while phase is 0 before each quarter, index 4 while
     * phase is 4 after the last one. File names start at l1, so lineImages[0] comes from /l1.png.
     */
    Image[] lineImages;
    /**
     * Two crowd-light frames that each of the three light slots shows for one paint in turn.
     */
    Image[] lightImages;

    //////////////////////////////////////////
    // Random generator
    //////////////////////////////////////////
    Random random = new Random();

    //////////////////////////////////////////
    // Player / shot state
    //////////////////////////////////////////
    int action, shotStartX, shotStartY, shotEndX, shotEndY, shotPeakY;
    /**
     * action, declared with the shot fields above, drives both drawing methods: 0 idle, 2 and 8
     * walking up and down, 4 and 6 walking left and right, 12, 14 and 16 jump shots from the
     * middle, left and right thirds, 15 a dunk. Any value of 10 or more blocks walks, new shots
     * and zone updates. playerX is the player's horizontal centre and playerY the feet line:
     * upright frames hang their bottom-centre on it and the flipped copy hangs its top-centre from
     * it.
     */
    int playerX, playerY, animFrame, subState;
    /**
     * Walk-cycle counters: moveLeftStep and moveRightStep cycle 0 to 4 and moveUpStep 0 to 7. Each
     * is reset to 0 when its key is pressed, so every walk starts from its first frame.
     */
    int moveLeftStep, moveRightStep, moveUpStep;
    /**
     * meterOffset (4 to 23 when a shot starts) places the red mark inside the meter; shotArmOffset
     * is the slider position, 0 to 33 in steps of 3. dunkMode 1 enables dunks and moves the zone
     * to the middle third. shotResult 0 means the jump shot goes in, 1 that it does not.
     */
    int meterOffset, dunkMode, shotArmOffset, shotResult;
    /**
     * arcStep counts the flight 0 to 11; releaseStep counts the frames after it (1 to 8 for a
     * make, 1 to 10 otherwise); arcPhase is 0 during flight and 1 after it. areaIndex is 1 when
     * the player was inside the zone, and it is frozen while action is 10 or more.
     */
    int arcStep, releaseStep, arcPhase, areaIndex;
    /**
     * areaX and areaY are the zone's centre; areaDirection 0 to 7 picks one of eight headings in
     * drawArea, and areaDx and areaDy are its speed, 1 to 3 pixels per frame on each axis.
     */
    int areaX, areaY, areaDirection, areaDx, areaDy;
    /**
     * shotValue is 0, 2 or 3 points; madeInRow counts makes from inside the zone before dunk mode
     * starts; shotType 4 means the dunk approach walks right, 6 that it walks left; playerSet
     * prefixes the folders of the player images; subFrame counts the four paints each dunk pose is
     * held; dribbleCount slows the shot clock during a dunk.
     */
    int shotValue, madeInRow, shotType, playerSet, subFrame, dribbleCount;
    /**
     * Attempt and make counters for the statistics screen, split by 2 and 3 points; every dunk
     * adds to the 2-point pair. shotVariant 0 or 1 picks the dunk animation and its centre column,
     * 117 or 120.
     */
    int attempts2, made2, attempts3, made3, shotVariant;

    //////////////////////////////////////////
    // Animated background elements
    //////////////////////////////////////////
    int[] crowdX = {0, 0, 0};
    /**
     * crowdX, crowdY, crowdTimer and crowdState are index-aligned: slot i of each array describes
     * the same light, and the loop in paint walks all three slots every gameplay frame.
     */
    int[] crowdY = {0, 0, 0};
    int[] crowdTimer = {0, 0, 0};
    int[] crowdState = {0, 0, 0};
    /**
     * Raw hit-test result; areaIndex holds the same answer as 0 or 1 and is what scoring, drawing
     * and the dunk decision read.
     */
    boolean inArea;

    //////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////
    public GameCanvas(BasketBall game) {
        this.game = game;
        // The size is read once here, so the game's displayWidth and displayHeight must be set
        // before this canvas is built.
        this.screenWidth = game.displayWidth;
        this.screenHeight = game.displayHeight;
    }

    //////////////////////////////////////////
    // Image loading / release
    //////////////////////////////////////////
    public final void loadImages() {
        // Called from showNotify each time the canvas is shown. The menu's images are given up
        // first. On screen 0 the whole gameplay set is loaded; on screen 2 only screen is switched
        // to 200 so the next paint reloads the scorecard art; other screens load nothing here. It
        // ends unpaused in every case, which is how a game paused by pauseGame resumes.
        game.menu.freeImages();
        try {
            if (screen == 0) {
                backgroundImage = Image.createImage("/gbg.png");
                bgLayer1 = Image.createImage("/bg1.png");
                bgLayer2 = Image.createImage("/bg2.png");
                powerBarImage = Image.createImage("/power1.png");
                powerFillImage = Image.createImage("/power2.png");
                titleBgImage = Image.createImage("/tbg.png");
                basketDownImage = Image.createImage("/basketd.png");
                basketUpImage = Image.createImage("/basketu.png");
                scoreTextImage = Image.createImage("/txtscore.png");

                // These sizes decide how many frames each animation has; the loops below fill them
                // by index, and the drawing code reads them with fixed indices (dunkImages[13],
                // netImages[3] and so on), so a size change must agree with every draw call.
                areaBlueImages = new Image[4];
                areaRedImages = new Image[4];
                ballImages = new Image[2];
                netImages = new Image[4];
                starImages = new Image[4];
                standImages = new Image[4];
                shootUpImages = new Image[5];
                shootLowImages = new Image[5];
                dunkImages = new Image[14];
                moveLeftImages = new Image[5];
                moveUpImages = new Image[8];
                digitImages = new Image[11];
                quarterImages = new Image[4];
                lineImages = new Image[5];
                lightImages = new Image[2];

                // Banner files are numbered from 1 while the array starts at 0.
                for (int i = 0; i < lineImages.length; i++) {
                    lineImages[i] = Image.createImage("/l" + (i + 1) + ".png");
                }
                for (int i = 0; i < lightImages.length; i++) {
                    lightImages[i] = Image.createImage("/light" + i + ".png");
                }
                for (int i = 0; i < digitImages.length; i++) {
                    // File names are the bare index, so digitImages[3] comes from /3.png and index
                    // 10 from /10.png.
                    digitImages[i] = Image.createImage("/" + i + ".png");
                }
                for (int i = 0; i < quarterImages.length; i++) {
                    quarterImages[i] = Image.createImage("/qtr" + i + ".png");
                }
                for (int i = 0; i < areaBlueImages.length; i++) {
                    areaBlueImages[i] = Image.createImage("/areab" + i + ".png");
                    areaRedImages[i] = Image.createImage("/arear" + i + ".png");
                }
                for (int i = 0; i < ballImages.length; i++) {
                    ballImages[i] = Image.createImage("/ball" + i + ".png");
                }
                for (int i = 0; i < netImages.length; i++) {
                    netImages[i] = Image.createImage("/net" + i + ".png");
                    starImages[i] = Image.createImage("/star" + i + ".png");
                }
                for (int i = 0; i < standImages.length; i++) {
                    // Player frames come from folders prefixed by playerSet; for example playerSet
                    // 1 reads /1stand/0.png. playerSet must hold the wanted value before this
                    // runs, because the frames are only read again by the reload steps.
                    standImages[i] = Image.createImage("/" + this.playerSet + "stand/" + i + ".png");
                }
                for (int i = 0; i < shootUpImages.length; i++) {
                    shootUpImages[i] = Image.createImage("/" + this.playerSet + "shoot/u" + i + ".png");
                    shootLowImages[i] = Image.createImage("/" + this.playerSet + "shoot/l" + i + ".png");
                }
                for (int i = 0; i < dunkImages.length; i++) {
                    dunkImages[i] = Image.createImage("/" + this.playerSet + "dunk/" + i + ".png");
                }
                for (int i = 0; i < moveLeftImages.length; i++) {
                    moveLeftImages[i] = Image.createImage("/" + this.playerSet + "move/ml" + i + ".png");
                }
                for (int i = 0; i < moveUpImages.length; i++) {
                    moveUpImages[i] = Image.createImage("/" + this.playerSet + "move/mu" + i + ".png");
                }
            } else if (screen == 2) {
                screen = 200; // the statistics screen loads its own images again
            }
        } catch (Exception e) {
            System.out.println("Error in image loading" + e);
        }
        // Cleared even when loading failed part way.
        this.paused = false;
    }

    /**
     * Drops the references to the gameplay images, hints a collection and sets paused, so paint
     * only draws the PAUSED bar until showNotify calls loadImages, which restores both the images
     * and the unpaused state.
     */
    public final void pauseGame() {
        try {
            lightImages = null;
            backgroundImage = null;
            powerBarImage = null;
            powerFillImage = null;
            titleBgImage = null;
            basketDownImage = null;
            basketUpImage = null;
            scoreTextImage = null;
            areaBlueImages = null;
            areaRedImages = null;
            ballImages = null;
            netImages = null;
            starImages = null;
            standImages = null;
            shootUpImages = null;
            shootLowImages = null;
            dunkImages = null;
            moveLeftImages = null;
            moveUpImages = null;
            digitImages = null;
            quarterImages = null;
            lineImages = null;
            // System.gc is only a request; memory is reclaimed once nothing else holds the images.
            System.gc();
        } catch (Exception e) {
            System.out.println("Error in image loading" + e);
        }
        this.paused = true;
    }

    /**
     * The same release as pauseGame but paused is left as it is; the loading steps in paint call
     * it right before creating a new image set.
     */
    private void releaseImages() {
        try {
            lightImages = null;
            backgroundImage = null;
            powerBarImage = null;
            powerFillImage = null;
            titleBgImage = null;
            basketDownImage = null;
            basketUpImage = null;
            scoreTextImage = null;
            areaBlueImages = null;
            areaRedImages = null;
            ballImages = null;
            netImages = null;
            starImages = null;
            standImages = null;
            shootUpImages = null;
            shootLowImages = null;
            dunkImages = null;
            moveLeftImages = null;
            moveUpImages = null;
            digitImages = null;
            quarterImages = null;
            lineImages = null;
            System.gc();
        } catch (Exception e) {
            System.out.println("Error in image loading" + e);
        }
    }

    /**
     * MIDP calls this just before the canvas becomes visible, so returning from the menu or any
     * other displayable reloads the images for the current screen and resumes play.
     */
    public final void showNotify() {
        this.loadImages();
    }

    //////////////////////////////////////////
    // Collision helper
    //////////////////////////////////////////
    private static boolean hitTest(Image img, int x, int y, int px, int py) {
        int w = img.getWidth();
        int h = img.getHeight();
        // Treats (x, y) as the centre of img and tests its box against the point widened by one
        // pixel. Example: a 40 by 20 image at (100, 200) spans x 80 to 120 and y 190 to 210; a
        // player at (79, 195) still hits because left <= px + 1, while (121, 195) does not because
        // left + w is only 120.
        int left = x - w / 2;
        int top = y - h / 2;
        return left + w >= px && left <= px + 1 && top + h >= py && top <= py + 1;
    }

    //////////////////////////////////////////
    // Paint entry point (per screen routing)
    //////////////////////////////////////////
    public final void paint(Graphics gr) {
        if (this.paused) {
            gr.setColor(0, 0, 0);
            // A 30-pixel black bar centred vertically; anchor 17 (TOP | HCENTER) centres the text
            // horizontally 8 pixels below the bar's top. No counter moves while paused.
            gr.fillRect(0, this.screenHeight / 2 - 15, this.screenWidth, 30);
            gr.setColor(255, 255, 255);
            gr.drawString("PAUSED", this.screenWidth / 2, this.screenHeight / 2 - 15 + 8, 17);
        } else {
            // Screen 10 skips this clear and no case below handles it, so on that screen only the
            // bottom strip is painted.
            if (this.screen != 10) {
                gr.setColor(0, 0, 0);
                // A fixed 240 by 320 clear, independent of screenWidth and screenHeight.
                gr.fillRect(0, 0, 240, 320);
            }

            switch (this.screen) {

                // Live-play frame. The order matters: the flipped player is drawn first so the
                // floor layers cover it, then crowd lights, baskets, zone and HUD, and drawShot
                // last because it both draws the upright player and changes the state that
                // drawPlayer and drawArea have already read in this frame.
                case 0: {
                    // Advance tick counter for periodic events
                    this.tickCount = (this.tickCount < 1000) ? this.tickCount + 1 : 0;
                    // Checked on the new value, so the timer is bumped at 10, 20 and so on up to
                    // 1000, and again at the 0 that follows 1000.
                    if (this.tickCount % 10 == 0) {
                        this.game.timer.ticks++;
                    }
                    // Restarts at 1 rather than 0; the clock, zone re-roll and crowd lights key
                    // off its remainders by 10 and 35.
                    this.frameCount = (this.frameCount < 10000) ? this.frameCount + 1 : 1;

                    gr.drawImage(this.backgroundImage, 0, 0, 20);

                    // The clock moves only in live play and only on every tenth frame. Example:
                    // from 60 it takes 600 gameplay frames of ordinary play to reach 0.
                    if (this.phase == 1 && this.frameCount % 10 == 0) {
                        // When time runs out a jump shot in progress (action 12, 14 or 16) keeps
                        // animating and can still score; only a walk is cancelled. A running dunk
                        // (action 15) holds the quarter change, and since this branch is checked
                        // again every 10 frames while the clock stays at 0 or below, the change
                        // happens once the dunk returns the player to idle.
                        if (this.shotClock <= 0) {
                            if (this.action != 15) {
                                if (this.action > 0 && this.action < 10) {
                                    this.animFrame = 0;
                                    this.action = 0;
                                }
                                // Quarters 1 to 3 move on to the next quarter with 60 on the clock
                                // and go back to phase 0, which shows that quarter's banner and
                                // waits for fire; after quarter 4 phase 4 ends the game.
                                if (this.quarter < 4) {
                                    this.quarter++;
                                    this.shotClock = 60;
                                    this.phase = 0;
                                } else {
                                    this.phase = 4;
                                }
                            }
                        } else if (this.action == 15 && this.subState >= 2) {
                            if (this.dribbleCount < 3) {
                                this.dribbleCount++;
                            } else {
                                this.shotClock--;
                                this.dribbleCount = 0;
                            }
                        } else {
                            this.shotClock--;
                        }
                    }

                    // Draw the player
                    drawPlayer(gr);

                    // Background layers and crowd
                    gr.drawImage(this.bgLayer2, 0, 98, 20);
                    gr.drawImage(this.bgLayer1, 0, 116, 20);

                    // Each light slot loops through four states: state 0 waits out crowdTimer,
                    // states 1 and 2 draw the two light frames for one paint each, and state 3
                    // moves the slot to a new random spot with a new wait. States 0 and 3 draw
                    // nothing, so each light shows for exactly two paints per cycle.
                    for (int i = 0; i < this.crowdX.length; i++) {
                        switch (this.crowdState[i]) {
                            case 0:
                                if (this.crowdTimer[i] > 0) {
                                    this.crowdTimer[i]--;
                                } else {
                                    this.crowdState[i] = 1;
                                }
                                break;
                            case 1:
                                // Anchor 3 (HCENTER | VCENTER) centres the light on the slot's
                                // spot.
                                gr.drawImage(this.lightImages[0], this.crowdX[i], this.crowdY[i], 3);
                                this.crowdState[i] = 2;
                                break;
                            case 2:
                                gr.drawImage(this.lightImages[1], this.crowdX[i], this.crowdY[i], 3);
                                this.crowdState[i] = 3;
                                break;
                            case 3:
                                // Math.abs of nextInt() % n gives 0 to n - 1, because % keeps the
                                // sign of the random value; every random range in this class uses
                                // this idiom. Here x is 0 to screenWidth - 1 and y is 55 to 65.
                                this.crowdX[i] = Math.abs(this.random.nextInt() % this.screenWidth);
                                this.crowdY[i] = 55 + Math.abs(this.random.nextInt() % 11);
                                // Waits of 0 to 19 frames from here on; resetGame seeds the first
                                // wait from 0 to 29.
                                this.crowdTimer[i] = Math.abs(this.random.nextInt() % 20);
                                this.crowdState[i] = 0;
                                break;
                        }
                    }

                    // Basket images
                    gr.drawImage(this.basketDownImage, 107, 45, 20);
                    gr.drawImage(this.basketUpImage, 95, 2, 20);

                    // Draw and move the target area
                    drawArea(gr);

                    // Score and shot clock HUD
                    if (this.action != 15 || this.subState < 7 || this.subState > 13) {
                        drawShotClock(gr, 15, 21, 11);
                        gr.drawImage(this.scoreTextImage, 185, 8, 20);
                        // The score as three zero-padded digits, 11 pixels apart from x 186.
                        drawNumber(gr, 186, 21, 11, this.displayScore);
                    }

                    // Draw shot animation
                    drawShot(gr);

                    // Quarter/period line sprite
                    switch (this.phase) {
                        case 0:
                            gr.drawImage(this.lineImages[this.quarter - 1], this.screenWidth / 2, this.screenHeight / 2, 3);
                            break;
                        case 4:
                            gr.drawImage(this.lineImages[4], this.screenWidth / 2, this.screenHeight / 2, 3);
                            break;
                    }
                    break;
                }

                // Statistics screen. It relies on the screen 200 step having replaced
                // backgroundImage with the menu background and digitImages with the scorecard
                // digits; the other gameplay images have been released by then.
                case 2: {
                    // Game-over statistics screen
                    gr.drawImage(this.backgroundImage, 0, 0, 20);
                    gr.setColor(0, 0, 0);
                    gr.fillRect(20, 60, this.screenWidth - 40, 230);
                    gr.drawImage(this.digitImages[10], this.screenWidth / 2, 70, 17);
                    // Score digits 35 pixels apart, starting at x 69.
                    drawNumber(gr, 69, 106, 35, this.displayScore);

                    // A four-row table: the header row, then rows for 2-point, 3-point and all
                    // shots, with columns for the label, made/attempts and percentage.
                    gr.setColor(77, 148, 254);
                    gr.drawRect(30, 155, this.screenWidth - 60, 120);
                    gr.drawLine(30, 185, this.screenWidth - 30, 185);
                    gr.drawLine(30, 215, this.screenWidth - 30, 215);
                    gr.drawLine(30, 245, this.screenWidth - 30, 245);
                    gr.drawLine(120, 185, 120, 275);
                    gr.drawLine(165, 185, 165, 275);

                    this.game.font.setStyle(2);
                    this.game.font.drawString(gr, "STATISTICS", 35, 166, 20);
                    this.game.font.drawString(gr, "2 POINT SHOT", 40, 196, 20);
                    this.game.font.drawString(gr, "3 POINT SHOT", 40, 226, 20);
                    this.game.font.drawString(gr, "ALL SHOTS", 40, 256, 20);
                    this.game.font.drawString(gr, this.made2 + "/" + this.attempts2, 125, 196, 20);
                    this.game.font.drawString(gr, this.made3 + "/" + this.attempts3, 125, 226, 20);
                    // The totals include dunks, since each dunk adds to both made2 and attempts2.
                    this.game.font.drawString(gr, (this.made2 + this.made3) + "/" + (this.attempts2 + this.attempts3), 125, 256, 20);

                    // Integer percentages, truncated and guarded against zero attempts. Example: 2
                    // made of 3 gives 200 / 3 = 66%.
                    if (this.attempts2 > 0) {
                        this.game.font.drawString(gr, (this.made2 * 100 / this.attempts2) + "%", 170, 196, 20);
                    } else {
                        this.game.font.drawString(gr, "0%", 170, 196, 20);
                    }
                    if (this.attempts3 > 0) {
                        this.game.font.drawString(gr, (this.made3 * 100 / this.attempts3) + "%", 170, 226, 20);
                    } else {
                        this.game.font.drawString(gr, "0%", 170, 226, 20);
                    }
                    if (this.attempts2 + this.attempts3 > 0) {
                        this.game.font.drawString(gr, ((this.made2 + this.made3) * 100 / (this.attempts2 + this.attempts3)) + "%", 170, 256, 20);
                    } else {
                        this.game.font.drawString(gr, "0%", 170, 256, 20);
                    }
                    break;
                }

                // One-paint step back to the menu: it draws the loading text, sets the menu's
                // state to 16 and makes the menu the current displayable. Fire on the statistics
                // screen leads here.
                case 4: {
                    // Show loading screen
                    gr.setColor(255, 255, 255);
                    gr.drawString("LOADING...", this.game.displayWidth / 2, this.screenHeight / 2 - 15, 17);
                    BasketBall.menuState = 16;
                    this.game.display.setCurrent(this.game.menu);
                    break;
                }

                // New-game step: all counters are reset, then the reload of case 15 runs in this
                // same paint.
                case 20: {
                    // Reset and start gameplay
                    gr.setColor(255, 255, 255);
                    gr.drawString("LOADING...", this.game.displayWidth / 2, this.screenHeight / 2 - 15, 17);
                    this.resetGame();
                    // continues with reloading the game images
                }

                // Reload step: it frees whatever set is held (for instance the scorecard digits
                // and menu background left by the statistics screen), loads the full gameplay set
                // just as loadImages does, and returns to screen 0. The LOADING text is part of
                // this paint's output; the next paint draws the court.
                case 15: {
                    // Reload the game images and return to gameplay
                    gr.setColor(255, 255, 255);
                    gr.drawString("LOADING...", this.game.displayWidth / 2, this.screenHeight / 2 - 15, 17);
                    // Releasing first means the old set is not still referenced while the new one
                    // is created.
                    this.releaseImages();
                    try {
                        this.backgroundImage = Image.createImage("/gbg.png");
                        this.bgLayer1 = Image.createImage("/bg1.png");
                        this.bgLayer2 = Image.createImage("/bg2.png");
                        this.powerBarImage = Image.createImage("/power1.png");
                        this.powerFillImage = Image.createImage("/power2.png");
                        this.titleBgImage = Image.createImage("/tbg.png");
                        this.basketDownImage = Image.createImage("/basketd.png");
                        this.basketUpImage = Image.createImage("/basketu.png");
                        this.scoreTextImage = Image.createImage("/txtscore.png");

                        this.areaBlueImages = new Image[4];
                        this.areaRedImages = new Image[4];
                        this.ballImages = new Image[2];
                        this.netImages = new Image[4];
                        this.starImages = new Image[4];
                        this.standImages = new Image[4];
                        this.shootUpImages = new Image[5];
                        this.shootLowImages = new Image[5];
                        this.dunkImages = new Image[14];
                        this.moveLeftImages = new Image[5];
                        this.moveUpImages = new Image[8];
                        this.digitImages = new Image[11];
                        this.quarterImages = new Image[4];
                        this.lineImages = new Image[5];
                        this.lightImages = new Image[2];

                        for (int i = 0; i < this.lineImages.length; i++) {
                            this.lineImages[i] = Image.createImage("/l" + (i + 1) + ".png");
                        }
                        for (int i = 0; i < this.lightImages.length; i++) {
                            this.lightImages[i] = Image.createImage("/light" + i + ".png");
                        }
                        for (int i = 0; i < this.digitImages.length; i++) {
                            this.digitImages[i] = Image.createImage("/" + i + ".png");
                        }
                        for (int i = 0; i < this.quarterImages.length; i++) {
                            this.quarterImages[i] = Image.createImage("/qtr" + i + ".png");
                        }
                        for (int i = 0; i < this.areaBlueImages.length; i++) {
                            this.areaBlueImages[i] = Image.createImage("/areab" + i + ".png");
                            this.areaRedImages[i] = Image.createImage("/arear" + i + ".png");
                        }
                        for (int i = 0; i < this.ballImages.length; i++) {
                            this.ballImages[i] = Image.createImage("/ball" + i + ".png");
                        }
                        for (int i = 0; i < this.netImages.length; i++) {
                            this.netImages[i] = Image.createImage("/net" + i + ".png");
                            this.starImages[i] = Image.createImage("/star" + i + ".png");
                        }
                        for (int i = 0; i < this.standImages.length; i++) {
                            this.standImages[i] = Image.createImage("/" + this.playerSet + "stand/" + i + ".png");
                        }
                        for (int i = 0; i < this.shootUpImages.length; i++) {
                            this.shootUpImages[i] = Image.createImage("/" + this.playerSet + "shoot/u" + i + ".png");
                            this.shootLowImages[i] = Image.createImage("/" + this.playerSet + "shoot/l" + i + ".png");
                        }
                        for (int i = 0; i < this.dunkImages.length; i++) {
                            this.dunkImages[i] = Image.createImage("/" + this.playerSet + "dunk/" + i + ".png");
                        }
                        for (int i = 0; i < this.moveLeftImages.length; i++) {
                            this.moveLeftImages[i] = Image.createImage("/" + this.playerSet + "move/ml" + i + ".png");
                        }
                        for (int i = 0; i < this.moveUpImages.length; i++) {
                            this.moveUpImages[i] = Image.createImage("/" + this.playerSet + "move/mu" + i + ".png");
                        }
                    } catch (Exception e) {
                        System.out.println("Error in image loading" + e);
                    }
                    this.screen = 0;
                    break;
                }

                // Statistics load step: only the scorecard digits and the menu background are
                // kept, and screen 2 draws them from the next paint on. It is reached by fire in
                // phase 4 and by loadImages when the canvas is shown again on screen 2.
                case 200: {
                    // Load the statistics screen
                    gr.setColor(255, 255, 255);
                    gr.drawString("LOADING...", this.game.displayWidth / 2, this.screenHeight / 2 - 15, 17);
                    this.releaseImages();
                    try {
                        this.digitImages = new Image[11];
                        for (int i = 0; i < this.digitImages.length; i++) {
                            // Same 0 to 10 indexing as the gameplay digits, read from the
                            // /scorecard/ folder.
                            this.digitImages[i] = Image.createImage("/scorecard/" + i + ".png");
                        }
                        this.backgroundImage = Image.createImage("/menubg.png");
                    } catch (Exception e) {
                        System.out.println("Error in image loading" + e);
                    }
                    this.screen = 2;
                    break;
                }
            }
        }

        // Clear the strip below the play area
        gr.setColor(0, 0, 0);
        // Runs on every paint, paused or not.
        gr.fillRect(0, 320, 240, 50);
    }

    //////////////////////////////////////////
    // Key handling
    //////////////////////////////////////////
    public final void keyPressed(int keyCode) {
        // Key codes come in pairs: a negative device code for the direction pad or soft keys, and
        // the matching keypad constant. Presses only change fields; paint does the work on its
        // next call. Walks start only from idle (action 0) in live play on screen 0; fire is also
        // accepted while walking, and nothing else starts while a shot or dunk runs.
        switch (keyCode) {
            case -1:
            case KEY_NUM2:
                // Up / number 2
                if (this.paused) {
                    break;
                }
                switch (this.screen) {
                    case 0:
                        switch (this.phase) {
                            case 1:
                                if (this.action != 0) {
                                    break;
                                }
                                // Resetting the step starts the walk on its first frame; drawShot
                                // then moves the player up 6 pixels per paint for as long as
                                // action stays 2.
                                this.moveUpStep = 0;
                                this.action = 2;
                                return;
                        }
                    // Reached by fall-through when phase is not 1 or the player is not idle;
                    // nothing changes.
                    default:
                        break;
                }
                return;

            case -2:
            case KEY_NUM8:
                // Down / number 8
                if (this.paused) {
                    break;
                }
                switch (this.screen) {
                    case 0:
                        switch (this.phase) {
                            case 1:
                                if (this.action != 0) {
                                    break;
                                }
                                // Down uses action 8, which shares the up animation but moves the
                                // player down 6 pixels per paint.
                                this.moveUpStep = 0;
                                this.action = 8;
                                return;
                        }
                    default:
                        break;
                }
                return;

            case -3:
            case KEY_NUM4:
                // Left / number 4
                if (this.paused) {
                    break;
                }
                switch (this.screen) {
                    case 0:
                        switch (this.phase) {
                            case 1:
                                if (this.action != 0) {
                                    break;
                                }
                                // Left starts action 4, and releasing the same key returns to
                                // idle, so holding the key is what keeps the player moving 8
                                // pixels per paint.
                                this.moveLeftStep = 0;
                                this.action = 4;
                                return;
                        }
                        return;
                    case 1:
                        // Left from 0 wraps to 2.
                        this.menuIndex = (this.menuIndex > 0) ? this.menuIndex - 1 : 2;
                        return;
                    default:
                        return;
                }

            case -4:
            case KEY_NUM6:
                // Right / number 6
                if (this.paused) {
                    break;
                }
                switch (this.screen) {
                    case 0:
                        switch (this.phase) {
                            case 1:
                                if (this.action != 0) {
                                    break;
                                }
                                // Right starts action 6, which draws the left-walk frames mirrored
                                // and moves 8 pixels per paint.
                                this.moveRightStep = 0;
                                this.action = 6;
                                return;
                        }
                        return;
                    case 1:
                        // Right from 2 wraps to 0.
                        this.menuIndex = (this.menuIndex < 2) ? this.menuIndex + 1 : 0;
                        return;
                    default:
                        return;
                }

            case -6:
            case KEY_STAR:
                // Soft key / * key
                if (this.paused) {
                    break;
                }
                switch (this.screen) {
                    case 0:
                        // Opens the in-game menu by setting the menu's state to 15 and making it
                        // current; the game's fields stay as they are, and showNotify reloads
                        // images and unpauses when the canvas returns.
                        BasketBall.menuState = 15;
                        this.game.display.setCurrent(this.game.menu);
                        break;
                }
                return;

            case -7:
            case KEY_POUND:
                // Soft key / # key — toggle pause
                switch (this.screen) {
                    case 0:
                        this.paused = !this.paused;
                        this.repaint();
                        return;
                }
                return;

            case -5:
            case KEY_NUM5:
                // Fire / number 5 — shoot or advance screen
                if (this.paused) {
                    break;
                }
                // Fire does three jobs on screen 0 depending on phase: start the quarter (0 to 1),
                // start a shot or dunk in live play (1), or leave the finished game for the
                // statistics load step (4). On screen 2 it leaves for the menu through screen 4.
                switch (this.screen) {
                    case 0:
                        switch (this.phase) {
                            case 0:
                                this.phase = 1;
                                return;
                            case 1:
                                // Ignored while any shot or dunk runs; a walk in progress (action
                                // 2 to 8) is replaced by the shot.
                                if (this.action >= 10) {
                                    return;
                                }
                                // subState 0 is the aiming stage of a jump shot and the approach
                                // stage of a dunk.
                                this.subState = 0;
                                switch (this.dunkMode) {
                                    case 0:
                                        // The red mark lands 4 to 23 pixels into the meter, and
                                        // the slider restarts at 0.
                                        this.meterOffset = 4 + Math.abs(this.random.nextInt() % 20);
                                        this.shotArmOffset = 0;
                                        // The shot style follows the player's third of the court.
                                        // With a 240-wide screen, x up to 80 gives the left-side
                                        // shot 14, 81 to 159 the straight shot 12, and 161 or more
                                        // the right-side shot 16.
                                        if (this.playerX <= this.screenWidth / 3) {
                                            this.action = 14;
                                        } else if (this.playerX > this.screenWidth / 3 && this.playerX < this.screenWidth * 2 / 3) {
                                            this.action = 12;
                                        } else if (this.playerX > this.screenWidth * 2 / 3) {
                                            this.action = 16;
                                        }
                                        return;
                                    case 1:
                                        // In dunk mode, standing inside the zone starts a dunk;
                                        // outside it the same jump-shot setup as dunkMode 0 runs.
                                        if (this.areaIndex == 1) {
                                            // Two dunk animations, picked at random, each with its
                                            // own centre column: 117 for variant 0 and 120 for
                                            // variant 1. shotType records which way the approach
                                            // walks (4 from the left, walking right; 6 from the
                                            // right, walking left). A player already on the column
                                            // skips the walk by starting at subState 1.
                                            this.shotVariant = Math.abs(this.random.nextInt() % 2);
                                            switch (this.shotVariant) {
                                                case 0:
                                                    if (this.playerX < 117) {
                                                        this.shotType = 4;
                                                    } else if (this.playerX > 117) {
                                                        this.shotType = 6;
                                                    } else {
                                                        this.subState = 1;
                                                    }
                                                    break;
                                                case 1:
                                                    if (this.playerX < 120) {
                                                        this.shotType = 4;
                                                    } else if (this.playerX > 120) {
                                                        this.shotType = 6;
                                                    } else {
                                                        this.subState = 1;
                                                    }
                                                    break;
                                            }
                                            this.action = 15;
                                        } else {
                                            this.meterOffset = 4 + Math.abs(this.random.nextInt() % 20);
                                            this.shotArmOffset = 0;
                                            this.subState = 0;
                                            if (this.playerX <= this.screenWidth / 3) {
                                                this.action = 14;
                                            } else if (this.playerX > this.screenWidth / 3 && this.playerX < this.screenWidth * 2 / 3) {
                                                this.action = 12;
                                            } else if (this.playerX > this.screenWidth * 2 / 3) {
                                                this.action = 16;
                                            }
                                        }
                                        return;
                                }
                                return;
                            // Phase 4 follows the end of the fourth quarter.
                            case 4:
                                this.screen = 200;
                                return;
                        }
                    // Screen 0 with any other phase falls through to here and does nothing.
                    case 1:
                    default:
                        return;
                    // Statistics screen: fire leaves it through the screen 4 step.
                    case 2:
                        this.screen = 4;
                        return;
                }
        }
    }

    //////////////////////////////////////////
    // Key release
    //////////////////////////////////////////
    public final void keyReleased(int keyCode) {
        // Releasing a direction key returns to idle only when that key's own walk is active, so
        // releasing another key does nothing. Releasing fire while the meter runs decides the
        // shot's value and whether it goes in; drawShot also calls this with -5 when the slider
        // reaches its end, so a shot is decided even if fire is held.
        switch (keyCode) {
            case -2:
            case KEY_NUM8:
                // Down / number 8
                if (!this.paused) {
                    switch (this.screen) {
                        case 0:
                            if (this.phase == 1 && this.action == 8) {
                                // animFrame restarts so the idle dribble begins on its first
                                // frame.
                                this.animFrame = 0;
                                this.action = 0;
                                return;
                            }
                            break;
                    }
                }
                break;

            case -1:
            case KEY_NUM2:
                // Up / number 2
                if (!this.paused) {
                    switch (this.screen) {
                        case 0:
                            if (this.phase == 1 && this.action == 2) {
                                this.animFrame = 0;
                                this.action = 0;
                                return;
                            }
                            break;
                    }
                }
                break;

            case -3:
            case KEY_NUM4:
                // Left / number 4
                if (!this.paused) {
                    switch (this.screen) {
                        case 0:
                            if (this.phase == 1 && this.action == 4) {
                                this.animFrame = 0;
                                this.action = 0;
                                return;
                            }
                            break;
                    }
                }
                break;

            case -4:
            case KEY_NUM6:
                // Right / number 6
                if (!this.paused) {
                    switch (this.screen) {
                        case 0:
                            if (this.phase == 1 && this.action == 6) {
                                this.animFrame = 0;
                                this.action = 0;
                                return;
                            }
                            break;
                    }
                }
                break;

            case -5:
            case KEY_NUM5:
                // Fire / number 5 — commit shot result
                if (!this.paused) {
                    switch (this.screen) {
                        case 0:
                            if (this.phase != 1 && this.action < 10) { // a shot held through the buzzer is still released
                                break;
                            }
                            // In dunkMode 0 only one of the three jump-shot actions still at
                            // subState 0 is decided; a later release, or one with no shot running,
                            // changes nothing. In dunkMode 1 a dunk is never decided here; only a
                            // player outside the zone at subState 0 reaches the second branch.
                            switch (this.dunkMode) {
                                case 0:
                                    if ((this.action != 12 && this.action != 14 && this.action != 16) || this.subState != 0) {
                                        break;
                                    }
                                    // shotValue depends on where the player stands but only counts
                                    // inside the zone; outside it the shot is worth 0 and no
                                    // attempt is recorded. By playerY: below 110 is 2 points; 110
                                    // to 120 is 3 within 10 pixels of either side; 121 to 132 is 3
                                    // within 30 pixels of either side; above 132 is 3. Example on
                                    // a 240-wide screen at y 125: x 25 scores 3, x 100 scores 2.
                                    if (this.areaIndex == 1) {
                                        if (this.playerY < 110) {
                                            this.attempts2++;
                                            this.shotValue = 2;
                                        } else if (this.playerY >= 110 && this.playerY < 121) {
                                            if (this.playerX < 10 || this.playerX > this.screenWidth - 10) {
                                                this.attempts3++;
                                                this.shotValue = 3;
                                            } else {
                                                this.attempts2++;
                                                this.shotValue = 2;
                                            }
                                        } else if (this.playerY >= 121 && this.playerY <= 132) {
                                            if (this.playerX < 30 || this.playerX > this.screenWidth - 30) {
                                                this.attempts3++;
                                                this.shotValue = 3;
                                            } else {
                                                this.attempts2++;
                                                this.shotValue = 2;
                                            }
                                        } else if (this.playerY > 132) {
                                            this.attempts3++;
                                            this.shotValue = 3;
                                        }
                                    } else {
                                        this.shotValue = 0;
                                    }
                                    // The shot goes in when the red mark and the slider line up
                                    // within 2 pixels. The playerX and half-width terms cancel,
                                    // leaving |meterOffset - shotArmOffset + 6| <= 2, so the
                                    // slider must be at meterOffset + 4 to meterOffset + 8.
                                    // Example: meterOffset 10 accepts the slider at 15 or 18,
                                    // since it moves in steps of 3 from 0.
                                    this.shotResult = (Math.abs(this.playerX - this.powerBarImage.getWidth() / 2 + 3 + this.meterOffset + 2
                                            - (this.playerX - this.powerBarImage.getWidth() / 2 - 4 + this.shotArmOffset + 3)) <= 2)
                                            ? 0 : 1;
                                    // subState 1 marks the shot as decided, so a later release
                                    // changes nothing, and lets drawShot begin the throw.
                                    this.subState = 1;
                                    break;

                                case 1:
                                    // A jump shot taken outside the zone in dunk mode is worth 0
                                    // and aligns one step differently: |meterOffset -
                                    // shotArmOffset + 4| <= 2, so the slider must be at
                                    // meterOffset + 2 to meterOffset + 6.
                                    if (this.areaIndex == 0 && this.subState == 0) {
                                        this.shotValue = 0;
                                        this.shotResult = (Math.abs(this.playerX - this.powerBarImage.getWidth() / 2 + 3 + this.meterOffset + 2
                                                - (this.playerX - this.powerBarImage.getWidth() / 2 - 4 + this.shotArmOffset + 5)) <= 2)
                                                ? 0 : 1;
                                        this.subState = 1;
                                        break;
                                    }
                                    break;
                            }
                            break;
                    }
                }
                break;
        }
    }

    //////////////////////////////////////////
    // Private helper drawers
    //////////////////////////////////////////

    private void drawPlayer(Graphics g) {
        // Draws an upside-down copy of the player and ball hanging from the feet line. Each frame
        // mirrors the matching upright frame in drawShot about y = playerY: a top-left offset of
        // -h + k there becomes a bottom-left offset of +h - k here, with transform 1
        // (Sprite.TRANS_MIRROR_ROT180) flipping vertically, or 3 (TRANS_ROT180) where the upright
        // frame is mirrored. It only reads state, and paint calls it before drawShot advances the
        // counters, so both show the same frame.
        switch (this.action) {
            case 0:
                // Standing idle animation
                switch (this.animFrame) {
                    // Frames 0 and 6 share a pose, so the seven-frame dribble begins and ends
                    // alike.
                    case 0:
                    case 6:
                        drawSprite(g, this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY + this.standImages[0].getHeight() - 30, 36, 1);
                        drawSprite(g, this.standImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 32,
                                this.playerY + this.standImages[0].getHeight() - 28, 36, 1);
                        drawSprite(g, this.standImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 1:
                        drawSprite(g, this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY + this.standImages[0].getHeight() - 45, 36, 1);
                        drawSprite(g, this.standImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 30,
                                this.playerY + this.standImages[0].getHeight() - 28, 36, 1);
                        drawSprite(g, this.standImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 2:
                        drawSprite(g, this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44, this.playerY, 20, 1);
                        drawSprite(g, this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY + this.standImages[0].getHeight() - 29, 36, 1);
                        drawSprite(g, this.standImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 3:
                        drawSprite(g, this.ballImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 44, this.playerY, 20, 1);
                        drawSprite(g, this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY + this.standImages[0].getHeight() - 29, 36, 1);
                        drawSprite(g, this.standImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 4:
                        drawSprite(g, this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY + this.standImages[0].getHeight() - 40, 36, 1);
                        drawSprite(g, this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY + this.standImages[0].getHeight() - 29, 36, 1);
                        drawSprite(g, this.standImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 5:
                        drawSprite(g, this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY + this.standImages[0].getHeight() - 38, 36, 1);
                        drawSprite(g, this.standImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 30,
                                this.playerY + this.standImages[0].getHeight() - 28, 36, 1);
                        drawSprite(g, this.standImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                }
                break;

            // Up and down share one set of frames; only the direction of travel in drawShot
            // differs.
            case 2:
                drawMoveUpLow(g);
                break;
            case 4:
                drawMoveLeftLow(g);
                break;
            case 6:
                drawMoveRightLow(g);
                break;
            case 8:
                drawMoveUpLow(g);
                break;

            case 12:
                // Straight-on shoot animation
                switch (this.subState) {
                    case 0:
                        drawSprite(g, this.shootUpImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 1:
                        drawSprite(g, this.shootUpImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 2:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootUpImages[1].getWidth() / 2 + 11,
                                this.playerY + 2 + this.shootUpImages[1].getHeight() + 5, 36, 1);
                        drawSprite(g, this.shootUpImages[1], this.playerX, this.playerY + 2, 17, 1);
                        break;
                    case 3:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootUpImages[2].getWidth() / 2 + 10,
                                this.playerY + 5 + this.shootUpImages[2].getHeight() + 5, 36, 1);
                        drawSprite(g, this.shootUpImages[2], this.playerX, this.playerY + 5, 17, 1);
                        break;
                    case 4:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootUpImages[2].getWidth() / 2 + 10,
                                this.playerY + 7 + this.shootUpImages[2].getHeight() + 5, 36, 1);
                        drawSprite(g, this.shootUpImages[2], this.playerX, this.playerY + 7, 17, 1);
                        break;
                    case 5:
                        drawSprite(g, this.shootUpImages[3], this.playerX, this.playerY + 9, 17, 1);
                        break;
                    case 6:
                        drawSprite(g, this.shootUpImages[3], this.playerX, this.playerY + 7, 17, 1);
                        break;
                    case 7:
                        drawSprite(g, this.shootUpImages[3], this.playerX, this.playerY + 5, 17, 1);
                        break;
                    case 8:
                        drawSprite(g, this.shootUpImages[4], this.playerX, this.playerY + 3, 17, 1);
                        break;
                    case 9:
                        drawSprite(g, this.shootUpImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 10:
                        drawSprite(g, this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY + this.standImages[0].getHeight() - 29, 36, 1);
                        drawSprite(g, this.standImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                }
                break;

            case 14:
                // Low-left shoot animation
                switch (this.subState) {
                    case 0:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 + 26,
                                this.playerY + this.shootLowImages[0].getHeight() - 24, 36, 1);
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 1:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 + 26,
                                this.playerY + this.shootLowImages[0].getHeight() - 24, 36, 1);
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                    case 2:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[1].getWidth() / 2 + 17,
                                this.playerY + this.shootLowImages[1].getHeight() - 9, 36, 1);
                        drawSprite(g, this.shootLowImages[1], this.playerX, this.playerY, 17, 1);
                        break;
                    case 3:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[2].getWidth() / 2 + 17,
                                this.playerY + this.shootLowImages[2].getHeight() + 7, 36, 1);
                        drawSprite(g, this.shootLowImages[2], this.playerX, this.playerY, 17, 1);
                        break;
                    case 4:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 + 22,
                                this.playerY + this.shootLowImages[3].getHeight() + 5 + 5, 36, 1);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY + 5, 17, 1);
                        break;
                    case 5:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 + 22,
                                this.playerY + this.shootLowImages[3].getHeight() + 7 + 5, 36, 1);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY + 7, 17, 1);
                        break;
                    case 6:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 + 22,
                                this.playerY + this.shootLowImages[3].getHeight() + 9 + 5, 36, 1);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY + 9, 17, 1);
                        break;
                    case 7:
                        drawSprite(g, this.shootLowImages[4], this.playerX, this.playerY + 6, 17, 1);
                        break;
                    case 8:
                        drawSprite(g, this.shootLowImages[4], this.playerX, this.playerY + 3, 17, 1);
                        break;
                    case 9:
                        drawSprite(g, this.shootLowImages[2], this.playerX, this.playerY, 17, 1);
                        break;
                    case 10:
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 17, 1);
                        break;
                }
                break;

            // Only the approach, the jump and the crouch have a copy here; later dunk subStates
            // draw none.
            case 15:
                // Dunk animation
                switch (this.subState) {
                    case 0:
                        switch (this.shotType) {
                            case 4:
                                drawMoveRightLow(g);
                                break;
                            case 6:
                                drawMoveLeftLow(g);
                                return;
                        }
                        break;
                    case 1:
                        drawMoveUpLow(g);
                        return;
                    case 2:
                        drawSprite(g, this.dunkImages[0], this.playerX, this.playerY, 17, 1);
                        return;
                }
                break;

            // The right-side shot's copy uses transform 3, the vertical flip combined with the
            // horizontal mirror its upright frames get.
            case 16:
                // Low-right shoot animation
                switch (this.subState) {
                    case 0:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 - 3,
                                this.playerY + this.shootLowImages[0].getHeight() - 24, 36, 1);
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 17, 3);
                        break;
                    case 1:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 - 3,
                                this.playerY + this.shootLowImages[0].getHeight() - 24, 36, 1);
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 17, 3);
                        break;
                    case 2:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[1].getWidth() / 2 + 5,
                                this.playerY + this.shootLowImages[1].getHeight() - 9, 36, 1);
                        drawSprite(g, this.shootLowImages[1], this.playerX, this.playerY, 17, 3);
                        break;
                    case 3:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[2].getWidth() / 2 + 5,
                                this.playerY + this.shootLowImages[2].getHeight() + 7, 36, 1);
                        drawSprite(g, this.shootLowImages[2], this.playerX, this.playerY, 17, 3);
                        break;
                    case 4:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 - 2,
                                this.playerY + this.shootLowImages[3].getHeight() + 5 + 5, 36, 1);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY + 5, 17, 3);
                        break;
                    case 5:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 - 2,
                                this.playerY + this.shootLowImages[3].getHeight() + 7 + 5, 36, 1);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY + 7, 17, 3);
                        break;
                    case 6:
                        drawSprite(g, this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 - 2,
                                this.playerY + this.shootLowImages[3].getHeight() + 9 + 5, 36, 1);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY + 9, 17, 3);
                        break;
                    case 7:
                        drawSprite(g, this.shootLowImages[4], this.playerX, this.playerY + 6, 17, 3);
                        break;
                    case 8:
                        drawSprite(g, this.shootLowImages[4], this.playerX, this.playerY + 3, 17, 3);
                        break;
                    case 9:
                        drawSprite(g, this.shootLowImages[2], this.playerX, this.playerY, 17, 3);
                        break;
                    case 10:
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 17, 3);
                        break;
                }
                break;
        }
    }

    /**
     * While no shot runs it re-tests whether the player's feet are inside the zone, and the result
     * stays frozen through a shot, so scoring and the dunk decision use where the shot began. Then
     * it draws the zone and, in live play with no shot running, moves it one step in its current
     * direction.
     */
    private void drawArea(Graphics g) {
        // Check whether the player stands inside the target area
        if (this.action < 10) {
            // The quarter's blue image doubles as the hit box, so the zone's size can differ from
            // quarter to quarter.
            this.inArea = hitTest(this.areaBlueImages[this.quarter - 1], this.areaX, this.areaY, this.playerX, this.playerY);
            this.areaIndex = this.inArea ? 1 : 0;
        }

        switch (this.areaIndex) {
            case 0:
                g.drawImage(this.areaBlueImages[this.quarter - 1], this.areaX, this.areaY, 3);
                break;
            case 1:
                g.drawImage(this.areaRedImages[this.quarter - 1], this.areaX, this.areaY, 3);
                break;
        }

        // Randomly change the target area's movement
        if (this.frameCount % 35 == 0) {
            this.areaDx = 1 + Math.abs(this.random.nextInt() % 3);
            this.areaDy = 1 + Math.abs(this.random.nextInt() % 3);
            this.areaDirection = Math.abs(this.random.nextInt() % 8);
        }

        // The zone stays still before a quarter starts, after the game ends, and during shots and
        // dunks.
        if (this.phase != 1 || this.action >= 10) {
            return;
        }

        // Directions: 0 up-left, 1 up, 2 up-right, 3 right, 4 down-right, 5 down, 6 down-left, 7
        // left. Normal bounds keep the centre half a walk frame's width from each side and between
        // y 150 and screenHeight - 38; dunk mode keeps x within the middle third and y from 220
        // down. A diagonal re-rolls only when both axes are at their limit, and until then slides
        // along the edge it reached.
        switch (this.areaDirection) {
            case 0: // Move left + up
                switch (this.dunkMode) {
                    case 0:
                        if (this.areaX > this.moveLeftImages[1].getWidth() / 2) {
                            this.areaX -= this.areaDx;
                        }
                        // Each step is checked as still beyond the limit, so a step of up to 3 can
                        // pass it by up to 2 pixels before stopping. Example: areaY 152 moving up
                        // by 3 becomes 149 and then stays.
                        if (this.areaY > 150) {
                            this.areaY -= this.areaDy;
                        }
                        if (this.areaX <= this.moveLeftImages[1].getWidth() / 2 && this.areaY <= 150) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    case 1:
                        // Dunk bounds: on a 240-wide screen the centre stays from 80 to 160 across
                        // and from 220 down.
                        if (this.areaX > this.screenWidth / 3) {
                            this.areaX -= this.areaDx;
                        }
                        if (this.areaY > 220) {
                            this.areaY -= this.areaDy;
                        }
                        if (this.areaX <= this.screenWidth / 3 && this.areaY <= 220) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 1: // Move up
                switch (this.dunkMode) {
                    case 0:
                        // A straight heading re-rolls as soon as its single axis is at its limit.
                        if (this.areaY > 150) {
                            this.areaY -= this.areaDy;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    case 1:
                        if (this.areaY > 220) {
                            this.areaY -= this.areaDy;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    default:
                        return;
                }
            case 2: // Move right + up
                switch (this.dunkMode) {
                    case 0:
                        if (this.areaX < this.screenWidth - this.moveLeftImages[1].getWidth() / 2) {
                            this.areaX += this.areaDx;
                        }
                        if (this.areaY > 150) {
                            this.areaY -= this.areaDy;
                        }
                        if (this.areaX >= this.screenWidth - this.moveLeftImages[1].getWidth() / 2 && this.areaY <= 150) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    case 1:
                        if (this.areaX < this.screenWidth * 2 / 3) {
                            this.areaX += this.areaDx;
                        }
                        if (this.areaY > 220) {
                            this.areaY -= this.areaDy;
                        }
                        if (this.areaX >= this.screenWidth * 2 / 3 && this.areaY <= 220) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 3: // Move right
                switch (this.dunkMode) {
                    case 0:
                        if (this.areaX < this.screenWidth - this.moveLeftImages[1].getWidth() / 2) {
                            this.areaX += this.areaDx;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    case 1:
                        if (this.areaX < this.screenWidth * 2 / 3) {
                            this.areaX += this.areaDx;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    default:
                        return;
                }
            case 4: // Move right + down
                switch (this.dunkMode) {
                    case 0:
                        if (this.areaX < this.screenWidth - this.moveLeftImages[1].getWidth() / 2) {
                            this.areaX += this.areaDx;
                        }
                        // Bottom limit screenHeight - 38, which is 282 on a 320-high screen.
                        if (this.areaY < this.screenHeight - 20 - 18) {
                            this.areaY += this.areaDy;
                        }
                        if (this.areaX >= this.screenWidth - this.moveLeftImages[1].getWidth() / 2 &&
                                this.areaY >= this.screenHeight - 20 - 18) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    case 1:
                        if (this.areaX < this.screenWidth * 2 / 3) {
                            this.areaX += this.areaDx;
                        }
                        if (this.areaY < this.screenHeight - 20 - 18) {
                            this.areaY += this.areaDy;
                        }
                        if (this.areaX >= this.screenWidth * 2 / 3 && this.areaY >= this.screenHeight - 20 - 18) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 5: // Move down
                switch (this.dunkMode) {
                    case 0:
                        // Dunk mode shares the normal bottom limit; only its top and sides differ.
                        if (this.areaY < this.screenHeight - 20 - 18) {
                            this.areaY += this.areaDy;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    case 1:
                        if (this.areaY < this.screenHeight - 20 - 18) {
                            this.areaY += this.areaDy;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    default:
                        return;
                }
            case 6: // Move left + down
                switch (this.dunkMode) {
                    case 0:
                        if (this.areaX > this.moveLeftImages[1].getWidth() / 2) {
                            this.areaX -= this.areaDx;
                        }
                        if (this.areaY < this.screenHeight - 20 - 18) {
                            this.areaY += this.areaDy;
                        }
                        if (this.areaX <= this.moveLeftImages[1].getWidth() / 2 &&
                                this.areaY >= this.screenHeight - 20 - 18) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    case 1:
                        if (this.areaX > this.screenWidth / 3) {
                            this.areaX -= this.areaDx;
                        }
                        if (this.areaY < this.screenHeight - 20 - 18) {
                            this.areaY += this.areaDy;
                        }
                        if (this.areaX <= this.screenWidth / 3 && this.areaY >= this.screenHeight - 20 - 18) {
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 7: // Move left
                switch (this.dunkMode) {
                    case 0:
                        if (this.areaX > this.moveLeftImages[1].getWidth() / 2) {
                            this.areaX -= this.areaDx;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    case 1:
                        if (this.areaX > this.screenWidth / 3) {
                            this.areaX -= this.areaDx;
                            return;
                        }
                        this.areaDirection = Math.abs(this.random.nextInt() % 8);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Paints the upright player, ball and net for the current action and advances that action's
     * counters, so each call is one animation step. A jump shot runs two overlapping tracks:
     * subState steps through the throwing pose while arcPhase and arcStep carry the ball to the
     * rim and then play the make or the miss; the ball track ends the action by setting it back to
     * 0. The dunk is a single chain of subStates, most held for four paints by subFrame.
     */
    private void drawShot(Graphics g) {
        switch (this.action) {
            case 0: // Standing idle
                g.drawImage(this.netImages[0], 108, 39, 20);
                // Seven-frame dribble: the ball drops to the feet line on frames 2 and 3 and
                // climbs back, then animFrame wraps from 6 to 0.
                switch (this.animFrame) {
                    case 0:
                    case 6:
                        g.drawImage(this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY - this.standImages[0].getHeight() + 30, 20);
                        g.drawImage(this.standImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 32,
                                this.playerY - this.standImages[0].getHeight() + 28, 20);
                        break;
                    case 1:
                        g.drawImage(this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY - this.standImages[0].getHeight() + 45, 20);
                        g.drawImage(this.standImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 30,
                                this.playerY - this.standImages[0].getHeight() + 28, 20);
                        break;
                    case 2:
                        g.drawImage(this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44, this.playerY, 36);
                        g.drawImage(this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY - this.standImages[0].getHeight() + 29, 20);
                        break;
                    case 3:
                        g.drawImage(this.ballImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 44, this.playerY, 36);
                        g.drawImage(this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY - this.standImages[0].getHeight() + 29, 20);
                        break;
                    case 4:
                        g.drawImage(this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY - this.standImages[0].getHeight() + 40, 20);
                        g.drawImage(this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY - this.standImages[0].getHeight() + 29, 20);
                        break;
                    case 5:
                        g.drawImage(this.ballImages[0], this.playerX - this.standImages[0].getWidth() / 2 + 44,
                                this.playerY - this.standImages[0].getHeight() + 38, 20);
                        g.drawImage(this.standImages[1], this.playerX - this.standImages[0].getWidth() / 2 + 30,
                                this.playerY - this.standImages[0].getHeight() + 28, 20);
                        break;
                }
                // The body is drawn last, bottom-centre anchored (33), which is what makes playerY
                // the feet line.
                g.drawImage(this.standImages[0], this.playerX, this.playerY, 33);
                if (this.animFrame < 6) {
                    this.animFrame++;
                    return;
                } else {
                    this.animFrame = 0;
                    return;
                }

            case 2: // Move up
                g.drawImage(this.netImages[0], 108, 39, 20);
                drawMoveUp(g);
                // The walk frame advances even when the player is held at a limit, so walking into
                // an edge still animates.
                this.moveUpStep = (this.moveUpStep < 7) ? this.moveUpStep + 1 : 0;
                // Moves 6 per paint while below... above 156 on screen, so it stops at the first
                // value at or under 156; from 160 the player ends at 154.
                if (this.playerY > 156) {
                    this.playerY -= 6;
                    return;
                }
                return;

            case 4: // Move left
                g.drawImage(this.netImages[0], 108, 39, 20);
                drawMoveLeft(g);
                this.moveLeftStep = (this.moveLeftStep < 4) ? this.moveLeftStep + 1 : 0;
                // Left limit: half the frame-1 walk width plus 8; with steps of 8 the stopping
                // point depends on where the walk began.
                if (this.playerX > this.moveLeftImages[1].getWidth() / 2 + 8) {
                    this.playerX -= 8;
                    return;
                }
                return;

            case 6: // Move right
                g.drawImage(this.netImages[0], 108, 39, 20);
                drawMoveRight(g);
                this.moveRightStep = (this.moveRightStep < 4) ? this.moveRightStep + 1 : 0;
                // Right limit: screenWidth minus half the frame-1 walk width minus 6.
                if (this.playerX < this.screenWidth - this.moveLeftImages[1].getWidth() / 2 - 6) {
                    this.playerX += 8;
                    return;
                }
                return;

            case 8: // Move down
                g.drawImage(this.netImages[0], 108, 39, 20);
                drawMoveUp(g);
                this.moveUpStep = (this.moveUpStep < 7) ? this.moveUpStep + 1 : 0;
                // Bottom limit screenHeight - 44: on a 320-high screen the player stops at the
                // first y of 276 or more.
                if (this.playerY < this.screenHeight - 20 - 18 - 6) {
                    this.playerY += 6;
                    return;
                }
                return;

            case 12: // Straight-on shoot arc
                // The straight shot's ball starts flying once the pose reaches subState 5; the
                // side shots wait for subState 7. subState is read before the pose switch below
                // advances it, so the first flight frame is the paint after the pose reaches that
                // value.
                if (this.subState >= 5) {
                    switch (this.arcPhase) {
                        case 0: // Ball arc in flight
                            g.drawImage(this.netImages[0], 108, 39, 20);
                            // Flight runs arcStep 0 to 11. Up to step 7 the ball follows the
                            // straight line from start to rim, lifted by arcStep * 45 / 11 pixels;
                            // from step 8 it moves from shotPeakY to the rim over three steps.
                            // Example with shotStartY 200 and shotEndY 25: step 7 gives 200 - 111
                            // - 28 = 61, shotPeakY is also 61, and steps 9, 10 and 11 give 49, 37
                            // and 25.
                            if (this.arcStep < 8) {
                                g.drawImage(this.ballImages[0],
                                        this.shotStartX + (this.shotEndX - this.shotStartX) * this.arcStep / 11,
                                        this.shotStartY + (this.shotEndY - this.shotStartY) * this.arcStep / 11 - this.arcStep * 45 / 11, 20);
                            } else {
                                g.drawImage(this.ballImages[0],
                                        this.shotStartX + (this.shotEndX - this.shotStartX) * this.arcStep / 11,
                                        this.shotPeakY + (this.shotEndY - this.shotPeakY) * (this.arcStep - 8) / 3, 20);
                            }
                            // After the last flight step the next paint starts the after-flight
                            // phase at releaseStep 1.
                            if (this.arcStep < 11) {
                                this.arcStep++;
                                break;
                            } else {
                                this.releaseStep = 1;
                                this.arcPhase = 1;
                                break;
                            }
                        case 1: // Net animation / score
                            // A make adds its score once, on releaseStep 1, then the ball drops 80
                            // pixels over six steps (13, 26, 40, 53, 66, 80), bounces up to 65 and
                            // back to 80, while net frames 0 to 3 play on steps 1 to 4.
                            if (this.shotResult == 0) {
                                if (this.releaseStep == 1) {
                                    switch (this.shotValue) {
                                        case 2:
                                            this.made2++;
                                            break;
                                        case 3:
                                            this.made3++;
                                            break;
                                    }
                                    // A shot from outside the zone has shotValue 0, so it adds
                                    // nothing here and leaves made2 and made3 unchanged.
                                    this.points += this.shotValue;
                                    this.displayScore = this.points;
                                }
                                if (this.releaseStep <= 6) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + this.releaseStep * 80 / 6, 20);
                                } else if (this.releaseStep == 7) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + 80 - 15, 20);
                                } else if (this.releaseStep == 8) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + 80, 20);
                                }
                                if (this.releaseStep <= 4) {
                                    g.drawImage(this.netImages[this.releaseStep - 1], 108, 39, 20);
                                } else {
                                    g.drawImage(this.netImages[0], 108, 39, 20);
                                }
                                if (this.releaseStep < 8) {
                                    this.releaseStep++;
                                    break;
                                } else {
                                    // After a make the zone is placed again. A make from inside
                                    // the zone builds the streak: the first sets madeInRow to 1,
                                    // the second turns dunkMode on and puts the zone in the dunk
                                    // area. A make from outside the zone resets the streak and
                                    // dunk mode.
                                    if (this.areaIndex == 1) {
                                        if (this.madeInRow < 1) {
                                            this.madeInRow++;
                                            // Normal placement: x from screenWidth / 4 across half
                                            // the width, y from 150 to screenHeight - 39. Example
                                            // at 240 by 320: x 60 to 179, y 150 to 281.
                                            this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                            this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                        } else {
                                            this.dunkMode = 1;
                                            // Dunk-area placement: x from screenWidth / 3 across a
                                            // third of the width, y from 220 to screenHeight - 39;
                                            // on 240 by 320 that is x 80 to 159 and y 220 to 281.
                                            this.areaX = this.screenWidth / 3 + Math.abs(this.random.nextInt() % (this.screenWidth / 3));
                                            this.areaY = 220 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 220));
                                        }
                                    } else {
                                        this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                        this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                        this.madeInRow = 0;
                                        this.dunkMode = 0;
                                    }
                                }
                            } else {
                                // A shot that does not go in rises 10 more pixels, drops 130 over
                                // steps 2 to 8, bounces up to 115 and back to 130; it always ends
                                // the streak and dunk mode.
                                g.drawImage(this.netImages[0], 108, 39, 20);
                                if (this.releaseStep == 0) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 10, 20);
                                } else if (this.releaseStep == 1) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 20, 20);
                                } else if (this.releaseStep >= 2 && this.releaseStep <= 8) {
                                    // Drops in 130 / 6 pixel steps from 30 above the rim: step 2
                                    // at -30, step 5 at +35, step 8 at +100.
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + (this.releaseStep - 2) * 130 / 6, 20);
                                } else if (this.releaseStep == 9) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + 130 - 15, 20);
                                } else if (this.releaseStep == 10) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + 130, 20);
                                }
                                if (this.releaseStep < 10) {
                                    this.releaseStep++;
                                    break;
                                } else {
                                    this.madeInRow = 0;
                                    this.dunkMode = 0;
                                    this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                    this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                }
                            }
                            // Reached only once the make or miss animation has finished: the zone
                            // gets a new heading and speed and the player returns to idle, which
                            // also lets drawArea test the zone again.
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            this.areaDx = 1 + Math.abs(this.random.nextInt() % 3);
                            this.areaDy = 1 + Math.abs(this.random.nextInt() % 3);
                            this.animFrame = 0;
                            this.action = 0;
                            break;
                    }
                } else {
                    // Until the ball leaves the hands only the resting net is drawn.
                    g.drawImage(this.netImages[0], 108, 39, 20);
                }

                // Shoot wind-up frames
                switch (this.subState) {
                    // Aiming stage: the bar sits 5 pixels above the head, the red mark meterOffset
                    // pixels into it, and the slider moves 3 pixels per paint. If fire is never
                    // released, the paint that draws the slider at 33 decides the shot itself.
                    case 0:
                        g.drawImage(this.shootUpImages[0], this.playerX, this.playerY, 33);
                        g.drawImage(this.powerBarImage, this.playerX - this.powerBarImage.getWidth() / 2,
                                this.playerY - this.shootUpImages[0].getHeight() - this.powerBarImage.getHeight() - 5, 20);
                        g.setColor(255, 0, 0);
                        g.fillRect(this.playerX - this.powerBarImage.getWidth() / 2 + 3 + this.meterOffset,
                                this.playerY - this.shootUpImages[0].getHeight() - this.powerBarImage.getHeight() - 5 + 2, 5, 7);
                        g.drawImage(this.powerFillImage, this.playerX - this.powerBarImage.getWidth() / 2 - 4 + this.shotArmOffset,
                                this.playerY - this.shootUpImages[0].getHeight() - this.powerBarImage.getHeight() - 5 - 6, 20);
                        if (this.shotArmOffset < 33) {
                            this.shotArmOffset += 3;
                        } else {
                            this.keyReleased(-5); // the meter's end releases the shot
                            this.subState = 1;
                        }
                        break;
                    // One paint in the set pose after the shot is decided, before the throw
                    // begins.
                    case 1:
                        g.drawImage(this.shootUpImages[0], this.playerX, this.playerY, 33);
                        this.subState = 2;
                        break;
                    case 2:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootUpImages[1].getWidth() / 2 + 11,
                                this.playerY - 2 - this.shootUpImages[1].getHeight() - 5, 20);
                        g.drawImage(this.shootUpImages[1], this.playerX, this.playerY - 2, 33);
                        // Throw geometry is set here: the ball starts where the subState 4 pose
                        // holds it and always ends at the rim point (113, 25). shotPeakY uses the
                        // same expression as the lifted line at arcStep 7, so the two flight
                        // segments meet exactly.
                        this.shotStartX = this.playerX - this.shootUpImages[2].getWidth() / 2 + 10;
                        this.shotStartY = this.playerY - 7 - this.shootUpImages[2].getHeight() - 5;
                        this.arcStep = 0;
                        this.shotEndX = 113;
                        this.shotEndY = 25;
                        this.arcPhase = 0;
                        this.shotPeakY = this.shotStartY + 7 * (this.shotEndY - this.shotStartY) / 11 - 28;
                        this.subState = 3;
                        break;
                    case 3:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootUpImages[2].getWidth() / 2 + 10,
                                this.playerY - 5 - this.shootUpImages[2].getHeight() - 5, 20);
                        g.drawImage(this.shootUpImages[2], this.playerX, this.playerY - 5, 33);
                        this.subState = 4;
                        break;
                    case 4:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootUpImages[2].getWidth() / 2 + 10,
                                this.playerY - 7 - this.shootUpImages[2].getHeight() - 5, 20);
                        g.drawImage(this.shootUpImages[2], this.playerX, this.playerY - 7, 33);
                        this.subState = 5;
                        break;
                    case 5:
                        g.drawImage(this.shootUpImages[3], this.playerX, this.playerY - 9, 33);
                        this.subState = 6;
                        break;
                    case 6:
                        g.drawImage(this.shootUpImages[3], this.playerX, this.playerY - 7, 33);
                        this.subState = 7;
                        break;
                    case 7:
                        g.drawImage(this.shootUpImages[3], this.playerX, this.playerY - 5, 33);
                        this.subState = 8;
                        break;
                    case 8:
                        g.drawImage(this.shootUpImages[4], this.playerX, this.playerY - 3, 33);
                        this.subState = 9;
                        break;
                    case 9:
                        g.drawImage(this.shootUpImages[0], this.playerX, this.playerY, 33);
                        this.subState = 10;
                        break;
                    case 10:
                        g.drawImage(this.standImages[2], this.playerX - this.standImages[0].getWidth() / 2 + 31,
                                this.playerY - this.standImages[0].getHeight() + 29, 20);
                        g.drawImage(this.standImages[0], this.playerX, this.playerY, 33);
                        // subState 10 holds the last pose until the ball track sets action back to
                        // 0.
                        break;
                }
                break;

            // Left-side shot: the same two tracks as the straight shot, but the flight starts at
            // subState 7 and the poses come from shootLowImages.
            case 14: // Low-left shoot arc
                if (this.subState >= 7) {
                    switch (this.arcPhase) {
                        case 0:
                            g.drawImage(this.netImages[0], 108, 39, 20);
                            if (this.arcStep < 8) {
                                g.drawImage(this.ballImages[0],
                                        this.shotStartX + (this.shotEndX - this.shotStartX) * this.arcStep / 11,
                                        this.shotStartY + (this.shotEndY - this.shotStartY) * this.arcStep / 11 - this.arcStep * 45 / 11, 20);
                            } else {
                                g.drawImage(this.ballImages[0],
                                        this.shotStartX + (this.shotEndX - this.shotStartX) * this.arcStep / 11,
                                        this.shotPeakY + (this.shotEndY - this.shotPeakY) * (this.arcStep - 8) / 3, 20);
                            }
                            if (this.arcStep < 11) {
                                this.arcStep++;
                                break;
                            } else {
                                this.releaseStep = 1;
                                this.arcPhase = 1;
                                break;
                            }
                        case 1:
                            if (this.shotResult == 0) {
                                if (this.releaseStep == 1) {
                                    switch (this.shotValue) {
                                        case 2:
                                            this.made2++;
                                            break;
                                        case 3:
                                            this.made3++;
                                            break;
                                    }
                                    this.points += this.shotValue;
                                    this.displayScore = this.points;
                                }
                                if (this.releaseStep <= 6) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + this.releaseStep * 80 / 6, 20);
                                } else if (this.releaseStep == 7) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + 80 - 15, 20);
                                } else if (this.releaseStep == 8) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + 80, 20);
                                }
                                if (this.releaseStep <= 4) {
                                    g.drawImage(this.netImages[this.releaseStep - 1], 108, 39, 20);
                                } else {
                                    g.drawImage(this.netImages[0], 108, 39, 20);
                                }
                                if (this.releaseStep < 8) {
                                    this.releaseStep++;
                                    break;
                                } else {
                                    if (this.areaIndex == 1) {
                                        if (this.madeInRow < 1) {
                                            this.madeInRow++;
                                            this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                            this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                        } else {
                                            this.dunkMode = 1;
                                            this.areaX = this.screenWidth / 3 + Math.abs(this.random.nextInt() % (this.screenWidth / 3));
                                            this.areaY = 220 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 220));
                                        }
                                    } else {
                                        this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                        this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                        this.madeInRow = 0;
                                        this.dunkMode = 0;
                                    }
                                }
                            } else {
                                g.drawImage(this.netImages[0], 108, 39, 20);
                                if (this.releaseStep == 0) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 10, 20);
                                } else if (this.releaseStep == 1) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 20, 20);
                                } else if (this.releaseStep >= 2 && this.releaseStep <= 8) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + (this.releaseStep - 2) * 130 / 6, 20);
                                } else if (this.releaseStep == 9) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + 130 - 15, 20);
                                } else if (this.releaseStep == 10) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + 130, 20);
                                }
                                if (this.releaseStep < 10) {
                                    this.releaseStep++;
                                    break;
                                } else {
                                    this.madeInRow = 0;
                                    this.dunkMode = 0;
                                    this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                    this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                }
                            }
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            this.areaDx = 1 + Math.abs(this.random.nextInt() % 3);
                            this.areaDy = 1 + Math.abs(this.random.nextInt() % 3);
                            this.animFrame = 0;
                            this.action = 0;
                            break;
                    }
                } else {
                    g.drawImage(this.netImages[0], 108, 39, 20);
                }

                // Low-left shoot wind-up frames
                switch (this.subState) {
                    case 0:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 + 26,
                                this.playerY - this.shootLowImages[0].getHeight() + 24, 20);
                        g.drawImage(this.shootLowImages[0], this.playerX, this.playerY, 33);
                        g.drawImage(this.powerBarImage, this.playerX - this.powerBarImage.getWidth() / 2,
                                this.playerY - this.shootLowImages[0].getHeight() - this.powerBarImage.getHeight() - 5, 20);
                        g.setColor(255, 0, 0);
                        g.fillRect(this.playerX - this.powerBarImage.getWidth() / 2 + 3 + this.meterOffset,
                                this.playerY - this.shootLowImages[0].getHeight() - this.powerBarImage.getHeight() - 5 + 2, 5, 7);
                        g.drawImage(this.powerFillImage, this.playerX - this.powerBarImage.getWidth() / 2 - 4 + this.shotArmOffset,
                                this.playerY - this.shootLowImages[0].getHeight() - this.powerBarImage.getHeight() - 5 - 6, 20);
                        if (this.shotArmOffset < 33) {
                            this.shotArmOffset += 3;
                        } else {
                            this.keyReleased(-5); // the meter's end releases the shot
                            this.subState = 1;
                        }
                        break;
                    case 1:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 + 26,
                                this.playerY - this.shootLowImages[0].getHeight() + 24, 20);
                        g.drawImage(this.shootLowImages[0], this.playerX, this.playerY, 33);
                        this.subState = 2;
                        break;
                    case 2:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[1].getWidth() / 2 + 17,
                                this.playerY - this.shootLowImages[1].getHeight() + 9, 20);
                        g.drawImage(this.shootLowImages[1], this.playerX, this.playerY, 33);
                        // The ball starts where the subState 6 pose holds it.
                        this.shotStartX = this.playerX - this.shootLowImages[3].getWidth() / 2 + 22;
                        this.shotStartY = this.playerY - 9 - this.shootLowImages[3].getHeight() - 5;
                        this.arcStep = 0;
                        this.shotEndX = 113;
                        this.shotEndY = 25;
                        this.arcPhase = 0;
                        this.shotPeakY = this.shotStartY + 7 * (this.shotEndY - this.shotStartY) / 11 - 28;
                        this.subState = 3;
                        break;
                    case 3:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[2].getWidth() / 2 + 17,
                                this.playerY - this.shootLowImages[2].getHeight() - 7, 20);
                        g.drawImage(this.shootLowImages[2], this.playerX, this.playerY, 33);
                        this.subState = 4;
                        break;
                    case 4:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 + 22,
                                this.playerY - 5 - this.shootLowImages[3].getHeight() - 5, 20);
                        g.drawImage(this.shootLowImages[3], this.playerX, this.playerY - 5, 33);
                        this.subState = 5;
                        break;
                    case 5:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 + 22,
                                this.playerY - 7 - this.shootLowImages[3].getHeight() - 5, 20);
                        g.drawImage(this.shootLowImages[3], this.playerX, this.playerY - 7, 33);
                        this.subState = 6;
                        break;
                    case 6:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 + 22,
                                this.playerY - 9 - this.shootLowImages[3].getHeight() - 5, 20);
                        g.drawImage(this.shootLowImages[3], this.playerX, this.playerY - 9, 33);
                        this.subState = 7;
                        break;
                    case 7:
                        g.drawImage(this.shootLowImages[4], this.playerX, this.playerY - 6, 33);
                        this.subState = 8;
                        break;
                    case 8:
                        g.drawImage(this.shootLowImages[4], this.playerX, this.playerY - 3, 33);
                        this.subState = 9;
                        break;
                    case 9:
                        g.drawImage(this.shootLowImages[2], this.playerX, this.playerY, 33);
                        this.subState = 10;
                        break;
                    case 10:
                        g.drawImage(this.shootLowImages[0], this.playerX, this.playerY, 33);
                        return;
                }
                break;

            // Dunk: subState 0 walks to the dunk column, 1 jumps, 2 to 6 are the dunk poses, 7
            // scores, 8 to 13 shake the celebration image while the ball falls, and 14 and 15
            // land. From subState 2 each pose lasts four paints (subFrame 0 to 3).
            case 15: // Dunk animation
                g.drawImage(this.netImages[0], 108, 39, 20);
                switch (this.subState) {
                    case 0:
                        switch (this.shotVariant) {
                            case 0:
                                switch (this.shotType) {
                                    case 4:
                                        // Walks 6 per paint until within 6 of the column, then
                                        // snaps onto it. Example for variant 0 from x 100: 106,
                                        // 112, then 117 with subState 1.
                                        if (this.playerX < 111) {
                                            drawMoveRight(g);
                                            this.playerX += 6;
                                        } else {
                                            drawMoveRight(g);
                                            this.dribbleCount = 0;
                                            this.subFrame = 0;
                                            this.subState = 1;
                                            this.playerX = 117;
                                        }
                                        if (this.moveRightStep < 4) {
                                            this.moveRightStep++;
                                            return;
                                        } else {
                                            this.moveRightStep = 0;
                                            return;
                                        }
                                    case 6:
                                        // From the right the walk continues while x is above 123,
                                        // then snaps to 117.
                                        if (this.playerX > 123) {
                                            drawMoveLeft(g);
                                            this.playerX -= 6;
                                        } else {
                                            drawMoveLeft(g);
                                            this.dribbleCount = 0;
                                            this.subFrame = 0;
                                            this.subState = 1;
                                            this.playerX = 117;
                                        }
                                        this.moveLeftStep = (this.moveLeftStep < 4) ? this.moveLeftStep + 1 : 0;
                                        return;
                                    default:
                                        return;
                                }
                            case 1:
                                switch (this.shotType) {
                                    case 4:
                                        // Variant 1 uses the column at 120 with the same 6-pixel
                                        // window: 114 from the left, 126 from the right.
                                        if (this.playerX < 114) {
                                            drawMoveRight(g);
                                            this.playerX += 6;
                                        } else {
                                            drawMoveRight(g);
                                            this.dribbleCount = 0;
                                            this.subFrame = 0;
                                            this.subState = 1;
                                            this.playerX = 120;
                                        }
                                        if (this.moveRightStep < 4) {
                                            this.moveRightStep++;
                                            return;
                                        } else {
                                            this.moveRightStep = 0;
                                            return;
                                        }
                                    case 6:
                                        if (this.playerX > 126) {
                                            drawMoveLeft(g);
                                            this.playerX -= 6;
                                        } else {
                                            drawMoveLeft(g);
                                            this.dribbleCount = 0;
                                            this.subFrame = 0;
                                            this.subState = 1;
                                            this.playerX = 120;
                                        }
                                        this.moveLeftStep = (this.moveLeftStep < 4) ? this.moveLeftStep + 1 : 0;
                                        return;
                                    default:
                                        return;
                                }
                            default:
                                return;
                        }

                    case 1: // Fly up to rim
                        drawMoveUp(g);
                        // Rises 5 per paint while playerY is above 175, then snaps to 170, so
                        // every dunk pose is drawn from the same height.
                        if (this.playerY > 175) {
                            this.playerY -= 5;
                        } else {
                            this.subFrame = 0;
                            this.playerY = 170;
                            this.subState = 2;
                        }
                        if (this.moveUpStep < 7) {
                            this.moveUpStep++;
                            return;
                        } else {
                            this.moveUpStep = 0;
                            return;
                        }

                    case 2:
                        // The crouch is drawn 20 pixels above the feet line for four paints.
                        g.drawImage(this.dunkImages[0], this.playerX, this.playerY - 20, 33);
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState = 3;
                            return;
                        }

                    case 3:
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.ballImages[0], this.playerX - this.dunkImages[9].getWidth() / 2 + 15,
                                        this.playerY - 40 - this.dunkImages[9].getHeight() - 5, 20);
                                g.drawImage(this.dunkImages[9], this.playerX, this.playerY - 40, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[1], this.playerX, this.playerY - 40, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState = 4;
                            return;
                        }

                    case 4:
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.ballImages[0], this.playerX - this.dunkImages[10].getWidth() / 2 + 19,
                                        this.playerY - 50 - this.dunkImages[10].getHeight() - 11, 20);
                                g.drawImage(this.dunkImages[10], this.playerX, this.playerY - 50, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[2], this.playerX, this.playerY - 53, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState = 5;
                            return;
                        }

                    case 5:
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.ballImages[0], this.playerX - this.dunkImages[10].getWidth() / 2 + 19,
                                        this.playerY - 55 - this.dunkImages[10].getHeight() - 11, 20);
                                g.drawImage(this.dunkImages[10], this.playerX, this.playerY - 55, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[3], this.playerX, this.playerY - 66, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState = 6;
                            return;
                        }

                    case 6:
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.ballImages[0], this.playerX - this.dunkImages[11].getWidth() / 2 + 15,
                                        this.playerY - 55 - this.dunkImages[11].getHeight() - 11, 20);
                                g.drawImage(this.dunkImages[11], this.playerX, this.playerY - 55, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[4], this.playerX, this.playerY - 80, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState = 7;
                            return;
                        }

                    case 7: // Ball through the basket: play the sound when the mode is 0, then count the basket
                        // start is called on each of this pose's four paints, and any exception is
                        // swallowed so the dunk still completes.
                        if (this.game.soundMode == 0) {
                            try {
                                this.game.soundPlayer.start();
                            } catch (Exception ex) {
                            }
                        }
                        // From here through subState 13 the full-screen image hides the court, so
                        // the baskets, ball and net are redrawn over it.
                        g.drawImage(this.titleBgImage, 0, 0, 20);
                        g.drawImage(this.basketDownImage, 107, 45, 20);
                        g.drawImage(this.basketUpImage, 95, 2, 20);
                        g.drawImage(this.ballImages[0], 113, 42, 20);
                        g.drawImage(this.netImages[1], 108, 39, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.dunkImages[12], this.playerX, this.playerY - 52, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[5], this.playerX, this.playerY - 60, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            // A dunk always counts as one 2-point attempt and make, added once on
                            // this pose's last paint.
                            this.attempts2++;
                            this.made2++;
                            this.points += 2;
                            this.displayScore = this.points;
                            this.subFrame = 0;
                            this.subState = 8;
                            return;
                        }

                    case 8:
                        // A random offset of -79 to 0 jolts the image vertically on each paint.
                        // The ball falls to 130 by subState 12, bounces up to 115 and settles at
                        // 130 by subState 15.
                        g.drawImage(this.titleBgImage, 0, -80 + Math.abs(this.random.nextInt() % 80), 20);
                        g.drawImage(this.basketDownImage, 107, 45, 20);
                        g.drawImage(this.basketUpImage, 95, 7, 20);
                        g.drawImage(this.ballImages[0], 113, 60, 20);
                        // Star frames 0 to 3 play one per subState from 8 to 11.
                        g.drawImage(this.starImages[0], 91 + this.starImages[0].getWidth() / 2, 0 + this.starImages[0].getHeight(), 33);
                        g.drawImage(this.netImages[2], 108, 45, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.dunkImages[12], this.playerX, this.playerY - 52 + 5, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[5], this.playerX, this.playerY - 60 + 5, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState++;
                            return;
                        }

                    case 9:
                        g.drawImage(this.titleBgImage, 0, -80 + Math.abs(this.random.nextInt() % 80), 20);
                        g.drawImage(this.basketDownImage, 107, 45, 20);
                        g.drawImage(this.basketUpImage, 95, 2, 20);
                        g.drawImage(this.ballImages[0], 113, 80, 20);
                        g.drawImage(this.starImages[1], this.screenWidth / 2, 0 + this.starImages[0].getHeight(), 33);
                        g.drawImage(this.netImages[2], 108, 39, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.dunkImages[12], this.playerX, this.playerY - 52, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[5], this.playerX, this.playerY - 60, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState = 10;
                            return;
                        }

                    case 10:
                        g.drawImage(this.titleBgImage, 0, -80 + Math.abs(this.random.nextInt() % 80), 20);
                        g.drawImage(this.basketDownImage, 107, 45, 20);
                        g.drawImage(this.basketUpImage, 95, 4, 20);
                        g.drawImage(this.ballImages[0], 113, 90, 20);
                        g.drawImage(this.starImages[2], this.screenWidth / 2, 0 + this.starImages[0].getHeight(), 33);
                        g.drawImage(this.netImages[2], 108, 42, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.dunkImages[12], this.playerX, this.playerY - 52 + 2, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[5], this.playerX, this.playerY - 60 + 2, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState = 11;
                            return;
                        }

                    case 11:
                        g.drawImage(this.titleBgImage, 0, -80 + Math.abs(this.random.nextInt() % 80), 20);
                        g.drawImage(this.basketDownImage, 107, 45, 20);
                        g.drawImage(this.basketUpImage, 95, 2, 20);
                        g.drawImage(this.ballImages[0], 113, 110, 20);
                        g.drawImage(this.starImages[3], this.screenWidth / 2, 0 + this.starImages[0].getHeight(), 33);
                        g.drawImage(this.netImages[0], 108, 39, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.dunkImages[12], this.playerX, this.playerY - 52, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[5], this.playerX, this.playerY - 60, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState++;
                            return;
                        }

                    case 12:
                        g.drawImage(this.titleBgImage, 0, -80 + Math.abs(this.random.nextInt() % 80), 20);
                        g.drawImage(this.basketDownImage, 107, 45, 20);
                        g.drawImage(this.basketUpImage, 95, 2, 20);
                        g.drawImage(this.ballImages[1], 113, 130, 20);
                        g.drawImage(this.netImages[0], 108, 39, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.dunkImages[13], this.playerX, this.playerY - 40, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[6], this.playerX, this.playerY - 60 - 5, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState++;
                            return;
                        }

                    case 13:
                        g.drawImage(this.titleBgImage, 0, -80 + Math.abs(this.random.nextInt() % 80), 20);
                        g.drawImage(this.basketDownImage, 107, 45, 20);
                        g.drawImage(this.basketUpImage, 95, 2, 20);
                        g.drawImage(this.ballImages[0], 113, 115, 20);
                        g.drawImage(this.netImages[0], 108, 39, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.dunkImages[13], this.playerX, this.playerY - 20, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[6], this.playerX, this.playerY - 55, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState++;
                            return;
                        }

                    case 14:
                        g.drawImage(this.ballImages[0], 113, 125, 20);
                        g.drawImage(this.netImages[0], 108, 39, 20);
                        switch (this.shotVariant) {
                            case 0:
                                // Variant 0 lands in the straight-shot pose rather than a dunk
                                // frame.
                                g.drawImage(this.shootUpImages[0], this.playerX, this.playerY - 10, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[7], this.playerX, this.playerY - 40, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            this.subFrame = 0;
                            this.subState++;
                            return;
                        }

                    case 15:
                        g.drawImage(this.ballImages[0], 113, 130, 20);
                        g.drawImage(this.netImages[0], 108, 39, 20);
                        switch (this.shotVariant) {
                            case 0:
                                g.drawImage(this.shootUpImages[0], this.playerX, this.playerY - 10, 33);
                                break;
                            case 1:
                                g.drawImage(this.dunkImages[8], this.playerX, this.playerY - 10, 33);
                                break;
                        }
                        if (this.subFrame < 3) {
                            this.subFrame++;
                            return;
                        } else {
                            // After landing the streak and dunk mode reset, the zone's motion is
                            // re-rolled and the player goes idle, so another dunk needs two more
                            // makes from inside the zone.
                            this.subFrame = 0;
                            this.madeInRow = 0;
                            this.dunkMode = 0;
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            this.areaDx = 1 + Math.abs(this.random.nextInt() % 3);
                            this.areaDy = 1 + Math.abs(this.random.nextInt() % 3);
                            this.animFrame = 0;
                            this.action = 0;
                            return;
                        }

                    default:
                        return;
                }

            // Right-side shot: the left-side sequence with each body frame mirrored by transform 2
            // (Sprite.TRANS_MIRROR) and ball offsets changed to match the mirrored frames; the
            // ball track is the same.
            case 16: // Low-right shoot arc
                if (this.subState >= 7) {
                    switch (this.arcPhase) {
                        case 0:
                            g.drawImage(this.netImages[0], 108, 39, 20);
                            if (this.arcStep < 8) {
                                g.drawImage(this.ballImages[0],
                                        this.shotStartX + (this.shotEndX - this.shotStartX) * this.arcStep / 11,
                                        this.shotStartY + (this.shotEndY - this.shotStartY) * this.arcStep / 11 - this.arcStep * 45 / 11, 20);
                            } else {
                                g.drawImage(this.ballImages[0],
                                        this.shotStartX + (this.shotEndX - this.shotStartX) * this.arcStep / 11,
                                        this.shotPeakY + (this.shotEndY - this.shotPeakY) * (this.arcStep - 8) / 3, 20);
                            }
                            if (this.arcStep < 11) {
                                this.arcStep++;
                                break;
                            } else {
                                this.releaseStep = 1;
                                this.arcPhase = 1;
                                break;
                            }
                        case 1:
                            if (this.shotResult == 0) {
                                if (this.releaseStep == 1) {
                                    switch (this.shotValue) {
                                        case 2:
                                            this.made2++;
                                            break;
                                        case 3:
                                            this.made3++;
                                            break;
                                    }
                                    this.points += this.shotValue;
                                    this.displayScore = this.points;
                                }
                                if (this.releaseStep <= 6) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + this.releaseStep * 80 / 6, 20);
                                } else if (this.releaseStep == 7) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + 80 - 15, 20);
                                } else if (this.releaseStep == 8) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY + 80, 20);
                                }
                                if (this.releaseStep <= 4) {
                                    g.drawImage(this.netImages[this.releaseStep - 1], 108, 39, 20);
                                } else {
                                    g.drawImage(this.netImages[0], 108, 39, 20);
                                }
                                if (this.releaseStep < 8) {
                                    this.releaseStep++;
                                    break;
                                } else {
                                    if (this.areaIndex == 1) {
                                        if (this.madeInRow < 1) {
                                            this.madeInRow++;
                                            this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                            this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                        } else {
                                            this.dunkMode = 1;
                                            this.areaX = this.screenWidth / 3 + Math.abs(this.random.nextInt() % (this.screenWidth / 3));
                                            this.areaY = 220 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 220));
                                        }
                                    } else {
                                        this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                        this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                        this.madeInRow = 0;
                                        this.dunkMode = 0;
                                    }
                                }
                            } else {
                                g.drawImage(this.netImages[0], 108, 39, 20);
                                if (this.releaseStep == 0) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 10, 20);
                                } else if (this.releaseStep == 1) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 20, 20);
                                } else if (this.releaseStep >= 2 && this.releaseStep <= 8) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + (this.releaseStep - 2) * 130 / 6, 20);
                                } else if (this.releaseStep == 9) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + 130 - 15, 20);
                                } else if (this.releaseStep == 10) {
                                    g.drawImage(this.ballImages[0], this.shotEndX, this.shotEndY - 30 + 130, 20);
                                }
                                if (this.releaseStep < 10) {
                                    this.releaseStep++;
                                    break;
                                } else {
                                    this.madeInRow = 0;
                                    this.dunkMode = 0;
                                    this.areaX = this.screenWidth / 4 + Math.abs(this.random.nextInt() % (this.screenWidth / 2));
                                    this.areaY = 150 + Math.abs(this.random.nextInt() % (this.screenHeight - 20 - 18 - 150));
                                }
                            }
                            this.areaDirection = Math.abs(this.random.nextInt() % 8);
                            this.areaDx = 1 + Math.abs(this.random.nextInt() % 3);
                            this.areaDy = 1 + Math.abs(this.random.nextInt() % 3);
                            this.animFrame = 0;
                            this.action = 0;
                            break;
                    }
                } else {
                    g.drawImage(this.netImages[0], 108, 39, 20);
                }

                switch (this.subState) {
                    case 0:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 - 3,
                                this.playerY - this.shootLowImages[0].getHeight() + 24, 20);
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 33, 2);
                        g.drawImage(this.powerBarImage, this.playerX - this.powerBarImage.getWidth() / 2,
                                this.playerY - this.shootLowImages[0].getHeight() - this.powerBarImage.getHeight() - 5, 20);
                        g.setColor(255, 0, 0);
                        g.fillRect(this.playerX - this.powerBarImage.getWidth() / 2 + 3 + this.meterOffset,
                                this.playerY - this.shootLowImages[0].getHeight() - this.powerBarImage.getHeight() - 5 + 2, 5, 7);
                        g.drawImage(this.powerFillImage, this.playerX - this.powerBarImage.getWidth() / 2 - 4 + this.shotArmOffset,
                                this.playerY - this.shootLowImages[0].getHeight() - this.powerBarImage.getHeight() - 5 - 6, 20);
                        if (this.shotArmOffset < 33) {
                            this.shotArmOffset += 3;
                        } else {
                            this.keyReleased(-5); // the meter's end releases the shot
                            this.subState = 1;
                        }
                        break;
                    case 1:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[0].getWidth() / 2 - 3,
                                this.playerY - this.shootLowImages[0].getHeight() + 24, 20);
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 33, 2);
                        this.subState = 2;
                        break;
                    case 2:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[1].getWidth() / 2 + 5,
                                this.playerY - this.shootLowImages[1].getHeight() + 9, 20);
                        drawSprite(g, this.shootLowImages[1], this.playerX, this.playerY, 33, 2);
                        // The ball starts where the subState 6 pose holds it.
                        this.shotStartX = this.playerX - this.shootLowImages[3].getWidth() / 2 - 2;
                        this.shotStartY = this.playerY - 9 - this.shootLowImages[3].getHeight() - 5;
                        this.arcStep = 0;
                        this.shotEndX = 113;
                        this.shotEndY = 25;
                        this.arcPhase = 0;
                        this.shotPeakY = this.shotStartY + 7 * (this.shotEndY - this.shotStartY) / 11 - 28;
                        this.subState = 3;
                        break;
                    case 3:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[2].getWidth() / 2 + 5,
                                this.playerY - this.shootLowImages[2].getHeight() - 7, 20);
                        drawSprite(g, this.shootLowImages[2], this.playerX, this.playerY, 33, 2);
                        this.subState = 4;
                        break;
                    case 4:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 - 2,
                                this.playerY - 5 - this.shootLowImages[3].getHeight() - 5, 20);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY - 5, 33, 2);
                        this.subState = 5;
                        break;
                    case 5:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 - 2,
                                this.playerY - 7 - this.shootLowImages[3].getHeight() - 5, 20);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY - 7, 33, 2);
                        this.subState = 6;
                        break;
                    case 6:
                        g.drawImage(this.ballImages[0], this.playerX - this.shootLowImages[3].getWidth() / 2 - 2,
                                this.playerY - 9 - this.shootLowImages[3].getHeight() - 5, 20);
                        drawSprite(g, this.shootLowImages[3], this.playerX, this.playerY - 9, 33, 2);
                        this.subState = 7;
                        break;
                    case 7:
                        drawSprite(g, this.shootLowImages[4], this.playerX, this.playerY - 6, 33, 2);
                        this.subState = 8;
                        break;
                    case 8:
                        drawSprite(g, this.shootLowImages[4], this.playerX, this.playerY - 3, 33, 2);
                        this.subState = 9;
                        break;
                    case 9:
                        drawSprite(g, this.shootLowImages[2], this.playerX, this.playerY, 33, 2);
                        this.subState = 10;
                        break;
                    case 10:
                        drawSprite(g, this.shootLowImages[0], this.playerX, this.playerY, 33, 2);
                        return;
                }
                break;
        }
    }

    /**
     * Draws left-walk frame moveLeftStep with the ball beside it: the ball's top sits 30, 45 and
     * 60 pixels below the frame's top on steps 0 to 2, rests on the feet line on step 3 (ball
     * frame 1), and rises to 45 on step 4. The caller advances moveLeftStep afterwards.
     */
    private void drawMoveLeft(Graphics g) {
        switch (this.moveLeftStep) {
            case 0:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY - this.moveLeftImages[this.moveLeftStep].getHeight() + 30, 20);
                break;
            case 1:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY - this.moveLeftImages[this.moveLeftStep].getHeight() + 45, 20);
                break;
            case 2:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY - this.moveLeftImages[this.moveLeftStep].getHeight() + 60, 20);
                break;
            case 3:
                g.drawImage(this.ballImages[1],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY, 36);
                g.drawImage(this.moveLeftImages[this.moveLeftStep], this.playerX, this.playerY, 33);
                // Step 3 draws the body and returns early; the other steps share the body draw
                // after the switch.
                return;
            case 4:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY - this.moveLeftImages[this.moveLeftStep].getHeight() + 45, 20);
                break;
            default:
                g.drawImage(this.moveLeftImages[this.moveLeftStep], this.playerX, this.playerY, 33);
                return;
        }
        g.drawImage(this.moveLeftImages[this.moveLeftStep], this.playerX, this.playerY, 33);
    }

    /**
     * Reuses the left-walk images mirrored with transform 2, and places the ball 41 pixels in from
     * the frame's left edge instead of 5 outside it, so one image set serves both directions.
     * moveRightStep stays within 0 to 4, the range of moveLeftImages.
     */
    private void drawMoveRight(Graphics g) {
        switch (this.moveRightStep) {
            case 0:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY - this.moveLeftImages[this.moveRightStep].getHeight() + 30, 20);
                break;
            case 1:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY - this.moveLeftImages[this.moveRightStep].getHeight() + 45, 20);
                break;
            case 2:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY - this.moveLeftImages[this.moveRightStep].getHeight() + 60, 20);
                break;
            case 3:
                g.drawImage(this.ballImages[1],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY, 36);
                drawSprite(g, this.moveLeftImages[this.moveRightStep], this.playerX, this.playerY, 33, 2);
                return;
            case 4:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY - this.moveLeftImages[this.moveRightStep].getHeight() + 45, 20);
                break;
            default:
                drawSprite(g, this.moveLeftImages[this.moveRightStep], this.playerX, this.playerY, 33, 2);
                return;
        }
        drawSprite(g, this.moveLeftImages[this.moveRightStep], this.playerX, this.playerY, 33, 2);
    }

    /**
     * Draws the quarter label at a fixed spot, then four cells spacing apart: digit 0,
     * digitImages[10], and the shot clock as two digits. Values outside 0 to 99 draw only the
     * first two cells. Example: shotClock 47 puts 4 and 7 in the third and fourth cells.
     */
    private void drawShotClock(Graphics g, int x, int y, int spacing) {
        g.drawImage(this.quarterImages[this.quarter - 1], 17, 8, 20);
        g.drawImage(this.digitImages[0], x, y, 20);
        g.drawImage(this.digitImages[10], x + 1 * spacing, y, 20);
        if (this.shotClock >= 0 && this.shotClock <= 9) {
            g.drawImage(this.digitImages[0], x + 2 * spacing, y, 20);
            g.drawImage(this.digitImages[this.shotClock], x + 3 * spacing, y, 20);
        } else if (this.shotClock >= 10 && this.shotClock <= 99) {
            g.drawImage(this.digitImages[this.shotClock / 10], x + 2 * spacing, y, 20);
            // Subtracting the tens leaves the units: 47 - 40 = 7.
            g.drawImage(this.digitImages[this.shotClock - (this.shotClock / 10) * 10], x + 3 * spacing, y, 20);
        }
    }

    /**
     * Draws value as three zero-padded digits spacing apart; values outside 0 to 999, negatives
     * included, draw nothing. Example: 7 gives 0 0 7 and 42 gives 0 4 2.
     */
    private void drawNumber(Graphics g, int x, int y, int spacing, int value) {
        if (value >= 0 && value <= 9) {
            g.drawImage(this.digitImages[0], x, y, 20);
            g.drawImage(this.digitImages[0], x + 1 * spacing, y, 20);
            g.drawImage(this.digitImages[value], x + 2 * spacing, y, 20);
        } else if (value >= 10 && value <= 99) {
            g.drawImage(this.digitImages[0], x, y, 20);
            g.drawImage(this.digitImages[value / 10], x + 1 * spacing, y, 20);
            g.drawImage(this.digitImages[value - (value / 10) * 10], x + 2 * spacing, y, 20);
        } else if (value >= 100 && value <= 999) {
            // Hundreds, tens and units by subtraction: 315 gives 3, then (315 - 300) / 10 = 1,
            // then 315 - 300 - 10 = 5.
            g.drawImage(this.digitImages[value / 100], x, y, 20);
            g.drawImage(this.digitImages[(value - (value / 100) * 100) / 10], x + 1 * spacing, y, 20);
            g.drawImage(this.digitImages[value - (value / 100) * 100 - ((value - (value / 100) * 100) / 10) * 10], x + 2 * spacing, y, 20);
        }
    }

    /**
     * Eight-frame walk shared by up and down. The ball's horizontal place comes from frame 0's
     * width on every step while its height uses the current frame; the ball rests on the feet line
     * on step 2.
     */
    private void drawMoveUp(Graphics g) {
        switch (this.moveUpStep) {
            case 0:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY - this.moveUpImages[this.moveUpStep].getHeight() + 28, 20);
                break;
            case 1:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY - this.moveUpImages[this.moveUpStep].getHeight() + 70, 20);
                break;
            case 2:
                g.drawImage(this.ballImages[1],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY, 36);
                g.drawImage(this.moveUpImages[this.moveUpStep], this.playerX, this.playerY, 33);
                return;
            case 3:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY - this.moveUpImages[this.moveUpStep].getHeight() + 55, 20);
                break;
            case 4:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY - this.moveUpImages[this.moveUpStep].getHeight() + 40, 20);
                break;
            case 5:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY - this.moveUpImages[this.moveUpStep].getHeight() + 35, 20);
                break;
            case 6:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY - this.moveUpImages[this.moveUpStep].getHeight() + 26, 20);
                break;
            case 7:
                g.drawImage(this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY - this.moveUpImages[this.moveUpStep].getHeight() + 26, 20);
                break;
            default:
                g.drawImage(this.moveUpImages[this.moveUpStep], this.playerX, this.playerY, 33);
                return;
        }
        g.drawImage(this.moveUpImages[this.moveUpStep], this.playerX, this.playerY, 33);
    }

    /**
     * Flipped counterpart of drawMoveLeft for the copy below the feet: each -h + k top offset
     * becomes +h - k with bottom anchoring, and frames use transform 1.
     */
    private void drawMoveLeftLow(Graphics g) {
        switch (this.moveLeftStep) {
            case 0:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY + this.moveLeftImages[this.moveLeftStep].getHeight() - 30, 36, 1);
                break;
            case 1:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY + this.moveLeftImages[this.moveLeftStep].getHeight() - 45, 36, 1);
                break;
            case 2:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY + this.moveLeftImages[this.moveLeftStep].getHeight() - 60, 36, 1);
                break;
            case 3:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY, 20, 1);
                drawSprite(g, this.moveLeftImages[this.moveLeftStep], this.playerX, this.playerY, 17, 1);
                return;
            case 4:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveLeftStep].getWidth() / 2 - 5,
                        this.playerY + this.moveLeftImages[this.moveLeftStep].getHeight() - 45, 36, 1);
                break;
            default:
                drawSprite(g, this.moveLeftImages[this.moveLeftStep], this.playerX, this.playerY, 17, 1);
                return;
        }
        drawSprite(g, this.moveLeftImages[this.moveLeftStep], this.playerX, this.playerY, 17, 1);
    }

    /**
     * Flipped counterpart of drawMoveRight; transform 3 on the body adds the horizontal mirror
     * that the upright right walk uses.
     */
    private void drawMoveRightLow(Graphics g) {
        switch (this.moveRightStep) {
            case 0:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY + this.moveLeftImages[this.moveRightStep].getHeight() - 30, 36, 1);
                break;
            case 1:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY + this.moveLeftImages[this.moveRightStep].getHeight() - 45, 36, 1);
                break;
            case 2:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY + this.moveLeftImages[this.moveRightStep].getHeight() - 60, 36, 1);
                break;
            case 3:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY, 20, 1);
                drawSprite(g, this.moveLeftImages[this.moveRightStep], this.playerX, this.playerY, 17, 3);
                return;
            case 4:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveLeftImages[this.moveRightStep].getWidth() / 2 + 41,
                        this.playerY + this.moveLeftImages[this.moveRightStep].getHeight() - 45, 36, 1);
                break;
            default:
                drawSprite(g, this.moveLeftImages[this.moveRightStep], this.playerX, this.playerY, 17, 3);
                return;
        }
        drawSprite(g, this.moveLeftImages[this.moveRightStep], this.playerX, this.playerY, 17, 3);
    }

    /**
     * Flipped counterpart of drawMoveUp, used by both up and down walks and by the dunk's jump.
     */
    private void drawMoveUpLow(Graphics g) {
        switch (this.moveUpStep) {
            case 0:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY + this.moveUpImages[this.moveUpStep].getHeight() - 28, 36, 1);
                break;
            case 1:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY + this.moveUpImages[this.moveUpStep].getHeight() - 70, 36, 1);
                break;
            case 2:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY, 20, 1);
                drawSprite(g, this.moveUpImages[this.moveUpStep], this.playerX, this.playerY, 17, 1);
                return;
            case 3:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY + this.moveUpImages[this.moveUpStep].getHeight() - 55, 36, 1);
                break;
            case 4:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY + this.moveUpImages[this.moveUpStep].getHeight() - 40, 36, 1);
                break;
            case 5:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY + this.moveUpImages[this.moveUpStep].getHeight() - 35, 36, 1);
                break;
            case 6:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY + this.moveUpImages[this.moveUpStep].getHeight() - 26, 36, 1);
                break;
            case 7:
                drawSprite(g, this.ballImages[0],
                        this.playerX - this.moveUpImages[0].getWidth() / 2 + 26,
                        this.playerY + this.moveUpImages[this.moveUpStep].getHeight() - 26, 36, 1);
                break;
            default:
                drawSprite(g, this.moveUpImages[this.moveUpStep], this.playerX, this.playerY, 17, 1);
                return;
        }
        drawSprite(g, this.moveUpImages[this.moveUpStep], this.playerX, this.playerY, 17, 1);
    }

    ////////////////////////////////////////////////////////
    // Drawing util: draw sprite with flipping and offset
    ////////////////////////////////////////////////////////
    private static void drawSprite(Graphics g, Image img, int x, int y, int anchor, int transform) {
        // Draws img through a Sprite so a transform can be applied, turning the Graphics anchor
        // into the top-left position Sprite.setPosition takes. Only the horizontal and vertical
        // anchor bits are read: RIGHT or HCENTER shift left by the full or half width, BOTTOM or
        // VCENTER shift up by the full or half height, and anything else counts as top-left.
        // Example: anchor 33 (BOTTOM | HCENTER) with a 30 by 60 image at (100, 200) gives a
        // top-left of (85, 140).
        int xOffset = 0;
        int yOffset = 0;

        if ((anchor & Graphics.RIGHT) != 0) {
            xOffset = -img.getWidth();
        } else if ((anchor & Graphics.HCENTER) != 0) {
            xOffset = -(img.getWidth() >> 1);
        }

        if ((anchor & Graphics.BOTTOM) != 0) {
            yOffset = -img.getHeight();
        } else if ((anchor & Graphics.VCENTER) != 0) {
            yOffset = -(img.getHeight() >> 1);
        }

        // A new Sprite is built on every call; setPosition runs after setTransform so the given
        // point is the top-left of the transformed image.
        Sprite spr = new Sprite(img);
        spr.setTransform(transform);
        spr.setPosition(x + xOffset, y + yOffset);
        spr.paint(g);
    }

    ////////////////////////////////////////
    // Reset game to default start state
    ////////////////////////////////////////
    private void resetGame() {
        // Puts every gameplay counter back to a new game's start: quarter 1 with 60 on the clock,
        // phase 0 waiting for fire, no streak or dunk mode, zeroed statistics and a new random
        // zone heading. It touches no images; case 20 in paint follows it with a reload.
        this.subFrame = 0;
        this.attempts2 = 0;
        this.made2 = 0;
        this.attempts3 = 0;
        this.made3 = 0;
        this.dribbleCount = 0;
        this.tickCount = 0;
        this.action = 0;
        this.frameCount = 0;
        this.phase = 0;
        this.displayScore = 0;
        this.points = 0;
        this.playerX = this.screenWidth / 4;
        this.playerY = this.screenHeight * 3 / 4;
        this.meterOffset = 0;
        this.dunkMode = 0;
        this.shotResult = 0;
        this.arcStep = 0;
        this.shotPeakY = 0;
        this.shotClock = 60;
        // Must be at least 1 before any gameplay paint, since banners, quarter labels and zone
        // images read index quarter - 1.
        this.quarter = 1;
        this.shotVariant = 0;
        this.animFrame = 0;
        this.subState = 0;
        this.moveLeftStep = 0;
        this.moveRightStep = 0;
        this.moveUpStep = 0;
        this.arcPhase = 0;
        this.releaseStep = 0;
        this.areaIndex = 0;
        this.madeInRow = 0;
        this.shotType = 0;
        // Example: at 240 by 320 the zone centre starts at (180, 240) and the player at (60, 240),
        // so the player begins outside the zone.
        this.areaX = this.screenWidth * 3 / 4;
        this.areaY = this.screenHeight * 3 / 4;
        this.areaDirection = Math.abs(this.random.nextInt() % 8);
        this.areaDx = 1 + Math.abs(this.random.nextInt() % 3);
        this.areaDy = 1 + Math.abs(this.random.nextInt() % 3);
        this.inArea = false;

        for (int i = 0; i < this.crowdX.length; i++) {
            this.crowdX[i] = Math.abs(this.random.nextInt() % this.screenWidth);
            this.crowdY[i] = 55 + Math.abs(this.random.nextInt() % 11);
            // First waits are 0 to 29 frames, longer than the 0 to 19 the light loop uses
            // afterwards.
            this.crowdTimer[i] = Math.abs(this.random.nextInt() % 30);
            this.crowdState[i] = 0;
        }
    }

    ////////////////////////////////////////
    // Public trigger for Canvas repaint
    ////////////////////////////////////////
    public final void repaintScreen() {
        // Asks for a repaint of the fixed 240 by 320 area; MIDP paints later, so the state only
        // advances when paint actually runs.
        this.repaint(0, 0, 240, 320);
    }
}
