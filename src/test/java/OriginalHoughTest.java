/*
 * Tests the OriginalHough applet headlessly of the browser: each test gets a fresh applet, its
 * TextArea and Button are found among the children, and every screen state is checked by rendering
 * update(g) into one shared off-screen image. Presses and the Clear action are dispatched straight
 * to the components, and each is followed by a repaint so later pixel reads see the result.
 * Assertions read the note's opening words and exact pixel colours.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the applet as its host does: init(), presses on the applet, the Clear button's action,
 * and update(g) on a 600 x 450 image in place of repaint. Needs a display (xvfb-run).
 */

public class OriginalHoughTest {

  /**
   * Both sides carry an opaque alpha byte, since Color.getRGB and getRGB on a TYPE_INT_RGB image
   * each report 0xFF alpha, so plain int equality works.
   */
  private static final int RED = Color.red.getRGB(), GREEN = Color.green.getRGB();
  private static final int BLACK = Color.black.getRGB(), WHITE = Color.white.getRGB();

  private OriginalHough applet;
  private TextArea textarea;
  private Button clear_bt;
  private BufferedImage image = new BufferedImage(600, 450, BufferedImage.TYPE_INT_RGB);

  @Before
  public void init(){
    applet = new OriginalHough();
    // The WHITE pixel checks assume this background colour.
    applet.setBackground(Color.white);
    applet.init();
    // If several TextAreas or Buttons exist, the last one found is kept; none leaves the field
    // null.
    for(Component c : applet.getComponents()){
      if(c instanceof TextArea) textarea = (TextArea)c;
      if(c instanceof Button) clear_bt = (Button)c;
    }
    // Paints the opening state so tests that never press still have a picture.
    paint();
  }

  private void paint(){
    Graphics g = image.getGraphics();
    applet.update(g);
    g.dispose();
  }

  private void press(int x, int y){
    // Arguments are time 0, no modifiers, position (x, y), click count 1, no popup trigger.
    applet.dispatchEvent(new MouseEvent(applet, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
    paint();
  }

  /**
   * Scans all 270,000 pixels of the 600 x 450 image for an exact colour match.
   */
  private int count(int rgb){
    int n = 0;
    for(int x=0; x<600; x++)
      for(int y=0; y<450; y++)
	if(image.getRGB(x, y) == rgb) n++;
    return n;
  }

  @Test
  public void openingShowsNoteFramesAndDottedGrids(){
    assertTrue(textarea.getText().startsWith("Please click"));
    assertEquals(BLACK, image.getRGB(50, 170));    // corners of the frames
    assertEquals(BLACK, image.getRGB(550, 370));
    assertEquals(BLACK, image.getRGB(130, 200));   // solid axis
    assertEquals(BLACK, image.getRGB(130, 201));
    assertEquals(BLACK, image.getRGB(70, 200));    // dotted grid lines
    assertEquals(WHITE, image.getRGB(70, 201));
    assertEquals(BLACK, image.getRGB(320, 290));
    assertEquals(WHITE, image.getRGB(321, 290));
    assertEquals(0, count(RED) + count(GREEN));
  }

  @Test
  public void imagePlaneClickDrawsRedPointAndLine(){
    press(150, 210);
    assertTrue(textarea.getText().startsWith("The red point"));
    assertEquals(RED, image.getRGB(150, 210));
    assertEquals(RED, image.getRGB(440, 220));
    assertEquals(RED, image.getRGB(460, 240));
    assertEquals(0, count(GREEN));
  }

  @Test
  public void parameterPlaneClickDrawsGreenPointAndLine(){
    press(150, 210);
    press(470, 210);
    assertTrue(textarea.getText().startsWith("The green point"));
    assertEquals(GREEN, image.getRGB(470, 210));
    assertEquals(GREEN, image.getRGB(125, 220));
    assertEquals(GREEN, image.getRGB(115, 240));
    assertEquals(RED, image.getRGB(440, 220));
  }

  @Test
  public void clickOutsideBothPlanesDrawsNothing(){
    press(260, 250);
    assertTrue(textarea.getText().startsWith("Please click"));
    assertEquals(0, count(RED) + count(GREEN));
  }

  @Test
  public void clearWipesPointsAndLines(){
    press(150, 210);
    // Dispatching the event does not redraw the image, so the next line repaints it.
    clear_bt.dispatchEvent(new ActionEvent(clear_bt, ActionEvent.ACTION_PERFORMED, "Clear"));
    paint();
    assertTrue(textarea.getText().startsWith("Please click"));
    assertEquals(0, count(RED));
    assertEquals(BLACK, image.getRGB(50, 170));
  }
}
