package com.borland.install;

/**
 * Converts the line ends of text files for one operating system. Util only keeps a field of this
 * type and calls none of its methods.
 */
public interface OSTextConverter {
}
