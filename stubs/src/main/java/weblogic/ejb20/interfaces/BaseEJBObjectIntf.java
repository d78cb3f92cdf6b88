// Stand-in for the application server's weblogic.ejb20.interfaces.BaseEJBObjectIntf.
package weblogic.ejb20.interfaces;

/**
 * Marks an EJB object of the server: the server-side object and its client stubs.
 */
public interface BaseEJBObjectIntf {
}
