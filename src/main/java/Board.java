/*
 * Holds one grid of cell codes and draws its top-left size by size corner into a shared panel at a
 * given pixel offset. BoardInfo changes b and calls display after each change.
 */
import edu.neu.ccs.gui.BufferedPanel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class Board implements BattleshipConstants {

    /**
     * Always 10 by 10 whatever size is; size only limits how much is drawn.
     */
    public int[][] b = {
            new int[10],     // row 0
            new int[10],     // row 1
            new int[10],     // row 2
            new int[10],     // row 3
            new int[10],     // row 4
            new int[10],     // row 5
            new int[10],     // row 6
            new int[10],     // row 7
            new int[10],     // row 8
            new int[10]};    // row 9

    int size = 10;
    int rowOffset = 100;
    int colOffset = 100;
    BufferedPanel window;

    public Board(int n, int rowOff, int colOff, BufferedPanel _window) {
        if (n > 0 && n <= 10) size = n;
        rowOffset = rowOff;
        colOffset = colOff;
        window = _window;
    }


    public void display() {

        // Indexed by the cell code, so only WATER, SHIP, MISS and HIT (0 to 3) may be stored in b.
        Color colors[] = {Color.blue, Color.black, Color.white, Color.red};

        if (window == null) return;
        Graphics2D G = window.getBufferGraphics();
        for (int i = 0; i < size; i++)
            for (int j = 0; j < size; j++) {
                G.setPaint(colors[b[i][j]]);
                // Row index i moves along x and column j along y, on a 15-pixel pitch with
                // 14-pixel squares; e.g. cell [2][3] of the player board sits at (55, 95).
                Rectangle2D.Double R = new Rectangle2D.Double(
                        rowOffset + 15 * i, colOffset + 15 * j, 14, 14);
                G.fill(R);
            }
        window.repaint();
    }

    public String toString() {
        return new StringBuffer("new ")
                .append(this.getClass().getName())
                .append("(")
                .append(rowOffset)
                .append(", ")
                .append(colOffset)
                .append(", ")
                .append(size)
                .append(")")
                .toString();
    }
}
