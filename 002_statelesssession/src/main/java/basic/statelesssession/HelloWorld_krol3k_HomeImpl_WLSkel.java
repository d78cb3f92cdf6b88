/*
 * Server-side dispatcher for the home interface. The runtime passes a method index and the target
 * object, and a switch on that index reads any argument from the request stream, calls the
 * matching method on the target, associates the request's transaction context with the response,
 * and writes any return value to the response stream. Case numbers 0 to 9 must match the method
 * order the client stub uses, and any other index fails with UnmarshalException. A second invoke
 * overload does the same dispatch on arguments that are already decoded and returns the result
 * instead of writing it, with no stream or transaction handling. Exceptions thrown by the target
 * method are not caught and propagate out of invoke.
 */
package basic.statelesssession;

/**
 * Server-side RMI skeleton that dispatches HelloWorldHome calls by method index.
 */
public final class HelloWorld_krol3k_HomeImpl_WLSkel
	extends weblogic.rmi.internal.Skeleton
{
  /**
   * Each case casts the target to whichever interface declares the method (RemoteHome,
   * HelloWorldHome or EJBHome), so a target lacking that interface fails with ClassCastException
   * before any call. associateTxContext runs only after the target call returns normally. If the
   * call throws, neither the association nor the write happens.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(
		int methodIndex,
		weblogic.rmi.spi.InboundRequest request,
		weblogic.rmi.spi.OutboundResponse response,
		java.lang.Object target
	)                    
    throws 
  java.lang.Exception
	{
    
  	switch (methodIndex) {
          
          // No arguments are read. The result is written with EJBObject.class, its declared return
          // type, passed as the type argument.
          case  0: {
               javax.ejb.EJBObject retParmVal = (
               	(weblogic.ejb20.interfaces.RemoteHome)target
               )
                    .allocateEJBObject(
                    	);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
               try{
                    response.getMsgOutput().writeObject(
                    	retParmVal,
                    	javax.ejb.EJBObject.class
                    	);
              } catch (java.io.IOException e){
                    // A write failure becomes MarshalException, a RemoteException, so the caller
                    // sees a remote failure rather than a bare IOException.
                    throw new java.rmi.MarshalException("error marshalling return", e);
              }
              break;
            }
          
          case  1: {
               // Initialised to null only so the variable is definitely assigned. Every failing
               // read throws instead of leaving the value null.
               java.lang.Object arg0 = null;
               try{
                    arg0 = request.getMsgInput().readObject(
                   	java.lang.Object.class
                   	);
               } catch (java.io.IOException e) {
                   // An I/O failure and a class missing from the stream both become
                   // UnmarshalException, with the original exception attached as the cause.
                   throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
               } catch (java.lang.ClassNotFoundException e) {
                   throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
               }
               javax.ejb.EJBObject retParmVal = (
               	(weblogic.ejb20.interfaces.RemoteHome)target
               )
                    .allocateEJBObject(
                    	arg0);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
               try{
                    response.getMsgOutput().writeObject(
                    	retParmVal,
                    	javax.ejb.EJBObject.class
                    	);
              } catch (java.io.IOException e){
                    throw new java.rmi.MarshalException("error marshalling return", e);
              }
              break;
            }
          
          case  2: {
               // create is the only call that needs the HelloWorldHome cast; the other cases use
               // the more general home interfaces.
               basic.statelesssession.HelloWorld retParmVal = (
               	(basic.statelesssession.HelloWorldHome)target
               )
                    .create(
                    	);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
               try{
                    response.getMsgOutput().writeObject(
                    	retParmVal,
                    	basic.statelesssession.HelloWorld.class
                    	);
              } catch (java.io.IOException e){
                    throw new java.rmi.MarshalException("error marshalling return", e);
              }
              break;
            }
          
          case  3: {
               javax.ejb.EJBMetaData retParmVal = (
               	(javax.ejb.EJBHome)target
               )
                    .getEJBMetaData(
                    	);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
               try{
                    response.getMsgOutput().writeObject(
                    	retParmVal,
                    	javax.ejb.EJBMetaData.class
                    	);
              } catch (java.io.IOException e){
                    throw new java.rmi.MarshalException("error marshalling return", e);
              }
              break;
            }
          
          case  4: {
               javax.ejb.HomeHandle retParmVal = (
               	(javax.ejb.EJBHome)target
               )
                    .getHomeHandle(
                    	);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
               try{
                    response.getMsgOutput().writeObject(
                    	retParmVal,
                    	javax.ejb.HomeHandle.class
                    	);
              } catch (java.io.IOException e){
                    throw new java.rmi.MarshalException("error marshalling return", e);
              }
              break;
            }
          
          case  5: {
               java.lang.String retParmVal = (
               	(weblogic.ejb20.interfaces.RemoteHome)target
               )
                    .getIsIdenticalKey(
                    	);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
               try{
                    response.getMsgOutput().writeObject(
                    	retParmVal,
                    	java.lang.String.class
                    	);
              } catch (java.io.IOException e){
                    throw new java.rmi.MarshalException("error marshalling return", e);
              }
              break;
            }
          
          case  6: {
               java.lang.Object arg0 = null;
               try{
                    arg0 = request.getMsgInput().readObject(
                   	java.lang.Object.class
                   	);
               } catch (java.io.IOException e) {
                   throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
               } catch (java.lang.ClassNotFoundException e) {
                   throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
               }
                (
               	(javax.ejb.EJBHome)target
               )
                    .remove(
                    	arg0);
               // remove returns void, so after the association nothing is written and the response
               // goes back without a result from this method.
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
              break;
            }
          
          case  7: {
               javax.ejb.Handle arg0 = null;
               try{
                    // The stream is asked for a Handle and the result is also cast to Handle. An
                    // object of another type raises ClassCastException, which is not converted to
                    // UnmarshalException.
                    arg0 = (javax.ejb.Handle)
                    	request.getMsgInput().readObject(
                   	javax.ejb.Handle.class
                   	);
               } catch (java.io.IOException e) {
                   throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
               } catch (java.lang.ClassNotFoundException e) {
                   throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
               }
                (
               	(javax.ejb.EJBHome)target
               )
                    .remove(
                    	arg0);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
              break;
            }
          
          case  8: {
                (
               	(weblogic.ejb20.interfaces.RemoteHome)target
               )
                    .undeploy(
                    	);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
              break;
            }
          
          case  9: {
               boolean retParmVal =  (
               	(weblogic.ejb20.interfaces.RemoteHome)target
               )
                    .usesBeanManagedTx(
                    	);
               weblogic.rmi.internal.BasicServerRef.associateTxContext(
               		request, response );
               // The boolean is written with DataOutput.writeBoolean rather than writeObject. The
               // message output must therefore also implement DataOutput, or this cast throws
               // ClassCastException.
               try{
                    ((java.io.DataOutput)(response.getMsgOutput()))
                    	.writeBoolean(retParmVal);
              } catch (java.io.IOException e){
                    throw new java.rmi.MarshalException("error marshalling return", e);
              }
              break;
            }
      	default:
        	// For example, index 10 produces the message "Method identifier [10] out of range".
        	throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
		}
		// The response object passed in is returned whether or not anything was written to it.
		return response;
	}
	
	
	/**
	 * Stream-free path: arguments arrive in args, results are returned as objects, and no
	 * transaction context is associated. Void methods return null and the boolean result is boxed,
	 * so every case yields an Object.
	 */
	public Object invoke(
		int methodIndex,
		Object[] args,
		Object target
	)
		throws java.lang.Exception
	{
  	switch (methodIndex) {   
  		 case  0: {
              return (
              	(weblogic.ejb20.interfaces.RemoteHome)target
              )
                    .allocateEJBObject(
                    	);
            }
		 case  1: {
              // args must hold at least one element, or this throws
              // ArrayIndexOutOfBoundsException. The element is passed on as a plain Object.
              return (
              	(weblogic.ejb20.interfaces.RemoteHome)target
              )
                    .allocateEJBObject(
                    	args[0]);
            }
		 case  2: {
              return (
              	(basic.statelesssession.HelloWorldHome)target
              )
                    .create(
                    	);
            }
		 case  3: {
              return (
              	(javax.ejb.EJBHome)target
              )
                    .getEJBMetaData(
                    	);
            }
		 case  4: {
              return (
              	(javax.ejb.EJBHome)target
              )
                    .getHomeHandle(
                    	);
            }
		 case  5: {
              return (
              	(weblogic.ejb20.interfaces.RemoteHome)target
              )
                    .getIsIdenticalKey(
                    	);
            }
		 case  6: {
              	(
              	(javax.ejb.EJBHome)target
              )
                    .remove(
                    	args[0]);
              // Returns null so that a void call still yields a value for the caller.
              return null;
            }
		 // args[0] is cast to Handle, and any other type throws ClassCastException here, before
		 // remove runs.
		 case  7: {
              	(
              	(javax.ejb.EJBHome)target
              )
                    .remove(
                    	(javax.ejb.Handle)args[0]);
              return null;
            }
		 case  8: {
              	(
              	(weblogic.ejb20.interfaces.RemoteHome)target
              )
                    .undeploy(
                    	);
              return null;
            }
		 case  9: {
              
              // new Boolean allocates a fresh wrapper on each call rather than reusing
              // Boolean.TRUE or Boolean.FALSE.
              return new Boolean((
              	(weblogic.ejb20.interfaces.RemoteHome)target
              )
                    .usesBeanManagedTx(
                    	));
            }
 		default:
			// Handles an out-of-range index the same way as the stream-based invoke, including the
			// message text.
			throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
		}
	}
	
}
