/*
 * Hosts an Applet in a standalone AWT window. The constructor stores the applet statically, adds
 * it in the centre, sizes and shows the frame, then calls init and start. Closing the window exits
 * the JVM.
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TTAppletFrame extends Frame implements ActionListener {
	
	public static Applet applet;

	public final void actionPerformed(ActionEvent evt) {
	}

	public TTAppletFrame(String applTitle, Applet applet, int width, int height) {
		super(applTitle);
		TTAppletFrame.applet = applet;
		add("Center", TTAppletFrame.applet);
		setSize(new Dimension(width, height));
		show();
		TTAppletFrame.applet.init();
		TTAppletFrame.applet.start();
		addWindowListener(new WindowAdapter() {
 			public void windowClosing(WindowEvent e) {
	 			System.exit(0);
				}
 			});
	}
}
