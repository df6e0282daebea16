/*
 * Keeps a table of local service objects keyed by interface name. Once startHandler has run, it
 * answers remote method-call requests by finding the service by the request's id, resolving the
 * method against the registered interface and invoking it reflectively. Every call first passes
 * two gates: arguments that name the system subdirectory are refused, and the service must have a
 * matching companion method named with an "Allowed" suffix that returns true. Static helpers
 * choose between the local service object and a remote stub, and mount cloud-stored folders on
 * demand for folder-scoped services. The calling member sits in a thread-local during each call so
 * service code can read it through getCurrentMember.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.NewsService;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.clientserver.RemoteServiceStubFactory;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallRequest;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallResponse;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.security.NotLoggedInException;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.clientserver.ServerRequestListener;
import de.prinonor.powerfolder.server.core.FolderMounter;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registry for accessing the services.
 */
public class ServiceRegistry extends PFComponent {

    /**
     * Both add methods write this map and serviceTypes under the same interface name, and
     * handleRequest needs an entry in both before it will invoke anything.
     */
    private Map<String, Object> services = new ConcurrentHashMap<>();
    private Map<String, Class<?>> serviceTypes = new ConcurrentHashMap<>();
    private RemoteCallHandler handler;

    /**
     * Static, so one value per thread is shared by every registry instance; handleRequest sets it
     * before invoking and resets it to null in its finally block.
     */
    private static ThreadLocal<Member> currentMember = new ThreadLocal<>();

    /**
     * Method names that get NotAuthorizedException instead of NotLoggedInException when a call
     * without a session account is denied; see createAccessException.
     */
    private static final Set<String> anonymousMethods = Set.of("register",
        "registerInvitee", "getHostingService");

    public ServiceRegistry(Controller controller) {
        super(controller);

    }

    /**
     * Registers a service under its single implemented interface.
     */
    public void addService(Object o) {
        // The key is the name of the single interface the runtime class declares directly, and a
        // later add under the same name replaces the earlier service in both maps.
        Reject.ifNull(o, "Service is null");
        Class<?> c = findServiceInterface(o);
        String name = c.getName();
        services.put(name, o);
        serviceTypes.put(name, c);
        logFine("Added service '" + name + "':" + o);

    }

    /**
     * Skips the single-interface check, so an object that implements several interfaces can be
     * registered under the one given here.
     */
    public <T> void addServiceAs(T o, Class<T> interfaceClass) {
        Reject.ifNull(o, "Service is null");

        String name = interfaceClass.getName();
        services.put(name, o);
        serviceTypes.put(name, interfaceClass);
        logFine("Added service '" + name + "':" + o);
    }

    /**
     * Lookup is by exact interface name, so only an interface used as a registration key is found.
     * A missing service is rejected rather than returned as null. The cast holds because each
     * stored object implements its key interface.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> interfaceClass) {
        Reject.ifNull(interfaceClass, "Service interface null");
        Reject.ifFalse(interfaceClass.isInterface(),
            "Given service interface is not an actual interface: "
                + interfaceClass.getName());
        T service = (T)services.get(interfaceClass.getName());
        Reject.ifNull(service,
            "Service not found: " + interfaceClass.getName());
        return service;
    }

    /**
     * Returns null only when the server has no registry. Once a registry exists, a missing service
     * fails inside the instance lookup instead.
     */
    public static <T> T getService(Controller controller,
        Class<T> interfaceClass)
    {
        Reject.ifNull(controller, "Controller is null");
        Reject.ifNull(interfaceClass, "Service interface null");
        ServiceRegistry registry = Server.getInstance(controller).getServiceRegistry();
        if (registry == null) {
            return null;
        }
        return registry.getService(interfaceClass);
    }

    /**
     * Special factory for getting a service from a remote node.
     * <p>
     * The method returns a "proxy" RPC stub. To get a service of the same
     * machine use {@linkplain #getService(Controller, Class)}
     * 
     * @param controller
     * @param serverNode
     *            the node to fetch the service from. If the node is the local
     *            node let the method delegate to
     *            {@linkplain #getService(Controller, Class)}.
     * @param interfaceClass
     *            the interface class
     * @return the remote service stub
     */
    public static <T> T getRemoteService(Controller controller, Member serverNode,
        Class<T> interfaceClass)
    {
        Reject.ifNull(controller, "Controller is null");
        Reject.ifNull(serverNode, "serverNode is null");
        Reject.ifNull(interfaceClass, "Service interface null");

        // A request aimed at the local member gets the in-process object rather than a stub that
        // would call back into this same node.
        if (serverNode.equals(controller.getMySelf())) {
            return getService(controller, interfaceClass);
        }
        return RemoteServiceStubFactory.createRemoteStub(controller,
            interfaceClass, serverNode);
    }

