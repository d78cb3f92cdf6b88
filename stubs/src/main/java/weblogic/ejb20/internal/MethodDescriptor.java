// Stand-in for the application server's weblogic.ejb20.internal.MethodDescriptor: a deployed home's description of one bean method.
package weblogic.ejb20.internal;

/**
 * Names one method of a deployed bean. The deployment makes one for each public md_* field of the
 * home, named after the field.
 */
public final class MethodDescriptor {

    private final String name;

    public MethodDescriptor(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
