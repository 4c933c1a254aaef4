/*
 * Value type keyed by an id string. The float term is the same constant in every instance, so
 * equals and hashCode depend only on id; two infos with equal ids, or both null, are equal.
 */
package app.ads.appopen.loader;

import java.util.Objects;

public class LoadInfo {
    public String id;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && LoadInfo.class == o.getClass()) {
            LoadInfo loadInfo = (LoadInfo) o;
            return Float.compare(0.0F, 0.0F) == 0 && Objects.equals(id, loadInfo.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, 0.0F);
    }

    @Override
    public String toString() {
        return "Info{id=" + id + ", p=" + 0.0F + '}';
    }
}