    /**
     * Special factory for getting a service that is hosted by this or a remote
     * node. When this node does not host the folder a remote stub is given
     * that forwards the call to the hosting node.
     * 
     * @param controller
     * @param folderInfo
     * @param interfaceClass
     * @return the service instance, the remote service stub or <code>null</code>
     *         if the folder is not known/hosted/mountable.
     */
    public static <T> T getServiceForFolder(Controller controller,
        FolderInfo folderInfo, Class<T> interfaceClass)
    {
        // Resolution order: folder not stored in cloud gives null; a folder already in the
        // repository gives the local service; otherwise it mounts the folder and, if it then
        // appears, returns the local service; failing that, a cluster looks up the hosting server
        // and returns a stub for it when it is another, connected node; every other outcome gives
        // null.
        Reject.ifNull(controller, "Controller is null");
        Reject.ifNull(folderInfo, "folderInfo is null");
        Reject.ifNull(interfaceClass, "Service interface null");
        Logger logger = Logger.getLogger(ServiceRegistry.class.getName());

        if (!DAOProvider.getInstance(controller).getFolderSettingsDAO()
            .isStoredInCloud(folderInfo))
        {
            logger.fine("Folder not stored in cloud: " + folderInfo.getName()
                + '/' + folderInfo.getId());
            return null; // Folder not in cloud -> not mountable
        }

        FolderRepository folderRepo = controller.getFolderRepository();
        // A folder that is already loaded needs no mount and no hoster lookup.
        if (folderRepo.getFolder(folderInfo) != null) {
            return getService(controller, interfaceClass); // local folder shortcut
        }

        FolderMounter rReg = Server.getInstance(controller).getFolderMounter();
        Folder folder;
        try {
            // The repository lookup after mounting decides whether the folder is local, not
            // anything mountFolder returns. A RuntimeException from either step is logged and
            // yields null.
            rReg.mountFolder(folderInfo);
            folder = folderRepo.getFolder(folderInfo);
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Cannot mount folder " + folderInfo.getName()
                    + '/' + folderInfo.getId() + ". " + e, e);
            return null;
        }

        if (folder != null) {
            return getService(controller, interfaceClass); // mounted folder
        }

