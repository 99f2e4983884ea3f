/*
 * Draws the main menu over a background image and turns key presses into moves of a highlighted
 * row and actions on the game. Which rows show depends on BasketBall.menuState: when it is 15 the
 * list starts at CONTINUE (row 0), otherwise at NEW GAME (row 1). showNotify reloads the image and
 * resets the highlight each time the menu is shown, and freeImages drops the image. Every key
 * press ends in a repaint, so paint picks up the new highlight and sound label.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MenuCanvas extends Canvas {

    //////////////////////////////////////////
    // Menu variables
    //////////////////////////////////////////
    BasketBall game;
    Image backgroundImage;
    int menuIndex;

    public MenuCanvas(BasketBall game) {
        this.game = game;
        this.setFullScreenMode(true);
    }

    //////////////////////////////////////////
    // Image loading / release
    //////////////////////////////////////////
    public final void freeImages() {
        this.backgroundImage = null;
    }

    public final void showNotify() {
        // Reset on each show, so a highlight left on CONTINUE can't carry over into a menu where
        // that row is hidden.
        this.menuIndex = this.firstItem();
        try {
            this.backgroundImage = Image.createImage("/menubg.png");
        } catch (Exception e) {
            System.out.println("Error in image loading" + e);
        }
    }

    //////////////////////////////////////////
    // Items: CONTINUE only when opened during play
    //////////////////////////////////////////
    private int firstItem() {
        return (BasketBall.menuState == 15) ? 0 : 1;
    }

    public final void paint(Graphics g) {
        // Rebuilt on every paint, so the sound row follows soundMode: 0 shows SOUND ON and 1 shows
        // SOUND OFF.
        String[] items = {"CONTINUE", "NEW GAME", (this.game.soundMode == 0) ? "SOUND ON" : "SOUND OFF", "EXIT"};
        g.drawImage(this.backgroundImage, 0, 0, 20);
        this.game.font.setStyle(Font.STYLE_BOLD);
        for (int i = this.firstItem(); i < items.length; i++) {
            if (i == this.menuIndex) {
                g.setColor(255, 200, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            // Rows keep fixed slots by index, so NEW GAME sits at y 160 and EXIT at 220, and the
            // slot at 130 stays empty when CONTINUE is hidden. Anchor 17 is TOP|HCENTER.
            this.game.font.drawString(g, items[i], this.getWidth() / 2, 130 + i * 30, 17);
        }
    }

    //////////////////////////////////////////
    // Key handling
    //////////////////////////////////////////
    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            // Up wraps from the first visible row to EXIT (3), and down wraps from EXIT back to
            // that first row, 0 or 1.
            case -1:
            case KEY_NUM2:
                // Up / number 2
                this.menuIndex = (this.menuIndex > this.firstItem()) ? this.menuIndex - 1 : 3;
                break;
            case -2:
            case KEY_NUM8:
                // Down / number 8
                this.menuIndex = (this.menuIndex < 3) ? this.menuIndex + 1 : this.firstItem();
                break;
            case -5:
            case KEY_NUM5:
                // Fire / number 5
                switch (this.menuIndex) {
                    case 0:
                        // CONTINUE hands the display back to the game canvas with screen code 15,
                        // which keeps the interrupted game; NEW GAME below uses 20.
                        this.game.canvas.screen = 15;
                        this.game.display.setCurrent(this.game.canvas);
                        break;
                    case 1:
                        this.game.canvas.screen = 20;
                        this.game.display.setCurrent(this.game.canvas);
                        break;
                    case 2:
                        // Flips between 0 and 1; the label changes on the repaint below.
                        this.game.soundMode = 1 - this.game.soundMode;
                        break;
                    case 3:
                        // Exit lets the MIDlet release its resources through destroyApp before
                        // telling the host it has ended.
                        this.game.destroyApp(true);
                        this.game.notifyDestroyed();
                        break;
                }
                break;
        }
        this.repaint();
    }
}
