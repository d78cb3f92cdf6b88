// Stand-in for the application server's weblogic.ejb20.interfaces.WLEnterpriseBean: what the container asks of a generated bean class.
package weblogic.ejb20.interfaces;

import javax.ejb.EnterpriseBean;

/**
 * A bean class the server generated from the bean. It keeps the code of the method the container
 * is running on it.
 */
public interface WLEnterpriseBean extends EnterpriseBean {

    int __WL_getMethodState();

    void __WL_setMethodState(int state);
}
