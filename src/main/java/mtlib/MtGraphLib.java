package mtlib;

import java.awt.Graphics;

/**
 * Drawing routines for the sample programs. Each draws in the current colour of g.
 *
 */

public class MtGraphLib {

  // A filled disc of radius r centred on pixel (x, y).
  public static void drawPoint(Graphics g, int x, int y, int r){
    g.fillOval(x-r, y-r, 2*r+1, 2*r+1);
  }

  // The width x height rectangle centred on (cenX, cenY), with its two axes through the centre.
  public static void drawPlaneFrame(Graphics g, int cenX, int cenY, int width, int height){
    g.drawRect(cenX-width/2, cenY-height/2, width, height);
    g.drawLine(cenX-width/2, cenY, cenX+width/2, cenY);
    g.drawLine(cenX, cenY-height/2, cenX, cenY+height/2);
  }

  // One-pixel dots on every other pixel from (x1, y1) to (x2, y2).
  public static void drawDotLine(Graphics g, int x1, int y1, int x2, int y2){
    int n = Math.max(1, Math.max(Math.abs(x2-x1), Math.abs(y2-y1)));
    int x, y;

    for(int i=0; i<=n; i+=2){
      x = x1 + (x2-x1)*i/n;
      y = y1 + (y2-y1)*i/n;
      g.drawLine(x, y, x, y);
    }
  }
}
