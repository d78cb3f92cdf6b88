/*
 * Spanish message table, chosen for Spanish locales by the _es suffix. It has the same 26
 * positions as ResTable, so each ResIndex key reads the Spanish text for the same message, and
 * accented letters are written as Unicode escapes.
 */
package com.borland.install.iacc;

import com.borland.util.StringArrayResourceBundle;

public class ResTable_es extends StringArrayResourceBundle
{
  public ResTable_es()
  {
    // Entries 12, 19, 20 and 21 hold English text, and Spanish users see that text for those keys.
    // A translation must replace the text at the same index so that the other keys keep their
    // place.
    strings = new String[]
    {
      /* 0*/ "Error al genera el programa inicio ",
      /* 1*/ "Informaci\u00f3n de licencia",
      /* 2*/ "Error: (makeJDKConfig) JBUILDER_HOME est\u00E1 vac\u00EDo",
      /* 3*/ "icono del explorador de datastore",
      /* 4*/ "Renombrando archivos",
      /* 5*/ "icono del explorador JDBC",
      /* 6*/ "Programas de inicio de JDatastore",
      /* 7*/ "Guardando el archivo jdk.config",
      /* 8*/ "JBuilder",
      /* 9*/ "Servidor de JDataStore",
      /*10*/ "Error: (makeJDKConfig) JDK_DIR est\u00E1 vac\u00EDo",
      /*11*/ "icono del servidor datastore",
      /*12*/ "JBuilder launchers",
      /*13*/ "Renombrando archivos",
      /*14*/ "Programas de inicio de JDatastore",
      /*15*/ "Explorador de JDBC",
      /*16*/ "Copiando archivos de texto",
      /*17*/ "Configurando los derechos de acceso",
      /*18*/ "Error: UnixDesktopMenu vac\u00EDo (KDEJBuilderIcons)",
      /*19*/ "Stating renaming action",
      /*20*/ "JBUILDER_HOME set to: ",
      /*21*/ "JBuilder launchers",
      /*22*/ "Error: UnixDesktopMenu vac\u00EDo (KDEJDatastoreIcons)",
      /*23*/ "Explorador de JDataStore",
      /*24*/ "Imposible renombrar: ",
      /*25*/ "Conversiones de archivos de texto"
    };
  }
}
