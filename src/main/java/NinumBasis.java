import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

//*-----------------------------------------------------------*
//|Klasse: NinumBasis										  |
//|														  |
//|gemeinsame Einstellungen und Hilfsfunktionen der Oberfläche|
//*-----------------------------------------------------------*

public class NinumBasis
{
 static boolean metal=true;                 // Metal-Oberfläche aktiv
 static String font="Dialog";               // Schriftart der Displays und Eingaben
 static int displayhoehe=100;               // Höhe der Aufgabenbilder im Display

 // true: Oberfläche des Systems, false: Metal
 static void stil(boolean system)
 {
  try { UIManager.setLookAndFeel(system?UIManager.getSystemLookAndFeelClassName():MetalLookAndFeel.class.getName()); }
  catch (Exception e) {}                    // Standard bleibt
  metal=UIManager.getLookAndFeel() instanceof MetalLookAndFeel;
 }

 // Button als flaches Display
 static void displaystil(JButton b)
 {
  b.setFont(new Font(font,Font.PLAIN,18));
  b.setForeground(Color.BLACK);
  b.setBackground(Color.WHITE);
  b.setContentAreaFilled(false);            // flach
  b.setOpaque(true);                        // Hintergrund trotzdem malen
  b.setFocusPainted(false);
  b.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),BorderFactory.createEmptyBorder(4,8,4,8)));
 }

 static void buttonstil(JButton b)
 {
  b.setFocusPainted(false);
  b.setMargin(new Insets(2,4,2,4));         // schmaler Rand
 }

 // Fensterbreite mindestens breite, Höhe bleibt, höchstens Bildschirmgröße, mittig
 static void fenstergroesse(JFrame f,int breite)
 {
  Dimension s=Toolkit.getDefaultToolkit().getScreenSize();
  f.setSize(Math.min(Math.max(breite,f.getWidth()),s.width),Math.min(f.getHeight(),s.height));
  f.setLocationRelativeTo(null);
 }

 // "2025020301" ergibt "03.02.2025"
 static String datum(String build)
 {
  return build.substring(6,8)+"."+build.substring(4,6)+"."+build.substring(0,4);
 }

 // Versionen von Java und System für die Info
 static String sysinfo()
 {
  return "\n\nJava "+System.getProperty("java.version")+" ("+System.getProperty("java.vendor")+")\n"+
	System.getProperty("os.name")+" "+System.getProperty("os.version")+" ("+System.getProperty("os.arch")+")";
 }
}
