/*
 * Eagerly created singleton with no state; getInstance always returns INSTANCE.
 */
package app.ads.appopen.loader;

public class SharedInstance {
	public static final SharedInstance INSTANCE = new SharedInstance();

	public static synchronized SharedInstance getInstance() {
		return INSTANCE;
	}
}
