/*
 * Holds one eagerly created instance, returned by a synchronized accessor.
 */
package app.ads.manager;

public class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public static synchronized SingletonHolder getInstance() {
        return INSTANCE;
    }
}
