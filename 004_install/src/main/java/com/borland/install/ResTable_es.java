/*
 * The Spanish installer messages: 37 entries in ResIndex order, with entry n translating entry n
 * of ResTable. Accented letters are written directly rather than as Unicode escapes, so they are
 * read correctly only when the compiler's source encoding matches the file's. AbotPanelCreate and
 * PanelIsDisplayed keep their English text.
 */
package com.borland.install;

import com.borland.util.StringArrayResourceBundle;

// **************************************************************************
//      ResTable_es.java
// **************************************************************************

public class ResTable_es extends StringArrayResourceBundle
{
  /**
   * Fills the inherited strings array on each construction.
   */
  public ResTable_es()
  {
	// ErrTargetDirDoesnExists puts {1}, the item being copied, before {0}, the directory.
	// MessageFormat fills placeholders by number, not by position, so the same arguments still
	// land in the right places. The not-found halves split after "En el archivo setup.html" in
	// entry 18, and entry 15 continues with "encontrará información". MissingLicenseMsg joins two
	// literals with a line break between them.
	strings = new String[]{
/*ENT_RESETJDK                  >>>*/   "Entrando en resetJDKPath...",
/*ENT_JVM                       >>>*/   "Entrando en findJVM...",
/*MissingLicenseMsg             >>>*/   "Imposible encontrar información de licencia. En la documentación\n" +
                                          "encontrará información sobre las condiciones de licencia",
/*AbotPanelCreate               >>>*/   "Creating Abort Panel",
/*ErrTargetDirDoesnExists       >>>*/   "Error copiando {1}: directorio {0} no existe...",
/*JBuilderConfigHeader          >>>*/   "Parámetros de configuración de JBuilder",
/*PanelIsDisplayed              >>>*/   "Panel displayed",
/*JVM_NOT_OK                    >>>*/   "findJVM: JVM errónea",
/*FND_JVM                       >>>*/   "findJVM: JVM ",
/*AcceptLicense                 >>>*/   "Acepto el acuerdo de licencia",
/*TOOLS_ADD_COMMENT             >>>*/   "# Añadir tools.jar",
/*ErrCopyGenericError           >>>*/   "Error al copiar archivos: ",
/*ErrDestFileExists             >>>*/   "El archivo destino \"{0}\" ya existe",
/*LeavingJVM                    >>>*/   "Saliendo de findJVM...",
/*JDK_PATH_COMMENT              >>>*/   "# Ajustar la viá de acceso al JDK",
/*MsgJBuilderNotFound2          >>>*/   "encontrará información sobre cómo instarlar JBuilder correctamente.",
/*JBLicenseTitle                >>>*/   "Acuerdo de licencia de JBuilder",
/*CANT_FIND_JAVAC               >>>*/   "reserjdkpath: no se encuentra javac en el JDK",
/*MsgJBuilderNotFound1          >>>*/   "No se encontró la versión de JBuilder Foundation correcta. En el archivo setup.html",
/*DBG_CreateLicensePanel        >>>*/   "Creando panel del acuerdo de licencia",
/*ErrSourceFileDoesntExists     >>>*/   "El archivo fuente \"{0}\" no existe. No se renombrará.",
/*JVM_OK                        >>>*/   "findJVM: JVM correcta",
/*RUN_WBUND_JVM                 >>>*/   "findJVM: Ejecutando con una JVM incorporada",
/*SAVE_JB_INST_INFO             >>>*/   "Guardando la información de la instalación de JBuilder: ",
/*bntOk                         >>>*/   "Aceptar",
/*ErrWrongVersion               >>>*/   "Error de configuración",
/*ErrCannotStartChmod           >>>*/   "Imposible iniciar el proceso chmod",
/*LEAVE_RESETJDK                >>>*/   "Saliendo de resetJDKPath...",
/*FIND_JVM                      >>>*/   "findJVM: comprobando el entorno",
/*JB_HOME_NULL                  >>>*/   "Error: (makeJDKConfig) JBUILDER_HOME está vacío",
/*ErrCopyOrigFileDoesnExist     >>>*/   "Error: el archivo {0} no existe",
/*ERR_CANT_FIND_INST_DIR        >>>*/   "Error: no se encuentra el directorio de instalación",
/*NOT_SUPPORTED_OPERATING_SYSTEM >>>*/   "No se admite el sistema operativo \"{0}\"",
/*JDK_DIR_NULL                  >>>*/   "Error: (makeJDKConfig) JDK_DIR está vacío",
/*ERR_SET_FIL_ATTR              >>>*/   "chModFromListFile: error al modificar los atributos de los archivos",
/*ERR_NOVER_IN_MANIFEST         >>>*/   "Comprobación de versión de JBuilder: no hay información de versión en el descriptor",
/*ErrCannotRename               >>>*/   "Imposible renombrar {0} a {1}"
	};
  }
}
