// Stand-in for the application server's weblogic.utils.PlatformConstants: platform text constants.
package weblogic.utils;

/**
 * Constants for text that differs between platforms.
 */
public interface PlatformConstants {

    /** The line separator of the platform this runs on. */
    String EOL = System.getProperty("line.separator");
}
