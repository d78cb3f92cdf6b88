// Stand-in for the application server's weblogic.rmi.utils.Utilities: the method table stubs and skeletons share.
package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Utilities {

    private Utilities() { }

    /**
     * The remote methods of the given interfaces (and the interfaces they extend), each signature
     * once, sorted by name and then by parameter type names. A method's position here is the
     * number that stubs send and skeletons switch on.
     */
    public static Method[] getRemoteRMIMethods(Class[] interfaces) {
        Map<String, Method> bySignature = new LinkedHashMap<String, Method>();
        for (Class c : interfaces) {
            for (Method m : c.getMethods()) {
                String signature = m.getName() + Arrays.toString(m.getParameterTypes());
                if (Remote.class.isAssignableFrom(m.getDeclaringClass()) && !bySignature.containsKey(signature)) {
                    bySignature.put(signature, m);
                }
            }
        }
        Method[] methods = bySignature.values().toArray(new Method[0]);
        Arrays.sort(methods, (a, b) -> {
            int order = a.getName().compareTo(b.getName());
            Class[] p = a.getParameterTypes();
            Class[] q = b.getParameterTypes();
            for (int i = 0; order == 0 && i < Math.min(p.length, q.length); i++) {
                order = p[i].getName().compareTo(q[i].getName());
            }
            return order != 0 ? order : p.length - q.length;
        });
        return methods;
    }
}
