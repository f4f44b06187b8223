/*
 * Runs NinumUpdate's check on its own thread against a local HTTP server whose answer the test
 * chooses. It waits for the message dialog the check opens and returns that dialog's text. The
 * augen.update property points the check at the server and is cleared again afterwards.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.net.InetSocketAddress;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

public class NinumUpdateTest
{
 // startet die Prüfung wie AuGen gegen einen Testserver mit inhalt (null: 404), liefert den Meldungstext
 private String meldung(String inhalt) throws Exception
 {
  // Port 0 lets the system pick a free port, which is read back through getAddress.
  HttpServer s=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
  s.createContext("/",x -> {
   byte[] b=inhalt==null ? new byte[0] : inhalt.getBytes("UTF-8");
   // Length -1 sends no body, as the 404 case needs; otherwise the exact byte count is sent.
   x.sendResponseHeaders(inhalt==null ? 404 : 200,inhalt==null ? -1 : b.length);
   x.getResponseBody().write(b);
   x.close();
  });
  s.start();
  System.setProperty("augen.update","http://127.0.0.1:"+s.getAddress().getPort());
  try
  {
   NinumUpdate u=new NinumUpdate();
   assertFalse(NinumUpdate.running);
   u.parameter(null,"https://augen-updates.example","augen.txt","2025020301","AuGen");
   u.start();
   // Polls up to 200 times every 50 ms. running must be true while the dialog shows, and false
   // once it is closed and the thread joined.
   for (int i=0;i<200;i++)
   {
    for (Window w:Window.getWindows())
     if (w instanceof JDialog && w.isShowing())
     {
      assertTrue(NinumUpdate.running);
      JOptionPane p=(JOptionPane)((JDialog)w).getContentPane().getComponent(0);
      String text=String.valueOf(p.getMessage());
      w.dispose();
      u.join(5000);
      assertFalse(NinumUpdate.running);
      return text;
     }
    Thread.sleep(50);
   }
   return fail("kein Dialog");
  }
  finally { s.stop(0); System.clearProperty("augen.update"); }
 }

 @Test
 void update() throws Exception
 {
  // The list holds a build number above the current one, which the message must name along with
  // the given address.
  String t=meldung("# Kommentar 2099\n2025020301\n2025031502\n2024120101\n");
  assertTrue(t.contains("neuere") && t.contains("2025031502") && t.contains("https://augen-updates.example"),t);
  assertTrue(meldung("# Stand-in\n2025020301\n").contains("neuesten Stand"));
  assertTrue(meldung(null).contains("nicht gelesen"));
  // A missing file and a body without a build number both lead to the "nicht gelesen" message.
  assertTrue(meldung("keine Buildnummer").contains("nicht gelesen"));
 }
}
