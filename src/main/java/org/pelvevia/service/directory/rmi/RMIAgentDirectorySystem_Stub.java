/*
 * Client-side stub for RMIAgentDirectoryService: each method forwards its arguments through the
 * inherited RemoteRef to the remote object and passes back the result. Method objects for all five
 * remote methods are resolved once in a static block and reused on every call. Declared exceptions
 * and runtime exceptions are rethrown as they are; any other checked exception is wrapped in
 * UnexpectedException.
 */
package org.pelvevia.service.directory.rmi;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.agent.service.directory.AgentDescription;
import javax.agent.service.directory.AlreadyRegisteredException;
import javax.agent.service.directory.DirectoryFailure;
import javax.agent.service.directory.NotRegisteredException;
import javax.agent.service.directory.SearchException;

public final class RMIAgentDirectorySystem_Stub
    extends RemoteStub
    implements RMIAgentDirectoryService, Remote
{
    /**
     * Fixed value, so serialized stubs stay compatible as long as it is unchanged.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Cached reflective handles; each invoke call passes one to name the remote method to run.
     */
    private static Method $method_deregister_0;
    private static Method $method_modify_1;
    private static Method $method_register_2;
    private static Method $method_search_3;
    private static Method $method_search_4;
    
    static {
        // A renamed or re-signatured interface method makes getMethod fail, and the class then
        // fails to initialize with NoSuchMethodError, so every use of the stub fails.
        try {
            $method_deregister_0 = RMIAgentDirectoryService.class.getMethod("deregister", new Class[] {AgentDescription.class});
            
            $method_modify_1 = RMIAgentDirectoryService.class.getMethod("modify", new Class[] {AgentDescription.class});
    
            $method_register_2 = RMIAgentDirectoryService.class.getMethod("register", new Class[] {AgentDescription.class});
            
            $method_search_3 = RMIAgentDirectoryService.class.getMethod("search", new Class[] {AgentDescription.class});
            
            // Integer.TYPE selects the search(AgentDescription, int) overload rather than one
            // taking Integer.
            $method_search_4 = RMIAgentDirectoryService.class.getMethod("search", new Class[] {AgentDescription.class, Integer.TYPE});
        } catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * ref is the remote reference kept by RemoteStub and used by every method below.
     */
    public RMIAgentDirectorySystem_Stub(RemoteRef ref)
    {
        super(ref);
    }
    
    public void deregister(AgentDescription description)
        throws RemoteException, DirectoryFailure, NotRegisteredException
    {
        try {
            // The long argument is the method hash that RemoteRef.invoke takes alongside the
            // Method; description is sent as the only parameter.
            ref.invoke(this, $method_deregister_0, new Object[] {description}, 3299715843430232560L);
        } catch (RuntimeException e) {
            // Runtime exceptions are rethrown unchanged; catching them before Exception leaves the
            // last handler only for checked types the interface does not declare.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (DirectoryFailure e) {
            throw e;
        } catch (NotRegisteredException e) {
            throw e;
        } catch (Exception e) {
            // Any other checked exception, which the throws clause cannot carry, is wrapped so it
            // can still leave the method.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void modify(AgentDescription description)
        throws RemoteException, DirectoryFailure, NotRegisteredException
    {
        try {
            ref.invoke(this, $method_modify_1, new Object[] { description }, 4441812523143098675L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (DirectoryFailure e) {
            throw e;
        } catch (NotRegisteredException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void register(AgentDescription description)
        throws RemoteException, AlreadyRegisteredException, DirectoryFailure
    {
        try {
            ref.invoke(this, $method_register_2, new Object[] { description }, 3804621371207505620L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (AlreadyRegisteredException e) {
            throw e;
        } catch (DirectoryFailure e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public AgentDescription[] search(AgentDescription description)
        throws RemoteException, DirectoryFailure, SearchException
    {
        try {
            // invoke returns Object; a result of another type makes the cast throw
            // ClassCastException, which the RuntimeException handler rethrows.
            Object result = ref.invoke(this, $method_search_3, new Object[] { description }, -7774597523182446270L);
            return ((AgentDescription[])result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (DirectoryFailure e) {
            throw e;
        } catch (SearchException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public AgentDescription[] search(AgentDescription description, int countMax)
        throws RemoteException, DirectoryFailure, SearchException
    {
        try {
            // The int limit is boxed because invoke takes its parameters as an Object array.
            Object result = ref.invoke(this, $method_search_4, new Object[] { description, new Integer(countMax) }, 8970064945866654943L);
            return ((AgentDescription[])result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (DirectoryFailure e) {
            throw e;
        } catch (SearchException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
