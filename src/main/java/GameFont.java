/*
 * Holds one small system font, whose style setStyle picks, and sets it on the Graphics before each
 * string is drawn.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class GameFont {

    //////////////////////////////////////////
    // Font in use
    //////////////////////////////////////////
    Font font;

    public void setStyle(int style) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
    }

    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        // Uses whatever font the last setStyle call chose.
        g.setFont(this.font);
        g.drawString(text, x, y, anchor);
    }
}
