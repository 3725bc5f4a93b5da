/*
 * Applet that shows the Hough transform between an image plane (x, y) and a parameter plane (a,
 * b), drawn side by side. A mouse press stores the pixel and asks for a repaint. paint then
 * converts that pixel into plane units with set_xy or set_ab. A point on the image plane is drawn
 * red, together with its line b = -x a + y on the parameter plane. A point on the parameter plane
 * is drawn green, together with its line y = a x + b on the image plane. The Clear button sets a
 * flag that makes the next paint wipe the area.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import mtlib.MtGraphLib;

/**
 * This is a sample program showing Hough-transformation principle.
 *
 */

public class OriginalHough extends Applet implements MouseListener, ActionListener {

  public String copyright = "Copyright (C) 2001-2003 Example Corp";
  public String author = "A. Author (a-author@mail.example)";
  public String pubdate = "December 4, 2003";
  public String message = "This source code is not released to the public.";

  // Constants

  private double scale   = 20;
  /**
   * These are half-extents in plane units; times scale 20 they give 80 and 120 pixels, exactly
   * half of xyWidth and abWidth, so the unit tests in set_xy/set_ab and the pixel tests in
   * within_xy/within_ab describe the same square.
   */
  private double xyRange = 4;
  private double abRange = 6;

  private int xyWidth  = 160;
  private int xyHeight = 160;
  private int abWidth  = 240;
  private int abHeight = 240;

  /**
   * The centres work out to (130, 250) for the image plane and (430, 250) for the parameter plane.
   */
  private int xyCenX = xyWidth / 2 + 50;
  private int abCenX = xyCenX + xyWidth / 2 + abWidth / 2 + 100;

  private int xyCenY = xyHeight / 2 + 170;
  private int abCenY = xyCenY;

  // Variables

  private int    xPos=0, yPos=0;
  /**
   * These hold the plane coordinates of the last click; set_xy and set_ab write them, and the
   * drawing loops in paint read them.
   */
  private double xVal, yVal;
  private double aVal, bVal;

  private Button clear_bt;
  /**
   * True at start and after Clear; paint then wipes the area, shows the first note and draws only
   * the empty planes.
   */
  private boolean clear_on = true;

  // Messages

  private TextArea textarea;

  private String[] note;

  // Interface

  public void init(){
    addMouseListener(this);

    // A null layout makes the fixed setSize/setLocation pixel positions below take effect.
    setLayout(null);

    textarea = new TextArea("", 0, 0, TextArea.SCROLLBARS_NONE);
    textarea.setSize(500, 60);
    textarea.setLocation(50, 15);
    textarea.setEditable(false);
    add(textarea);

    clear_bt = new Button("Clear");
    clear_bt.addActionListener(this);
    clear_bt.setSize(50, 30);
    clear_bt.setLocation(275, 400);
    add(clear_bt);

    note = new String[3];
    init_note();
  }

  public void init_note(){
    note[0] = "Please click the left mouse button on the (x, y) image plane or the (a, b) parameter plane.";
    note[1] = "The red point on the (x, y) plane is transformed into a red line on the (a, b) plane; b = -x0 a + y0.";
    note[2] = "The green point on the (a, b) plane is transformed into a green line on the (x, y) plane; y = a0 x + b0.";
  }

  public void destroy(){
    removeMouseListener(this);
  }

  /**
   * set_xy is tried first, and set_ab only when the click lies outside the image plane; a click in
   * neither plane redraws just the frames and grids. The initial position (0, 0) falls outside
   * both, so nothing is plotted before the first press.
   */
  public void paint(Graphics g){
    if(clear_on){
      textarea.setText(note[0]);

      g.setColor(getBackground());
      g.fillRect(0, 0, 600, 450);    
      g.setColor(Color.black);
      drawFrame(g);
      drawGrid(g);
      clear_on = false;    
      return;
    }

    drawFrame(g);
    drawGrid(g);

    double x, y;

    if(set_xy(xPos, yPos)==1){
      textarea.setText(note[1]);

      g.setColor(Color.red);
      MtGraphLib.drawPoint(g, xPos, yPos, 3);

      double a, b;
      int xa=0, ya=0;

      // This steps a across the parameter plane one pixel at a time, a = (j-120)/20 from -6 to
      // 5.95. For a click at pixel (150, 230), xVal = yVal = 1, so at a = 2 the line gives b = -1,
      // which is pixel (470, 270).
      for(int j=0; j<abWidth; j++){
	a = (j-abWidth/2)/scale;
	b = -xVal*a + yVal;

	x = abCenX + (int)(a*scale);
	y = abCenY - (int)(b*scale);

	// Seeding the previous point with the first sample makes the first drawLine a single dot
	// rather than a stroke from (0, 0).
	if(j==0){
	  xa = (int)x;
	  ya = (int)y;
	} 
	// A segment is drawn only when both of its ends lie inside the frame, so parts of the line
	// beyond the plane are dropped.
	if(within_ab((int)x, (int)y)==1 && within_ab(xa, ya)==1){
	  g.drawLine(xa, ya, (int)x, (int)y);
	}
	xa = (int)x;
	ya = (int)y;
      }
      g.setColor(Color.black);
      return;
    }

    if(set_ab(xPos, yPos)==1){
      textarea.setText(note[2]);

      g.setColor(Color.green);
      MtGraphLib.drawPoint(g, xPos, yPos, 3);

      int a, b;
      int xa=0, ya=0;

      // The same sweep runs in the image plane: x goes from -4 to 3.95 and y = aVal x + bVal.
      for(int j=0; j<xyWidth; j++){
	x = (j-xyWidth/2)/scale;
	y = aVal*x + bVal;

	a = xyCenX + (int)(x*scale);
	b = xyCenY - (int)(y*scale);

	if(j==0){
	  xa = a;
	  ya = b;
	}
	if(within_xy(a, b)==1 && within_xy(xa, ya)==1){
	  g.drawLine(xa, ya, a, b);
	}
	xa = a;
	ya = b;
      }
      g.setColor(Color.black);
      return;
    }
  }

