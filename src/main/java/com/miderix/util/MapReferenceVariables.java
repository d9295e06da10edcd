/*
 * Holds a set of on/off switches and name fragments, and builds underscore-joined names from those
 * fragments. The switches form a hierarchy: the link and point-address group switches only count
 * when the master switch is on, and each item switch only counts when its group switch is also on.
 * The is-methods apply this gating, while the setters and the clone copy the raw, ungated values.
 * The name builders ignore the switches entirely, so callers must check the matching is-method
 * themselves before using a name.
 */
package com.miderix.util;

/**
 * The class implements Cloneable, but clone builds a fresh instance through the setters rather
 * than calling super.clone, so no CloneNotSupportedException can arise.
 */
public class MapReferenceVariables implements Cloneable {
    /**
     * Master switch: when it is false, every gated is-method returns false, whatever the other
     * flags hold.
     */
    boolean active = false;
    /**
     * Group switch for the link flags; it is read only together with active.
     */
    boolean linkActive = false;
    boolean linkPvidActive = false;
    boolean linkSideActive = false;
    boolean linkSpotActive = false;
    boolean linkDisplayPointActive = false;
    boolean linkRoutingPointActive = false;
    /**
     * Group switch for the point-address flags; it is independent of linkActive, so point-address
     * items can be on while links are off.
     */
    boolean pointAddressActive = false;
    boolean pointAddressPvidActive = false;
    boolean pointAddressDisplayPointActive = false;
    boolean pointAddressRoutingPointActive = false;
    /**
     * Leads every generated name, including the LROID name; the empty default makes every name
     * start with an underscore.
     */
    String componentPrefix = "";
    String linkPrefix = "";
    String linkPvidBase = "";
    String linkSideBase = "";
    String linkSpotBase = "";
    /**
     * Sits between linkPrefix and the latitude or longitude base in the link display-point names.
     */
    String linkDisplayPointPrefix = "";
    String linkDisplayPointLongitudeBase = "";
    String linkDisplayPointLatitudeBase = "";
    String linkRoutingPointPrefix = "";
    String linkRoutingPointLongitudeBase = "";
    String linkRoutingPointLatitudeBase = "";
    String pointAddressPrefix = "";
    String pointAddressPvidBase = "";
    String pointAddressDisplayPointPrefix = "";
    String pointAddressDisplayPointLongitudeBase = "";
    String pointAddressDisplayPointLatitudeBase = "";
    String pointAddressRoutingPointPrefix = "";
    String pointAddressRoutingPointLongitudeBase = "";
    String pointAddressRoutingPointLatitudeBase = "";

    /**
     * Copies all eleven flags and all nineteen strings into a new instance; a string field that
     * was set to null makes new String throw a NullPointerException here.
     */
    public Object clone() {
        MapReferenceVariables rv = new MapReferenceVariables();
        // Raw flag values are copied, not the gated results, so a copy keeps an item flag that is
        // true under an inactive parent, and it takes effect once the parent is switched on.
        rv.setActive(this.active);
        rv.setLinkActive(this.linkActive);
        rv.setLinkPvidActive(this.linkPvidActive);
        rv.setLinkSideActive(this.linkSideActive);
        rv.setLinkSpotActive(this.linkSpotActive);
        rv.setLinkDisplayPointActive(this.linkDisplayPointActive);
        rv.setLinkRoutingPointActive(this.linkRoutingPointActive);
        rv.setPointAddressActive(this.pointAddressActive);
        rv.setPointAddressPvidActive(this.pointAddressPvidActive);
        rv.setPointAddressDisplayPointActive(this.pointAddressDisplayPointActive);
        rv.setPointAddressRoutingPointActive(this.pointAddressRoutingPointActive);
        // Each string is copied into a new String object with equal content; since strings are
        // immutable, this has no effect on how the copy behaves.
        rv.setComponentPrefix(new String(this.componentPrefix));
        rv.setLinkPrefix(new String(this.linkPrefix));
        rv.setLinkPvidBase(new String(this.linkPvidBase));
        rv.setLinkSideBase(new String(this.linkSideBase));
        rv.setLinkSpotBase(new String(this.linkSpotBase));
        rv.setLinkDisplayPointPrefix(new String(this.linkDisplayPointPrefix));
        rv.setLinkDisplayPointLongitudeBase(
                new String(this.linkDisplayPointLongitudeBase));
        rv.setLinkDisplayPointLatitudeBase(
                new String(this.linkDisplayPointLatitudeBase));
        rv.setLinkRoutingPointPrefix(new String(this.linkRoutingPointPrefix));
        rv.setLinkRoutingPointLongitudeBase(
                new String(this.linkRoutingPointLongitudeBase));
        rv.setLinkRoutingPointLatitudeBase(
                new String(this.linkRoutingPointLatitudeBase));
        rv.setPointAddressPrefix(new String(this.pointAddressPrefix));
        rv.setPointAddressPvidBase(new String(this.pointAddressPvidBase));
        rv.setPointAddressDisplayPointPrefix(
                new String(this.pointAddressDisplayPointPrefix));
        rv.setPointAddressDisplayPointLongitudeBase(new String(
                this.pointAddressDisplayPointLongitudeBase));
        rv.setPointAddressDisplayPointLatitudeBase(new String(
                this.pointAddressDisplayPointLatitudeBase));
        rv.setPointAddressRoutingPointPrefix(
                new String(this.pointAddressRoutingPointPrefix));
        rv.setPointAddressRoutingPointLongitudeBase(new String(
                this.pointAddressRoutingPointLongitudeBase));
        rv.setPointAddressRoutingPointLatitudeBase(new String(
                this.pointAddressRoutingPointLatitudeBase));
        return rv;
    }