        // Reaching here means the folder is not in the repository even after the mount attempt.
        ClusterService cService = getService(controller, ClusterService.class);
        if (cService.isCluster()) {
            // Look up the server hosting the folder
            ServerInfo serverInfo = DAOProvider.getInstance(controller).getFolderSettingsDAO()
                    .findHoster(folderInfo.getId());
            if (serverInfo == null) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, folderInfo + " not hosted");
                }
                return null; // not hosted
            }

            // Federated hosters are refused before any connection attempt and logged with the
            // interface name.
            if (serverInfo.isFederatedService()) {
                logger.warning(folderInfo
                        + " accessing at federation service unsupported "
                        + serverInfo + ". " + interfaceClass.getName());
                return null;
            }

            // Only a hoster other than this server leads to a remote stub. A disconnected hoster
            // node gives null rather than a stub that could not deliver the call.
            if (!serverInfo.equals(cService.getServerInfo())) {
                Member serverNode = serverInfo.getNode()
                    .getNode(controller, true);
                if (serverNode.isConnected()) {
                    return getRemoteService(controller, serverNode,
                        interfaceClass);
                }
                return null;
            }
        }

        if (folder != null) {
            return getService(controller, interfaceClass);
        }
        return null;
    }

    /**
     * Meta access method for FolderService.
     * 
     * @param controller
     * @param folderInfo
     * @return <code>null</code> if unable to provide service for folderInfo.
     */
    public static FolderService getFolderService(Controller controller,
        FolderInfo folderInfo)
    {
        return getServiceForFolder(controller, folderInfo, FolderService.class);
    }

    /**
     * Meta access method for NewsService.
     * 
     * @param controller
     * @param folderInfo
     * @return <code>null</code> if unable to provide service for folderInfo.
     */
    public static NewsService getNewsService(Controller controller,
        FolderInfo folderInfo)
    {
        return getServiceForFolder(controller, folderInfo, NewsService.class);
    }

    /**
     * Registers a new listener for remote call requests. Incoming calls are served only between
     * this call and stopHandler.
     */
    public void startHandler() {
        handler = new RemoteCallHandler(getController());
        handler.registerListener();
    }

    public void stopHandler() {
        // Guards against stopHandler being called before startHandler. The handler field is left
        // set after unregistering.
        if (handler != null) {
            handler.unregisterListener();
        }
    }

    /**
     * Returns the client that triggered the current RPC call.
     * 
     * @return the client member or <code>null</code> if unable to determine.
     */
    public static Member getCurrentMember() {
        // Non-null only on a thread that is inside handleRequest or that called setCurrentMember
        // itself. Each handled call clears it when it ends.
        return currentMember.get();
    }

    /**
     * Sets the client member of the current thread.
     * 
     * @param member
     */
    public static void setCurrentMember(Member member) {
        currentMember.set(member);
    }

    /**
     * A non-static inner class, so it reads the outer registry's services and serviceTypes maps
     * directly.
     */
    private class RemoteCallHandler extends
        ServerRequestListener<RemoteMethodCallRequest, RemoteMethodCallResponse>
    {
        /**
         * Maps each interface method to its "Allowed" companion. Optional.empty caches a miss so
         * the reflective lookup runs only once per method. The key is the method alone, so the
         * companion found for the first instance seen is reused afterwards.
         */
        private final Map<Method, Optional<Method>> allowedMethodCache =
            new ConcurrentHashMap<>();

        /**
         * Makes the missing-companion warning appear once per method rather than on every denied
         * call.
         */
        private final Set<Method> missingCompanionWarned =
            ConcurrentHashMap.newKeySet();

        /**
         * Keys are "serviceId.methodName" strings, and the set is consulted only for calls that
         * come from server members.
         */
        private final Set<String> missingMethodWarned =
            ConcurrentHashMap.newKeySet();

        protected RemoteCallHandler(Controller controller) {
            super(controller);
        }

        @Override
        public RemoteMethodCallResponse handleRequest(Member from,
            RemoteMethodCallRequest request)
        {
            // The service id is the interface name used as the key in both registry maps.
            Object service = services.get(request.getServiceId());
            Class<?> serviceClass = serviceTypes.get(request.getServiceId());
            if (service == null || serviceClass == null) {
                return new RemoteMethodCallResponse(request,
                    new RemoteCallException(
                        "Service '" + request.getServiceId()
                            + "' not found. callsource: " + from));
            }
            // The finally block clears the thread-local on every exit path, including every error
            // response below.
            try {

                // Give current member.
                currentMember.set(from);

                Method method = null;
                try {
                    Object[] requestArgs = request.getArgs();

                    // The method is resolved against the registered interface, so only methods of
                    // that interface are reachable. The NoSuchMethodException, IOException and
                    // ClassNotFoundException handled below can only come from getArgs or
                    // getMethod, because invoke does not declare them.
                    method = request.getMethod(serviceClass);

                    // Guard the system subdirectory against any RPC call.
                    if (ServiceRegistry.hasSystemDirArgument(requestArgs)) {
                        Account acc = SecurityManagerServer
                            .getContextSessionAccount(getController());
                        logWarning("Access denied: " + request.getServiceId()
                            + '.' + method.getName() + ". account: "
                            + (acc != null ? acc.getUsername() : "none")
                            + ", names the system directory"
                            + ". callsource: " + from);
                        return new RemoteMethodCallResponse(request,
                            ServiceRegistry.createAccessException(acc, true,
                                method.getName()));
                    }

                    // The companion receives exactly the same argument array as the target method
                    // would.
                    if (!checkAllowed(service, method, requestArgs)) {
                        Account acc = SecurityManagerServer
                            .getContextSessionAccount(getController());
                        if (isFine()) {
                            logFine("Access denied: " + request.getServiceId()
                                + '.' + method.getName() + ". callsource: "
                                + from);
                        }
                        // The companion lookup here is served from the cache filled by
                        // checkAllowed. A non-null result means a companion exists but said no or
                        // failed, which lets a call without an account be told to log in.
                        return new RemoteMethodCallResponse(request,
                            ServiceRegistry.createAccessException(acc,
                                findAllowedCompanion(service, method) != null,
                                method.getName()));
                    }

                    // Wall-clock timing. Calls longer than 120000 ms (two minutes) are logged as a
                    // warning, including their result.
                    long start = System.currentTimeMillis();
                    Object result = method.invoke(service, requestArgs);
                    if (isFiner()) {
                        logFiner("Executed remote call (" + request.getRequestId()
                            + "): " + request.getServiceId() + '.'
                            + method.getName() + " .result: " + result
                            + ". From " + from);
                    }

                    long took = System.currentTimeMillis() - start;
                    if (took > 120000L) {
                        logWarning("Remote call (" + request.getRequestId()
                            + ") took " + took + "ms: "
                            + request.getServiceId() + '.' + method.getName()
                            + " .result: " + result + ". From " + from);
                    }

                    return new RemoteMethodCallResponse(request, result);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    logWarning(
                        "Problem while invoking remote service "
                            + request.getServiceId() + ". Method: " + method
                            + ". Args: " + Arrays.asList(request.getArgsTypes())
                            + ", callsource: " + from,
                        e);
                    return new RemoteMethodCallResponse(request,
                        new RemoteCallException(e));
                } catch (InvocationTargetException e) {
                    // A cause counts as expected when it is a RuntimeException or an instance of
                    // an exception type the interface method declares. Anything else, such as an
                    // Error or an undeclared checked exception, is logged as severe. Either way
                    // the cause itself goes back to the caller unwrapped.
                    boolean expected =
                        e.getCause() != null && e.getCause() instanceof RuntimeException;
                    if (!expected) {
                        for (Class<?> exClass : method.getExceptionTypes()) {
                            if (exClass.isInstance(e.getCause()))
                            {
                                expected = true;
                                break;
                            }
                        }
                    }
                    if (!expected) {
                        // Be aware about unallowed exceptions.
                        logSevere("Undeclared exception while invoking method '"
                            + request.getServiceId() + '.' + method.getName()
                            + ":" + e.getCause() + ", callsource " + from
                            + ", " + from.getAccountInfo(), e.getCause());
                    }
                    // Do not encapsulate.
                    return new RemoteMethodCallResponse(request, e.getCause());
                } catch (NoSuchMethodException e) {
                    String msg = request.getServiceId() + '.'
                        + request.getMethodName()
                        + ": not in the service interface. Args: "
                        + Arrays.asList(request.getArgsTypes())
                        + ", callsource: " + from;
                    // Example: the first call of a missing "S.m" from a server member logs a
                    // warning; later calls of S.m, and any call from a non-server member, log only
                    // at fine level.
                    if (from != null && from.isServer() && missingMethodWarned
                        .add(request.getServiceId() + '.' + request.getMethodName()))
                    {
                        logWarning(msg);
                    } else {
                        logFine(msg);
                    }
                    // This handler and the IOException and ClassNotFoundException handlers below
                    // put the exception itself in the response, unlike the RemoteCallException
                    // wrapping used elsewhere.
                    return new RemoteMethodCallResponse(request, e);
                } catch (IOException e) {
                    logWarning("IOException while invoking remote service "
                        + request.getServiceId() + ". Method: "
                        + request.getMethodName()
                        + ". Args: " + Arrays.asList(request.getArgsTypes())
                        + ", callsource: " + from, e);
                    return new RemoteMethodCallResponse(request, e);
                } catch (ClassNotFoundException e) {
                    logSevere("Class not found while invoking remote service "
                        + request.getServiceId() + ". Method: "
                        + request.getMethodName()
                        + ". Args: " + Arrays.asList(request.getArgsTypes())
                        + ", callsource: " + from, e);
                    return new RemoteMethodCallResponse(request, e);
                } catch (Exception e) {
                    // Catches everything not matched above, including runtime exceptions thrown by
                    // the system-directory check or the account lookup. The method variable is
                    // still null here if the failure happened before getMethod returned.
                    logWarning("Problem while invoking remote service "
                        + request.getServiceId() + ". Method: " + method
                        + ". Args: " + Arrays.asList(request.getArgsTypes())
                        + ", callsource: " + from,
                        e);
                    return new RemoteMethodCallResponse(request,
                        new RemoteCallException(e));
                }
            } finally {
                currentMember.set(null);
            }
        }


        /**
         * Denies by default: a missing companion, any exception, or a result other than
         * Boolean.TRUE all give false. A companion that throws the application SecurityException
         * is a normal denial logged at fine level; any other failure is logged as a warning.
         */
        private boolean checkAllowed(Object serviceInstance, Method method,
            Object[] args)
        {
            Method allowedMethod = findAllowedCompanion(serviceInstance, method);
            if (allowedMethod == null) {
                if (missingCompanionWarned.add(method)) {
                    logWarning(serviceInstance.getClass().getSimpleName() + '.'
                        + method.getName() + ": no '" + method.getName()
                        + "Allowed' authorization companion - denied");
                }
                return false;
            }
            try {
                // Comparing against Boolean.TRUE accepts an autoboxed boolean and treats a null
                // Boolean result as a denial.
                return Boolean.TRUE
                    .equals(allowedMethod.invoke(serviceInstance, args));
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof de.prinonor.powerfolder.security.SecurityException) {
                    logFine(serviceInstance.getClass().getSimpleName() + '.'
                        + method.getName()
                        + ": authorization companion denied access: " + cause);
                } else {
                    logWarning(serviceInstance.getClass().getSimpleName() + '.'
                        + method.getName()
                        + ": authorization companion failed", cause);
                }
                return false;
            } catch (Exception e) {
                logWarning(serviceInstance.getClass().getSimpleName() + '.'
                    + method.getName()
                    + ": error invoking authorization companion", e);
                return false;
            }
        }

        /**
         * Because getMethod is used, the companion must be public (declared or inherited) on the
         * implementation class and take exactly the same parameter types. For example,
         * list(FolderInfo) needs a public listAllowed(FolderInfo) returning boolean or Boolean. A
         * companion with any other return type is cached as absent.
         */
        private Method findAllowedCompanion(Object serviceInstance, Method method) {
            return allowedMethodCache.computeIfAbsent(method, m -> {
                try {
                    Method candidate = serviceInstance.getClass().getMethod(
                        m.getName() + "Allowed", m.getParameterTypes());
                    Class<?> rt = candidate.getReturnType();
                    if (rt == boolean.class || rt == Boolean.class) {
                        return Optional.of(candidate);
                    }
                    return Optional.empty();
                } catch (NoSuchMethodException e) {
                    return Optional.empty();
                }
            }).orElse(null);
        }

        @Override
        protected Class<RemoteMethodCallRequest> getRequestType() {
            return RemoteMethodCallRequest.class;
        }
    }

    /**
     * Example: with no account, a companion present and method "list", the result is
     * NotLoggedInException. The same call named "register", or any call with an account or without
     * a companion, gets NotAuthorizedException.
     */
    static de.prinonor.powerfolder.security.SecurityException createAccessException(
        Account acc, boolean allowedMethodDefined, String methodName)
    {
        if (acc == null && allowedMethodDefined
                && !anonymousMethods.contains(methodName))
        {
            return new NotLoggedInException();
        }
        return new NotAuthorizedException();
    }

    /**
     * Server-side guard: an RPC call may not carry a system-directory path — as
     * top-level argument, inside an array/collection argument (types such as
     * {@code List<FileInfo>}) or as a field of a {@link FileInfo} /
     * {@link FolderInfo}.
     */
    static boolean hasSystemDirArgument(Object[] args) {
        // A null argument array is treated as naming no system path.
        if (args == null) {
            return false;
        }
        // Only one level is scanned: each argument itself and, for an object array or a
        // Collection, its direct elements. Primitive arrays are not Object[], so they fall through
        // to an empty list.
        for (Object arg : args) {
            if (isInSystemDir(arg)) {
                return true;
            }
            Iterable<?> elements = arg instanceof Object[]
                ? Arrays.asList((Object[])arg)
                : arg instanceof Collection ? (Collection<?>)arg : Collections.emptyList();
            for (Object element : elements) {
                // Null elements are harmless because isInSystemDir returns false for anything that
                // is neither FileInfo nor FolderInfo.
                if (isInSystemDir(element)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A FileInfo is judged by its relative name and a FolderInfo by its location's relative name.
     * A FolderInfo without a location, or any other type, is not considered to be in the system
     * directory.
     */
    private static boolean isInSystemDir(Object obj) {
        if (obj instanceof FileInfo) {
            return PathUtils.isInSystemSubDir(((FileInfo)obj).getRelativeName());
        }
        if (obj instanceof FolderInfo) {
            DirectoryInfo location = ((FolderInfo)obj).getLocation();
            return location != null
                && PathUtils.isInSystemSubDir(location.getRelativeName());
        }
        return false;
    }

    private Class<?> findServiceInterface(Object o) {
        // getInterfaces lists only the interfaces declared directly by the runtime class, so an
        // interface inherited from a superclass does not count, and zero or several interfaces are
        // rejected.
        Class<?>[] interfaces = o.getClass().getInterfaces();
        Reject.ifFalse(interfaces.length == 1,
            "Unable to determin Service interface. Service implements more than one interface. Service: "
                + o + ", Interfaces: " + Arrays.asList(interfaces));
        return interfaces[0];
    }

}
