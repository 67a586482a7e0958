/*
 * A canvas that repaints through Render and turns mouse presses, drags and clicks into
 * TextureArray.stampTexture calls at the pointer position. The position and event modifiers are
 * kept in static fields shared by every instance.
 */
import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class TTCanvas extends Canvas implements MouseListener, MouseMotionListener {

	public static int modifiers;
	public static Point mousePosition = new Point();
	public static boolean mouseDown;

	/**
	 * Overriding update skips AWT's default background clear; paint also goes through here.
	 */
	public final void update(Graphics g) {
		Render.render(g);
	}

	public final void paint(Graphics g) {
		update(g);
	}

	public final void mouseReleased(MouseEvent e) {
		mouseDown = false;
		setDefaultCursor();
	}
	
   	public final void mousePressed(MouseEvent e) {
		modifiers = e.getModifiers();
		// mouseDown blocks repeat stamps from a press until release; a press and release without
		// movement still raises mouseClicked, which stamps the same point again.
		if (!mouseDown) {
			mousePosition.x = e.getX();
			mousePosition.y = e.getY();
			TextureArray.stampTexture(mousePosition.x, mousePosition.y, modifiers);
			mouseDown = true;
		}
	}

	public final void mouseDragged(MouseEvent e) {
		modifiers = e.getModifiers();
		mousePosition.x = e.getX();
		mousePosition.y = e.getY();
		TextureArray.stampTexture(mousePosition.x, mousePosition.y, modifiers);
	}

   	public final void mouseClicked(MouseEvent e) {
		modifiers = e.getModifiers();
		mousePosition.x = e.getX();
		mousePosition.y = e.getY();
		TextureArray.stampTexture(mousePosition.x, mousePosition.y, modifiers);
	}

   	public final void mouseEntered(MouseEvent e) {
		setDefaultCursor();
	}

   	public final void mouseExited(MouseEvent e) {
		setDefaultCursor();
	}

   	public final void mouseMoved(MouseEvent e) {
		mousePosition.x = e.getX();
		mousePosition.y = e.getY();
	}
	
	public static final void setDefaultCursor()
	{
		// The cursor is set on TextureGarden.applet rather than on this canvas.
		TextureGarden.applet.setCursor(Cursor.getPredefinedCursor( Cursor.CROSSHAIR_CURSOR ));
	}
}
