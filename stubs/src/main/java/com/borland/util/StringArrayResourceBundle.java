// Stand-in for the maker's utility library (not available here): a resource bundle whose
// subclasses fill strings; an entry's key is its position in the array.
package com.borland.util;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class StringArrayResourceBundle extends ResourceBundle {
    protected String[] strings;

    protected Object handleGetObject(String key) {
        return strings[Integer.parseInt(key)];
    }

    public Enumeration<String> getKeys() {
        Vector<String> keys = new Vector<String>();
        for (int i = 0; i < strings.length; i++) {
            keys.add(String.valueOf(i));
        }
        return keys.elements();
    }
}
