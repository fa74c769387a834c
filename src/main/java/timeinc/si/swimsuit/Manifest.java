/*
 * Defines the app's custom Android permission names as string constants, each one prefixed with
 * the app package name.
 */
package timeinc.si.swimsuit;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "timeinc.si.swimsuit.permission.C2D_MESSAGE"; 
        public static final String RECEIVE_ADM_MESSAGE = "timeinc.si.swimsuit.permission.RECEIVE_ADM_MESSAGE"; 
        public static final String UA_DATA = "timeinc.si.swimsuit.permission.UA_DATA"; 
    }
}
