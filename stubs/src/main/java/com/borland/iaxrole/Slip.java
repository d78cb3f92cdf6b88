// Stand-in for the IDE's licence slip reader (not available here): a licence slip. Nothing here makes one.
package com.borland.iaxrole;

public interface Slip {
    /** The edition label the slip grants for the given product, e.g. "Enterprise Edition". */
    String getSkuLabel(int productId);
}
