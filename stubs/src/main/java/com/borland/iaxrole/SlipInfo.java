// Stand-in for the IDE's licence slip reader (not available here). This is a licence check, so the
// stand-in never accepts a slip: getDefaultSlip always refuses, saying what it was asked for.
package com.borland.iaxrole;

import java.io.File;
import java.io.IOException;

public class SlipInfo {
    public Slip getDefaultSlip(String licensePath, int productId, int option) throws IOException {
        File dir = new File(licensePath);
        if (!dir.isDirectory()) {
            throw new IOException("licence directory " + dir + " does not exist");
        }
        throw new IOException("no valid licence slip for product " + productId + " in " + dir);
    }
}
