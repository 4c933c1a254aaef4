/*
 * The two full-screen ad kinds the manager can load and show.
 */
package app.ads.manager;

public enum AdType {

    OPEN_AD,
    INTERS_AD
}