    /**
     * Unlike the other is-methods, this one returns the raw master flag with no further condition.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Each setter stores only its own flag and never changes the flags below it, so turning a
     * parent off and on again restores the children's previous effect.
     */
    public void setActive(boolean b) {
        this.active = b;
    }

    /**
     * Both the master and link switches must be true; for example, with active false and
     * linkActive true, the result is false.
     */
    public boolean isLinkActive() {
        if (active && linkActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setLinkActive(boolean b) {
        this.linkActive = b;
    }

    /**
     * This is three-level gating: with active true, linkActive false and linkPvidActive true, the
     * result is false, because the link group is off.
     */
    public boolean isLinkPvidActive() {
        if (active && linkActive && linkPvidActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setLinkPvidActive(boolean b) {
        this.linkPvidActive = b;
    }

    public boolean isLinkSideActive() {
        if (active && linkActive && linkSideActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setLinkSideActive(boolean b) {
        this.linkSideActive = b;
    }

    public boolean isLinkSpotActive() {
        if (active && linkActive && linkSpotActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setLinkSpotActive(boolean b) {
        this.linkSpotActive = b;
    }

    public boolean isLinkDisplayPointActive() {
        if (active && linkActive && linkDisplayPointActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setLinkDisplayPointActive(boolean b) {
        this.linkDisplayPointActive = b;
    }

    public boolean isLinkRoutingPointActive() {
        if (active && linkActive && linkRoutingPointActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setLinkRoutingPointActive(boolean b) {
        this.linkRoutingPointActive = b;
    }

    /**
     * This group needs only the master switch and its own flag; the link flags play no part.
     */
    public boolean isPointAddressActive() {
        if (active && pointAddressActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setPointAddressActive(boolean b) {
        this.pointAddressActive = b;
    }

    /**
     * The same three-level gating as the link items: active, pointAddressActive and this item's
     * flag must all be true.
     */
    public boolean isPointAddressPvidActive() {
        if (active && pointAddressActive && pointAddressPvidActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setPointAddressPvidActive(boolean b) {
        this.pointAddressPvidActive = b;
    }

    public boolean isPointAddressDisplayPointActive() {
        if (active && pointAddressActive && pointAddressDisplayPointActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setPointAddressDisplayPointActive(boolean b) {
        this.pointAddressDisplayPointActive = b;
    }

    public boolean isPointAddressRoutingPointActive() {
        if (active && pointAddressActive && pointAddressRoutingPointActive) {
            return true;
        } else {
            return false;
        }
    }

    public void setPointAddressRoutingPointActive(boolean b) {
        this.pointAddressRoutingPointActive = b;
    }

    /**
     * Getters return the stored reference unchanged, with no null check and no gating by the
     * flags.
     */
    public String getComponentPrefix() {
        return componentPrefix;
    }

    /**
     * Setters accept any value, including null; string concatenation in the name builders would
     * then render it as the text "null" instead of failing.
     */
    public void setComponentPrefix(String componentPrefix) {
        this.componentPrefix = componentPrefix;
    }

    public String getLinkPrefix() {
        return linkPrefix;
    }

    public void setLinkPrefix(String linkPrefix) {
        this.linkPrefix = linkPrefix;
    }

    public String getLinkPvidBase() {
        return linkPvidBase;
    }

    public void setLinkPvidBase(String linkPvidBase) {
        this.linkPvidBase = linkPvidBase;
    }

    public String getLinkSideBase() {
        return linkSideBase;
    }

    public void setLinkSideBase(String linkSideBase) {
        this.linkSideBase = linkSideBase;
    }

    public String getLinkSpotBase() {
        return linkSpotBase;
    }

    public void setLinkSpotBase(String linkSpotBase) {
        this.linkSpotBase = linkSpotBase;
    }

    public String getLinkDisplayPointPrefix() {
        return linkDisplayPointPrefix;
    }

    public void setLinkDisplayPointPrefix(String linkDisplayPointPrefix) {
        this.linkDisplayPointPrefix = linkDisplayPointPrefix;
    }

    public String getLinkDisplayPointLongitudeBase() {
        return linkDisplayPointLongitudeBase;
    }

    public void setLinkDisplayPointLongitudeBase(
            String linkDisplayPointLongitudeBase) {
        this.linkDisplayPointLongitudeBase = linkDisplayPointLongitudeBase;
    }

    public String getLinkDisplayPointLatitudeBase() {
        return linkDisplayPointLatitudeBase;
    }

    public void setLinkDisplayPointLatitudeBase(
            String linkDisplayPointLatitudeBase) {
        this.linkDisplayPointLatitudeBase = linkDisplayPointLatitudeBase;
    }

    public String getLinkRoutingPointPrefix() {
        return linkRoutingPointPrefix;
    }

    public void setLinkRoutingPointPrefix(String linkRoutingPointPrefix) {
        this.linkRoutingPointPrefix = linkRoutingPointPrefix;
    }

    public String getLinkRoutingPointLongitudeBase() {
        return linkRoutingPointLongitudeBase;
    }

    public void setLinkRoutingPointLongitudeBase(
            String linkRoutingPointLongitudeBase) {
        this.linkRoutingPointLongitudeBase = linkRoutingPointLongitudeBase;
    }

    public String getLinkRoutingPointLatitudeBase() {
        return linkRoutingPointLatitudeBase;
    }

    public void setLinkRoutingPointLatitudeBase(
            String linkRoutingPointLatitudeBase) {
        this.linkRoutingPointLatitudeBase = linkRoutingPointLatitudeBase;
    }

    public String getPointAddressPrefix() {
        return pointAddressPrefix;
    }

    public void setPointAddressPrefix(String pointAddressPrefix) {
        this.pointAddressPrefix = pointAddressPrefix;
    }

    public String getPointAddressPvidBase() {
        return pointAddressPvidBase;
    }

    public void setPointAddressPvidBase(String pointAddressPvidBase) {
        this.pointAddressPvidBase = pointAddressPvidBase;
    }

    public String getPointAddressDisplayPointPrefix() {
        return pointAddressDisplayPointPrefix;
    }

    public void setPointAddressDisplayPointPrefix(
            String pointAddressDisplayPointPrefix) {
        this.pointAddressDisplayPointPrefix = pointAddressDisplayPointPrefix;
    }

    public String getPointAddressDisplayPointLongitudeBase() {
        return pointAddressDisplayPointLongitudeBase;
    }

    public void setPointAddressDisplayPointLongitudeBase(
            String pointAddressDisplayPointLongitudeBase) {
        this.pointAddressDisplayPointLongitudeBase =
                pointAddressDisplayPointLongitudeBase;
    }

    public String getPointAddressDisplayPointLatitudeBase() {
        return pointAddressDisplayPointLatitudeBase;
    }

    public void setPointAddressDisplayPointLatitudeBase(
            String pointAddressDisplayPointLatitudeBase) {
        this.pointAddressDisplayPointLatitudeBase =
                pointAddressDisplayPointLatitudeBase;
    }

    public String getPointAddressRoutingPointPrefix() {
        return pointAddressRoutingPointPrefix;
    }

    public void setPointAddressRoutingPointPrefix(
            String pointAddressRoutingPointPrefix) {
        this.pointAddressRoutingPointPrefix = pointAddressRoutingPointPrefix;
    }

    public String getPointAddressRoutingPointLongitudeBase() {
        return pointAddressRoutingPointLongitudeBase;
    }

    public void setPointAddressRoutingPointLongitudeBase(
            String pointAddressRoutingPointLongitudeBase) {
        this.pointAddressRoutingPointLongitudeBase =
                pointAddressRoutingPointLongitudeBase;
    }

    public String getPointAddressRoutingPointLatitudeBase() {
        return pointAddressRoutingPointLatitudeBase;
    }

    public void setPointAddressRoutingPointLatitudeBase(
            String pointAddressRoutingPointLatitudeBase) {
        this.pointAddressRoutingPointLatitudeBase =
                pointAddressRoutingPointLatitudeBase;
    }

    /**
     * Only the component prefix varies here; for example, a prefix of "comp" gives "comp_LROID",
     * and the empty default gives "_LROID".
     */
    public String getLROIDName() {
        return this.componentPrefix + "_" + "LROID";
    }

    /**
     * Joins three parts with underscores: "comp", "lnk" and "id" give "comp_lnk_id". With every
     * field left empty, the result is "__", because the separators are always added.
     */
    public String getLinkPvidName() {
        return this.componentPrefix + "_" + this.linkPrefix + "_" +
                this.linkPvidBase;
    }

    /**
     * Same three-part pattern as the link pvid name, using linkSpotBase as the last part.
     */
    public String getLinkSpotName() {
        return this.componentPrefix + "_" + this.linkPrefix + "_" +
                this.linkSpotBase;
    }

    /**
     * Same three-part pattern, using linkSideBase; as with every builder, the flags are not
     * consulted.
     */
    public String getLinkSideName() {
        return this.componentPrefix + "_" + this.linkPrefix + "_" +
                this.linkSideBase;
    }

    /**
     * Joins four parts: "comp", "lnk", "dp" and "lat" give "comp_lnk_dp_lat". This shares its
     * first three parts with the longitude name, so only the base tells the two apart.
     */
    public String getLinkDisplayPointLatitudeName() {
        return this.componentPrefix + "_" + this.linkPrefix + "_" +
                this.linkDisplayPointPrefix + "_" + this.linkDisplayPointLatitudeBase;
    }

    /**
     * Differs from the latitude name only in its last part; if both bases are equal, the two names
     * collide.
     */
    public String getLinkDisplayPointLongitudeName() {
        return this.componentPrefix + "_" + this.linkPrefix + "_" +
                this.linkDisplayPointPrefix + "_" +
                this.linkDisplayPointLongitudeBase;
    }

    /**
     * Same four-part pattern, with the routing-point prefix in third place; if it equals the
     * display-point prefix and the bases also match, the names coincide.
     */
    public String getLinkRoutingPointLatitudeName() {
        return this.componentPrefix + "_" + this.linkPrefix + "_" +
                this.linkRoutingPointPrefix + "_" +
                this.linkRoutingPointLatitudeBase;
    }

    /**
     * Routing-point counterpart of the longitude name: component, link prefix, routing prefix and
     * longitude base.
     */
    public String getLinkRoutingPointLongitudeName() {
        return this.componentPrefix + "_" + this.linkPrefix + "_" +
                this.linkRoutingPointPrefix + "_" +
                this.linkRoutingPointLongitudeBase;
    }

    /**
     * Three-part name under the point-address prefix; for example, "comp", "pa" and "id" give
     * "comp_pa_id".
     */
    public String getPointAddressPvidName() {
        return this.componentPrefix + "_" + this.pointAddressPrefix + "_" +
                this.pointAddressPvidBase;
    }

    /**
     * Four-part pattern under the point-address prefix; if pointAddressPrefix equals linkPrefix
     * and the later parts match the link ones, it yields the same string as the link display-point
     * latitude name.
     */
    public String getPointAddressDisplayPointLatitudeName() {
        return this.componentPrefix + "_" + this.pointAddressPrefix + "_" +
                this.pointAddressDisplayPointPrefix + "_" +
                this.pointAddressDisplayPointLatitudeBase;
    }

    /**
     * Longitude counterpart of the point-address display-point latitude name, differing only in
     * the last part.
     */
    public String getPointAddressDisplayPointLongitudeName() {
        return this.componentPrefix + "_" + this.pointAddressPrefix + "_" +
                this.pointAddressDisplayPointPrefix + "_" +
                this.pointAddressDisplayPointLongitudeBase;
    }

    /**
     * Point-address routing-point latitude name: component, point-address prefix, routing prefix
     * and latitude base.
     */
    public String getPointAddressRoutingPointLatitudeName() {
        return this.componentPrefix + "_" + this.pointAddressPrefix + "_" +
                this.pointAddressRoutingPointPrefix + "_" +
                this.pointAddressRoutingPointLatitudeBase;
    }

    /**
     * Last of the builders; like the others, it returns a name even when
     * isPointAddressRoutingPointActive is false.
     */
    public String getPointAddressRoutingPointLongitudeName() {
        return this.componentPrefix + "_" + this.pointAddressPrefix + "_" +
                this.pointAddressRoutingPointPrefix + "_" +
                this.pointAddressRoutingPointLongitudeBase;
    }
}
