/*
 * A session EJB whose sayHello builds a message from its two arguments, while each container
 * lifecycle callback only prints a trace line through a flag-gated logger.
 */
package basic.statelesssession;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class HelloWorldBean implements SessionBean {
   /**
    * When false, log prints nothing, but sayHello still prints because it calls println directly.
    */
   private static final boolean VERBOSE = true;
   private SessionContext ctx;

   public void ejbActivate() {
      log("ejbActivate called");
   }

   public void ejbCreate() throws CreateException {
      log("ejbCreate called");
   }

   public void ejbPassivate() {
      log("ejbPassivate called");
   }

   public void ejbRemove() {
      log("ejbRemove called");
   }

   private void log(String s) {
      if (VERBOSE) {
         System.out.println(s);
      }
   }

   public String sayHello(int num, String word) {
      System.out.println("sayHello in the HelloWorld EJB has been invoked with arguments " + word + " and " + num);
      // Example: sayHello(3, "Q") returns "This message brought to you by the letter Q and the
      // number 3".
      return "This message brought to you by the letter " + word + " and the number " + num;
   }

   public void setSessionContext(SessionContext ctx) {
      log("setSessionContext called");
      this.ctx = ctx;
   }
}
