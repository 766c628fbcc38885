/* Stand-in for the Java Power Tools library's BufferedPanel: a Swing component that
 * paints an off-screen image. */
package edu.neu.ccs.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;

public class BufferedPanel extends JPanel {

    private final BufferedImage buffer;
    private final Graphics2D bufferGraphics;

    public BufferedPanel(int width, int height) {
        buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        bufferGraphics = buffer.createGraphics();
        bufferGraphics.setPaint(Color.white);
        bufferGraphics.fillRect(0, 0, width, height);
        setPreferredSize(new Dimension(width, height));
    }

    public Graphics2D getBufferGraphics() {
        return bufferGraphics;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(buffer, 0, 0, null);
    }
}
