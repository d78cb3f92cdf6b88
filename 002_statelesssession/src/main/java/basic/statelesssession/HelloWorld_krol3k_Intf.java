/*
 * Declares the bean's lifecycle callbacks, context setter and sayHello operation, which the
 * wrapping implementation class exposes alongside WLEnterpriseBean.
 */
package basic.statelesssession;

public interface HelloWorld_krol3k_Intf
	extends weblogic.ejb20.interfaces.WLEnterpriseBean
{
    public  void ejbActivate();

    public  void ejbCreate() throws javax.ejb.CreateException;

    public  void ejbPassivate();

    public  void ejbRemove();

    public  java.lang.String sayHello(int n, java.lang.String myParm);

    public  void setSessionContext(javax.ejb.SessionContext arg0);

}
