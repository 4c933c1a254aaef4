/*
 * Groups an ad class with its class list and its ad units. LoadTask registers each AdConfig in
 * LayerAdManager, keyed by adClass.
 */
package app.ads.appopen.loader;

import app.ads.appopen.AdUnit;

import java.util.List;

public class AdConfig {
    public Class adClass;
    public List<Class> classes;
    public List<AdUnit> adList;

    public AdConfig(
        Class adClass,
        List<Class> classes,
        List<AdUnit> adList
    ) {
        this.adClass = adClass;
        this.classes = classes;
        this.adList = adList;
    }
}
