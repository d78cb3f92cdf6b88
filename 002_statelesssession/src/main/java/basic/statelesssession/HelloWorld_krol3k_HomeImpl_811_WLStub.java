/*
 * Client-side proxy for the bean's home interface. Each of its ten remote methods packs its
 * arguments into an Object array and hands them, with a per-method descriptor and reflected
 * Method, to the remote reference taken from the StubInfo, then casts the reply to the declared
 * return type. The reflected methods and descriptors are static and are built once, under the
 * class lock, when the first instance is constructed, so every instance shares them. Wrapper k
 * always uses methods[k] with methodDescriptor k, matching the case numbers in the skeleton's
 * switch. Declared checked exceptions, Errors and RuntimeExceptions reach the caller unchanged,
 * and anything else is wrapped in an unchecked RemoteRuntimeException.
 */
package basic.statelesssession;

/**
 * Client-side RMI stub for HelloWorldHome.
 */
public final class HelloWorld_krol3k_HomeImpl_811_WLStub
  extends  weblogic.rmi.extensions.server.Stub
  implements weblogic.rmi.internal.StubInfoIntf
, 
		basic.statelesssession.HelloWorldHome
,
		javax.ejb.EJBHome,
		weblogic.ejb20.interfaces.RemoteHome
{
  /**
   * Remote reference that carries every call. It is fetched from stubinfo only after the shared
   * tables exist, and it is never reassigned.
   */
  private final weblogic.rmi.extensions.server.RemoteReference               ror;
  /**
   * Kept so that getStubInfo and toString return or describe the same object the stub was built
   * from.
   */
  private final weblogic.rmi.internal.StubInfo stubinfo;
 
	/**
   * STATICS
   */    
  private static boolean initialized;
  /**
   * Descriptors 0 through 9 pair one-to-one with methods[0..9], and each wrapper passes both
   * entries of its own index to ror.invoke. Mixing indices would send one method's descriptor with
   * another method's reflected Method.
   */
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor0;
  /**
   * Reflected remote methods, filled once from the stub's interfaces. Indices 0 to 9 are read, so
   * the array must hold at least ten entries or initialisation fails with
   * ArrayIndexOutOfBoundsException.
   */
  private static java.lang.reflect.Method[]   methods;

	private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor1;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor2;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor3;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor4;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor5;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor6;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor7;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor8;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor	methodDescriptor9;
  
  /**
   * The order matters here. stubinfo must be stored before ensureInitialized reads it, and the
   * shared tables are complete before the constructor returns, so a fully built stub never meets a
   * null descriptor or a null methods array.
   */
  public HelloWorld_krol3k_HomeImpl_811_WLStub(weblogic.rmi.internal.StubInfo stubinfo){
		super(stubinfo);
		this.stubinfo = stubinfo;
		ensureInitialized(this.stubinfo);
  	ror = this.stubinfo.getRemoteRef();
	}
    
	/**
	 * Returns the exact StubInfo passed to the constructor.
	 */
	public weblogic.rmi.internal.StubInfo getStubInfo(){
    	return stubinfo;
	}
	
	/**
	 * Runs under the class lock, so concurrent first constructions build the tables only once, and
	 * later calls see initialized as true and return at once. The flag is set only after the tenth
	 * descriptor is built. An exception part-way, such as a methods array shorter than ten,
	 * therefore leaves it false, and the next construction tries again.
	 */
	private synchronized static void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo) {
		if(initialized) return;
    	
    	// The method list comes from the interfaces of the first StubInfo seen. Later instances
    	// reuse it even if their own StubInfo differs.
    	methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(
			stubinfo.getInterfaces()
    	);
    	
		// Each descriptor binds one reflected method to HelloWorldHome with the same flags as the
		// others; only the method index changes across the ten.
		methodDescriptor0 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  0 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor1 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  1 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor2 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  2 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor3 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  3 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor4 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  4 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor5 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  5 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor6 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  6 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor7 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  7 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor8 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  8 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	methodDescriptor9 = new weblogic.rmi.internal.MethodDescriptor(
    			methods[  9 ],
    			basic.statelesssession.HelloWorldHome.class,
    			false,
    			true,
    			false,
    			true,
    			0 );
    			
    	initialized = true;
	}
	
       
        
        /**
        * javax.ejb.EJBObject  
        *  allocateEJBObject() 
        * throws java.rmi.RemoteException 
        */
       public  javax.ejb.EJBObject
          allocateEJBObject(
                )
          throws 
  java.rmi.RemoteException
          {
               // No arguments, so an empty array is sent. A reply of some type other than
               // EJBObject would throw ClassCastException, which the RuntimeException clause
               // rethrows unchanged.
               try {
                    final Object RETURN_VALUE = ror.invoke(
	        		null,
                		methodDescriptor0, 
                		new java.lang.Object[0],
                		methods[  0 ]
                		);
                    return  (javax.ejb.EJBObject)  RETURN_VALUE;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          // Only checked exceptions outside the declared list get here. Wrapping them in an
          // unchecked exception keeps the method's throws clause true.
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * javax.ejb.EJBObject  
        *  allocateEJBObject( java.lang.Object key ) 
        * throws java.rmi.RemoteException 
        */
       public  javax.ejb.EJBObject
          allocateEJBObject(
               java.lang.Object key
                )
          throws 
  java.rmi.RemoteException
          {
               try {
                    // The key is sent as the single element of the argument array, typed as Object
                    // whatever its runtime class.
                    final Object RETURN_VALUE = ror.invoke(
	        		null,
                		methodDescriptor1, 
                		new java.lang.Object[]{  key  },
                		methods[  1 ]
                		);
                    return  (javax.ejb.EJBObject)  RETURN_VALUE;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * basic.statelesssession.HelloWorld  
        *  create() 
        * throws javax.ejb.CreateException, java.rmi.RemoteException 
        */
       public  basic.statelesssession.HelloWorld
          create(
                )
          throws 
  javax.ejb.CreateException,
  java.rmi.RemoteException
          {
               try {
                    // CreateException is rethrown as is because create declares it. It and
                    // RemoteException are unrelated types, so the order of their catch clauses
                    // does not change which one matches.
                    final Object RETURN_VALUE = ror.invoke(
	        		null,
                		methodDescriptor2, 
                		new java.lang.Object[0],
                		methods[  2 ]
                		);
                    return  (basic.statelesssession.HelloWorld)  RETURN_VALUE;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (javax.ejb.CreateException _e){
          throw _e;
      } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * javax.ejb.EJBMetaData  
        *  getEJBMetaData() 
        * throws java.rmi.RemoteException 
        */
       public  javax.ejb.EJBMetaData
          getEJBMetaData(
                )
          throws 
  java.rmi.RemoteException
          {
               try {
                    final Object RETURN_VALUE = ror.invoke(
	        		null,
                		methodDescriptor3, 
                		new java.lang.Object[0],
                		methods[  3 ]
                		);
                    return  (javax.ejb.EJBMetaData)  RETURN_VALUE;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * javax.ejb.HomeHandle  
        *  getHomeHandle() 
        * throws java.rmi.RemoteException 
        */
       public  javax.ejb.HomeHandle
          getHomeHandle(
                )
          throws 
  java.rmi.RemoteException
          {
               try {
                    // Like the other no-argument wrappers, it uses the same index for both the
                    // descriptor and the reflected method.
                    final Object RETURN_VALUE = ror.invoke(
	        		null,
                		methodDescriptor4, 
                		new java.lang.Object[0],
                		methods[  4 ]
                		);
                    return  (javax.ejb.HomeHandle)  RETURN_VALUE;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * java.lang.String  
        *  getIsIdenticalKey() 
        * throws java.rmi.RemoteException 
        */
       public  java.lang.String
          getIsIdenticalKey(
                )
          throws 
  java.rmi.RemoteException
          {
               try {
                    // The reply is cast to String. A null reply passes the cast and is returned as
                    // null.
                    final Object RETURN_VALUE = ror.invoke(
	        		null,
                		methodDescriptor5, 
                		new java.lang.Object[0],
                		methods[  5 ]
                		);
                    return  (java.lang.String)  RETURN_VALUE;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * void
        *  remove( java.lang.Object key ) 
        * throws java.rmi.RemoteException, javax.ejb.RemoveException 
        */
       public  void
          remove(
               java.lang.Object key
                )
          throws 
  java.rmi.RemoteException,
  javax.ejb.RemoveException
          {
               try {
                    // The method is void, so the value ror.invoke returns is discarded and the
                    // method returns normally once the call completes.
                    ror.invoke(
	        		null,
                		methodDescriptor6, 
                		new java.lang.Object[]{  key  },
                		methods[  6 ]
                		);
                    return;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (javax.ejb.RemoveException _e){
          // remove declares RemoveException, so it reaches the caller unchanged rather than being
          // wrapped.
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * void
        *  remove( javax.ejb.Handle key ) 
        * throws java.rmi.RemoteException, javax.ejb.RemoveException 
        */
       public  void
          remove(
               javax.ejb.Handle key
                )
          throws 
  java.rmi.RemoteException,
  javax.ejb.RemoveException
          {
               try {
                    // Overload resolution happens at compile time. A Handle held in a variable of
                    // static type Object therefore goes through remove(Object) and descriptor 6,
                    // not through this method and descriptor 7.
                    ror.invoke(
	        		null,
                		methodDescriptor7, 
                		new java.lang.Object[]{  key  },
                		methods[  7 ]
                		);
                    return;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (javax.ejb.RemoveException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * void
        *  undeploy() 
        * throws java.rmi.RemoteException 
        */
       public  void
          undeploy(
                )
          throws 
  java.rmi.RemoteException
          {
               try {
                    // No arguments are sent and nothing is returned, so the caller sees only a
                    // failure, never a result.
                    ror.invoke(
	        		null,
                		methodDescriptor8, 
                		new java.lang.Object[0],
                		methods[  8 ]
                		);
                    return;
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        
        /**
        * boolean
        *  usesBeanManagedTx() 
        * throws java.rmi.RemoteException 
        */
       public  boolean
          usesBeanManagedTx(
                )
          throws 
  java.rmi.RemoteException
          {
               try {
                    final Object RETURN_VALUE = ror.invoke(
	        		null,
                		methodDescriptor9, 
                		new java.lang.Object[0],
                		methods[  9 ]
                		);
                    // The skeleton writes this result as a primitive boolean, yet this cast
                    // expects a Boolean. ror.invoke must therefore hand it back boxed, and it is
                    // unwrapped here to the primitive the interface declares.
                    return (  (java.lang.Boolean)  RETURN_VALUE).booleanValue();
           } catch (java.lang.Error _e) {
          throw _e; 
        } catch (java.lang.RuntimeException _e) {
          throw _e; 
        } catch (java.rmi.RemoteException _e){
          throw _e;
      } catch (java.lang.Throwable _e) {
          throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);         
      }
   }
        

   /**
    * Delegates to the StubInfo, so two stubs built from the same StubInfo print the same text.
    */
   public String toString() {
		return stubinfo.toString();
	}
}
