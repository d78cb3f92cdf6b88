package com.borland.install.iacc;

import java.util.ResourceBundle;

/**
 * Messages of the actions: entry n of the ResTable bundle for the default locale, or of the
 * English ResTable when that locale has no table. The ResIndex constants are read through Res.
 */
public class Res extends ResIndex
{
  public static String getString( int index )
  {
    return ResourceBundle.getBundle( "com.borland.install.iacc.ResTable" ).getString( String.valueOf( index ) );
  }
}
