/*
 * Subclasses the bean class and wraps each of its five lifecycle callbacks. Each wrapper records
 * its own code in __WL_method_state, delegates to the superclass method, and restores the prior
 * code in a finally block. The field therefore names the innermost running callback and returns to
 * its earlier value even when the callback throws. The remaining fields are plain values held for
 * the container through getter and setter pairs, and this class never reads them itself.
 */
package basic.statelesssession;

public final class HelloWorld_krol3k_Impl
	extends HelloWorldBean
	implements weblogic.ejb20.interfaces.WLEnterpriseBean,
		HelloWorld_krol3k_Intf
{
	private boolean __WL_busy = false;
    private boolean __WL_isLocal = false;
    private javax.transaction.Transaction __WL_bmtx;
    private javax.ejb.EJBContext __WL_EJBContext;
    /*
     * __WL_method_state holds the code of the lifecycle method currently
     * running; each lifecycle method restores the previous code when it ends.
     */
    private int __WL_method_state;
    /**
     * The codes are distinct single bits (1, 4, 16, 32, 64). The field's default value 0 matches
     * none of them.
     */
    final static int __WL_SET_ENTITY_CONTEXT = 0x01;     // 1
    final static int __WL_EJB_CREATE = 0x04;             // 4
    final static int __WL_EJB_REMOVE = 0x10;             // 16
    final static int __WL_EJB_ACTIVATE = 0x20;           // 32
    final static int __WL_EJB_PASSIVATE = 0x40;          // 64

    private boolean __WL_needsRemove;
    private Object __WL_loadUser;
    private boolean __WL_creatorOfTx;
    public HelloWorld_krol3k_Impl() { }
    public boolean __WL_isBusy() { return this.__WL_busy; }
    public void __WL_setBusy(boolean val) { this.__WL_busy = val; }
    public boolean __WL_getIsLocal() { return this.__WL_isLocal; }
    public void __WL_setIsLocal(boolean val) { this.__WL_isLocal = val; }
    public javax.transaction.Transaction __WL_getBeanManagedTransaction() {
									return this.__WL_bmtx;
	}
	public void __WL_setBeanManagedTransaction(javax.transaction.Transaction tx) {
									this.__WL_bmtx = tx;
	}
	public javax.ejb.EJBContext __WL_getEJBContext() {
									return this.__WL_EJBContext;
	}
	public void __WL_setEJBContext(javax.ejb.EJBContext context) {
									this.__WL_EJBContext = context;
	}
	public int __WL_getMethodState() { return this.__WL_method_state; }
	public void __WL_setMethodState(int state) { this.__WL_method_state = state; }
	public boolean __WL_needsRemove() {
        return this.__WL_needsRemove;
    }

    public void __WL_setNeedsRemove(boolean val) {
        this.__WL_needsRemove = val;
    }

	public void __WL_setLoadUser(Object loadUser) {
        this.__WL_loadUser = loadUser;
    }

    public Object __WL_getLoadUser() {
        return this.__WL_loadUser;
    }

    public void __WL_setCreatorOfTx(boolean creatorOfTx) {
		this.__WL_creatorOfTx = creatorOfTx;
	}
	
	public boolean __WL_isCreatorOfTx() {
		return this.__WL_creatorOfTx;
	}

    public  void ejbActivate() {
        // Saving the previous code lets nested callbacks unwind correctly. If ejbCreate (code 4)
        // is running when ejbActivate starts, the field reads 32 during activation and 4 again
        // afterwards.
        int prev = __WL_method_state;
        try {
            __WL_method_state = __WL_EJB_ACTIVATE;
            super.ejbActivate();
        } finally {
            __WL_method_state = prev;
        }
    }

    public  void ejbPassivate() {
        int prev = __WL_method_state;
        try {
            __WL_method_state = __WL_EJB_PASSIVATE;
            super.ejbPassivate();
        } finally {
            __WL_method_state = prev;
        }
    }

    public  void ejbRemove() {
        int prev = __WL_method_state;
        try {
            __WL_method_state = __WL_EJB_REMOVE;
            super.ejbRemove();
        } finally {
            __WL_method_state = prev;
        }
    }


     public void setSessionContext(javax.ejb.SessionContext arg0) {
         int prev = __WL_method_state;
         try {
             // Records __WL_SET_ENTITY_CONTEXT, code 1, as the running state while the superclass
             // stores the context.
             __WL_method_state = __WL_SET_ENTITY_CONTEXT;
             super.setSessionContext(arg0);
         } finally {
             __WL_method_state = prev;
         }
     }
     

     /**
      * A CreateException from the superclass propagates to the caller, but the finally block
      * restores the previous state first.
      */
     public void ejbCreate() throws javax.ejb.CreateException {
         int prev = __WL_method_state;
         try {
             __WL_method_state = __WL_EJB_CREATE;
             super.ejbCreate();
         } finally {
             __WL_method_state = prev;
         }
     }
}
