/*
 * The default table of installer messages, in English: console log lines, error texts, config-file
 * comment lines and UI labels. Its 37 entries follow ResIndex order. The comment before each entry
 * names the constant whose value is that entry's index, and every language table must keep the
 * same order.
 */
package com.borland.install;

import com.borland.util.StringArrayResourceBundle;

// **************************************************************************
//      ResTable.java
// **************************************************************************

public class ResTable extends StringArrayResourceBundle
{
  /**
   * Runs on each construction and only fills the inherited strings array; no entry is computed.
   * MsgJBuilderNotFound1 ends with "Please refer" and MsgJBuilderNotFound2 begins with "to
   * setup.html", so the two read as one sentence on AbortPanel's stacked labels.
   */
  public ResTable()
  {
	// strings is not declared here, so it is inherited. Entries with {0} or {1} double their
	// apostrophes, because MessageFormat reads a lone quote as the start of quoted text:
	// "doesn''t" formats as "doesn't". UnsupportedOSException formats
	// NOT_SUPPORTED_OPERATING_SYSTEM this way; for the name abc it yields abc in quotes followed
	// by " is not a supported Operating System." MissingLicenseMsg is joined from two literals and
	// holds a \n line break.
	strings = new String[]{
/*ENT_RESETJDK                  >>>*/   "Entering resetJDKPath...",
/*ENT_JVM                       >>>*/   "Entering findJVM...",
/*MissingLicenseMsg             >>>*/   "Unable to find licensing information. Please consult printed documentation\n" +
                                          "for license terms.",
/*AbotPanelCreate               >>>*/   "Creating Abort Panel",
/*ErrTargetDirDoesnExists       >>>*/   "Error: directory {0} doesn''t exists. Copy of {1} aborted !",
/*JBuilderConfigHeader          >>>*/   "JBuilder configuration parameters",
/*PanelIsDisplayed              >>>*/   "Panel displayed",
/*JVM_NOT_OK                    >>>*/   "findJVM: JVM is NOT ok",
/*FND_JVM                       >>>*/   "findJVM: JVM ",
/*AcceptLicense                 >>>*/   "I accept the license agreement",
/*TOOLS_ADD_COMMENT             >>>*/   "# Add the tools.jar",
/*ErrCopyGenericError           >>>*/   "Error copying files: ",
/*ErrDestFileExists             >>>*/   "Destination file \"{0}\" already exists",
/*LeavingJVM                    >>>*/   "Leaving findJVM...",
/*JDK_PATH_COMMENT              >>>*/   "# Set the path for the JDK",
/*MsgJBuilderNotFound2          >>>*/   "to setup.html for instruction on how to correctly install JBuilder.",
/*JBLicenseTitle                >>>*/   "JBuilder License Agreement",
/*CANT_FIND_JAVAC               >>>*/   "resetJDKPath: cannot find javac in JDK !",
/*MsgJBuilderNotFound1          >>>*/   "The correct version of JBuilder Foundation could not be found. Please refer",
/*DBG_CreateLicensePanel        >>>*/   "Creating License agreement panel",
/*ErrSourceFileDoesntExists     >>>*/   "Source file \"{0}\" doesn''t exists. Rename aborted",
/*JVM_OK                        >>>*/   "findJVM: JVM is ok",
/*RUN_WBUND_JVM                 >>>*/   "findJVM: Running with a bundled JVM",
/*SAVE_JB_INST_INFO             >>>*/   "Saving JBuilder install info: ",
/*bntOk                         >>>*/   "Ok",
/*ErrWrongVersion               >>>*/   "Configuration error",
/*ErrCannotStartChmod           >>>*/   "Cannot start chmod process",
/*LEAVE_RESETJDK                >>>*/   "Leaving resetJDKPath...",
/*FIND_JVM                      >>>*/   "findJVM: testing evironment",
/*JB_HOME_NULL                  >>>*/   "Error: (makeJDKConfig) JBUILDER_HOME is null !",
/*ErrCopyOrigFileDoesnExist     >>>*/   "Error: file {0} doesn''t exists !",
/*ERR_CANT_FIND_INST_DIR        >>>*/   "Error: cannot find the installation dir",
/*NOT_SUPPORTED_OPERATING_SYSTEM >>>*/   "\"{0}\" is not a supported Operating System.",
/*JDK_DIR_NULL                  >>>*/   "Error: (makeJDKConfig) JDK_DIR is null !",
/*ERR_SET_FIL_ATTR              >>>*/   "chModFromListFile: error setting file attributes !",
/*ERR_NOVER_IN_MANIFEST         >>>*/   "JBuilder version check: no version information in the manifest",
/*ErrCannotRename               >>>*/   "Cannot rename {0} to {1}"
	};
  }
}