  /**
   * This skips the default background clear, so earlier points and lines stay on screen and
   * accumulate until Clear.
   */
  public void update(Graphics g){
    paint(g);
  }

  public void mouseClicked(MouseEvent ev){
  }

  public void mouseEntered(MouseEvent ev){
  }

  public void mouseExited(MouseEvent ev){
  }

  /**
   * Only the press position is kept; paint decides which plane it belongs to.
   */
  public void mousePressed(MouseEvent ev){
    xPos = ev.getX();
    yPos = ev.getY();
    repaint();
  }

  public void mouseReleased(MouseEvent ev){
  }

  // Private methods

  private void drawFrame(Graphics g){
    MtGraphLib.drawPlaneFrame(g, xyCenX, xyCenY, xyWidth, xyHeight);
    MtGraphLib.drawPlaneFrame(g, abCenX, abCenY, abWidth, abHeight);

    g.drawString("Image plane: (x, y)", xyCenX-50, xyCenY-abHeight/2-20);
    g.drawString("Parameter plane: (a, b)", abCenX-65, abCenY-abHeight/2-20);

    g.drawString("x", xyCenX-2, xyCenY+xyHeight/2+20);
    g.drawString("y", xyCenX-xyWidth/2-20, xyCenY+2);
    // The tick labels are fixed text matching xyRange and abRange and must be edited if those
    // ranges change.
    g.drawString(" 4", xyCenX-xyWidth/2-18, xyCenY-xyHeight/2+4);
    g.drawString("-4", xyCenX-xyWidth/2-18, xyCenY+xyHeight/2+4);
    g.drawString(" 4", xyCenX+xyWidth/2-5,  xyCenY+xyHeight/2+15);
    g.drawString("-4", xyCenX-xyWidth/2-5,  xyCenY+xyHeight/2+15);

    g.drawString("a", abCenX-2, abCenY+abHeight/2+20);
    g.drawString("b", abCenX-abWidth/2-20, abCenY+2);
    g.drawString(" 6", abCenX-abWidth/2-18, abCenY-abHeight/2+4);
    g.drawString("-6", abCenX-abWidth/2-18, abCenY+abHeight/2+4);
    g.drawString(" 6", abCenX+abWidth/2-5,  abCenY+abHeight/2+15);
    g.drawString("-6", abCenX-abWidth/2-5,  abCenY+abHeight/2+15);
  }

  private void drawGrid(Graphics g){
    // Dotted lines fall every scale pixels for i from -3 to 3, leaving the edges at ±4 to the
    // frame.
    for(int i=(int)-xyRange+1; i<=(int)xyRange-1; i++){
      MtGraphLib.drawDotLine(g, 
			     xyCenX+i*(int)scale, xyCenY-xyHeight/2, 
			     xyCenX+i*(int)scale, xyCenY+xyHeight/2);
      MtGraphLib.drawDotLine(g, 
			     xyCenX-xyWidth/2, xyCenY+i*(int)scale, 
			     xyCenX+xyWidth/2, xyCenY+i*(int)scale);
    }
    
    for(int i=(int)-abRange+1; i<=(int)abRange-1; i++){
      MtGraphLib.drawDotLine(g, 
			     abCenX+i*(int)scale, abCenY-abHeight/2, 
			     abCenX+i*(int)scale, abCenY+abHeight/2);
      MtGraphLib.drawDotLine(g, 
			     abCenX-abWidth/2, abCenY+i*(int)scale, 
			     abCenX+abWidth/2, abCenY+i*(int)scale);
    }
  }

  /**
   * This converts a pixel to plane units, flipping y so that up is positive, and returns 1 only
   * when both values lie within ±xyRange; xVal and yVal are set even when it returns 0.
   */
  private int set_xy(int xPixel, int yPixel){
    xVal = (xPixel - xyCenX) / scale;
    yVal = (xyCenY - yPixel) / scale;
    if(xVal < -xyRange || xVal > xyRange) return 0;
    if(yVal < -xyRange || yVal > xyRange) return 0;

    return 1;
  }

  /**
   * The bounds are inclusive, so a pixel on the frame edge counts as inside.
   */
  private int within_xy(int xPixel, int yPixel){
    if(xPixel < xyCenX-xyWidth/2 || xPixel > xyCenX+xyWidth/2) return 0;
    if(yPixel < xyCenY-xyHeight/2 || yPixel > xyCenY+xyHeight/2) return 0;

    return 1;
  }

  /**
   * The same conversion is done for the parameter plane, around (abCenX, abCenY) with the limit
   * abRange.
   */
  private int set_ab(int xPixel, int yPixel){
    aVal = (xPixel - abCenX) / scale;
    bVal = (abCenY - yPixel) / scale;
    if(aVal < -abRange || aVal > abRange) return 0;
    if(bVal < -abRange || bVal > abRange) return 0;

    return 1;
  }

  private int within_ab(int xPixel, int yPixel){
    if(xPixel < abCenX-abWidth/2 || xPixel > abCenX+abWidth/2) return 0;
    if(yPixel < abCenY-abHeight/2 || yPixel > abCenY+abHeight/2) return 0;
    
    return 1;
  }

  // Event handling

  public void actionPerformed(ActionEvent ev){
    // This only sets the flag; the wipe happens in the next paint.
    clear_on = true;
    repaint();
  }
}
