// Stand-in for the application server's weblogic.ejb20.interfaces.InvocationWrapper: one business call in progress.
package weblogic.ejb20.interfaces;

import weblogic.ejb20.internal.MethodDescriptor;

/**
 * What preInvoke hands an EJB object for one call: the bean instance to call, and the method's
 * descriptor. postInvoke takes it back.
 */
public final class InvocationWrapper {

    private final WLEnterpriseBean bean;
    private final MethodDescriptor methodDescriptor;

    public InvocationWrapper(WLEnterpriseBean bean, MethodDescriptor methodDescriptor) {
        this.bean = bean;
        this.methodDescriptor = methodDescriptor;
    }

    public WLEnterpriseBean getBean() {
        return bean;
    }

    public MethodDescriptor getMethodDescriptor() {
        return methodDescriptor;
    }
}
