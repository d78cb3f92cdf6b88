/*
 * German message table. The _de suffix lets resource bundle lookup choose it for German locales.
 * It must keep the same 26 entries, in the same order, as ResTable so that every ResIndex key
 * selects the matching text.
 */
package com.borland.install.iacc;

import com.borland.util.StringArrayResourceBundle;

public class ResTable_de extends StringArrayResourceBundle
{
  public ResTable_de()
  {
    // Non-ASCII letters are written as Unicode escapes so the source stays plain ASCII; the
    // compiler turns them into the real characters. Entry 8 keeps the product name untranslated.
    strings = new String[]
    {
      /* 0*/ "Fehler beim Erzeugen der Startprogramme ",
      /* 1*/ "Lizenzinformation",
      /* 2*/ "Fehler: (makeJDKConfig) JBUILDER_HOME ist null",
      /* 3*/ "Symbol f\u00fcr JDataStore-Explorer-Server",
      /* 4*/ "Umbenennen der Dateien",
      /* 5*/ "Symbol f\u00fcr jdbc-Explorer",
      /* 6*/ "JDataStore-Startprogramme",
      /* 7*/ "Schreiben der Datei jdk.config",
      /* 8*/ "JBuilder",
      /* 9*/ "JDataStore-Server",
      /*10*/ "Fehler: (makeJDKConfig) JDK_DIR ist null !",
      /*11*/ "Symbol f\u00fcr JDataStore-Server",
      /*12*/ "JBuilder-Startprogramme",
      /*13*/ "Umbenennen der Dateien",
      /*14*/ "JDataStore-Startprogramme",
      /*15*/ "JDBC-Explorer",
      /*16*/ "Kopieren der Textdateien",
      /*17*/ "Festlegen der Zugriffsrechte",
      /*18*/ "Fehler: UnixDesktopMenu (KDEJBuilderIcons) erhalten",
      /*19*/ "Starten der Umbenennung",
      /*20*/ "JBUILDER_HOME ist gesetzt auf: ",
      /*21*/ "JBuilder-Startprogramme",
      /*22*/ "Fehler: UnixDesktopMenu (KDEJDatastoreIcons) erhalten",
      /*23*/ "JDataStore-Explorer",
      /*24*/ "Kann nicht umbenannt werden: ",
      /*25*/ "Konvertierung von Textdateien"
    };
  }
}
