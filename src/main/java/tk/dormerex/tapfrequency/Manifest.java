/*
 * Exposes the app's custom message permission name as a string constant.
 */
package tk.dormerex.tapfrequency;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "tk.dormerex.tapfrequency.permission.C2D_MESSAGE";
    }
}
