//*-----------------------------------------------------------*
//|Klasse: Hilfe											  |
//|														  |
//|Hilfetexte des Programms								      |
//*-----------------------------------------------------------*

public class Hilfe
{
 /**
  * Help text for the main window, one string broken into lines by \n. It describes the tabs, the
  * options of each tab, the sample display, sheet output and saving all tabs to an XML file.
  */
 static final String augen=
  "AuGen, der 'Aufgabenblatt-Generator', erzeugt Aufgaben- und\n"+
  "Lösungsblätter als HTML-Dateien.\n\n"+
  "Jeder der 20 Reiter enthält eine Aufgabe: den Aufgabentyp\n"+
  "(Menü 'Aufgaben' oder Auswahl oben), seine Parameter (unten),\n"+
  "einen Aufgabentext und die Zahl der Teilaufgaben je Blatt.\n"+
  "'Bilder' gibt die Aufgabenbilder mit aus, 'Nummer' nummeriert\n"+
  "die Aufgabe, 'Zufall' stellt sie an eine zufällige Stelle.\n"+
  "Das Display zeigt eine Beispielaufgabe und ihre Lösung,\n"+
  "'neue Aufgabe' erzeugt eine weitere.\n\n"+
  "'Aufgaben / Aufgabenblätter erzeugen' schreibt die Blätter,\n"+
  "'Datei speichern' und 'Datei öffnen' sichern alle Reiter und\n"+
  "die Bilderliste als XML-Datei.";

 /**
  * Help text for the exercise-text editor. It lists the bracketed style tags, which wrap the
  * marked text, and the image codes [img01] to [img99], which place listed images into the text.
  */
 static final String text=
  "Der Aufgabentext erscheint auf den Blättern vor den Teilaufgaben.\n"+
  "Stilbefehle (Knöpfe links) umschließen den markierten Text:\n"+
  "[b]fett[/b], [i]kursiv[/i], [u]unterstrichen[/u],\n"+
  "[s]durchgestrichen[/s], [sup]hoch[/sup], [sub]tief[/sub],\n"+
  "[tt]nicht proportional[/tt], [big]größer[/big], [small]kleiner[/small].\n\n"+
  "Bilder werden in der Liste unten eingetragen ('Bild hinzufügen')\n"+
  "und mit ihrem Code [img01] bis [img99] in den Text gesetzt\n"+
  "('Bild einfügen', Enter oder Doppelklick in der Liste).\n"+
  "Die verwendeten Bilder werden neben die Blätter kopiert.";
}
