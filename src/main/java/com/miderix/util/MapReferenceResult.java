/*
 * Holds the twelve field values of one map reference in an old and a new version, plus its LRO ID,
 * and reports which fields changed. The comparator fills it through setLROID, setVersions and
 * setFields. The field getters, isDifferent checks and change reports all read fields, so
 * setFields must come first or they throw NullPointerException. Rows are selected by OLD_VERSION
 * and NEW_VERSION, and columns by the field constants, which also index fieldNames.
 */
package com.miderix.util;

import java.util.ArrayList;
import java.util.Objects;

public class MapReferenceResult {

    private String LROID;
    private String[] versions = new String[2];
    /**
     * Two rows of twelve values, stored as given without a copy, so later edits to the caller's
     * array show here.
     */
    private String[][] fields;

    public static final int OLD_VERSION           = 0;
    public static final int NEW_VERSION           = 1;
    /**
     * Column indices; their order matches the XPath list in MapReferenceComparator and the labels
     * in fieldNames.
     */
    public static final int L_PVID                = 0;
    public static final int L_SIDE                = 1;
    public static final int L_SPOT                = 2;
    public static final int L_DP_LONGITUDE        = 3;
    public static final int L_DP_LATITUDE         = 4;
    public static final int L_RP_LONGITUDE        = 5;
    public static final int L_RP_LATITUDE         = 6;
    public static final int PA_PVID               = 7;
    public static final int PA_DP_LONGITUDE       = 8;
    public static final int PA_DP_LATITUDE        = 9;
    public static final int PA_RP_LONGITUDE       = 10;
    public static final int PA_RP_LATITUDE        = 11;

    /**
     * Labels for getChanges, one per column in the same order, written as the XPath path without
     * the "@".
     */
    public static final String[] fieldNames = new String[]{
            "Link/pvid",
            "Link/Side",
            "Link/Spot",
            "Link/DisplayPoint/Longitude",
            "Link/DisplayPoint/Latitude",
            "Link/RoutingPoint/Longitude",
            "Link/RoutingPoint/Latitude",
            "PointAddress/pvid",
            "PointAddress/DisplayPoint/Longitude",
            "PointAddress/DisplayPoint/Latitude",
            "PointAddress/RoutingPoint/Longitude",
            "PointAddress/RoutingPoint/Latitude"
    };
    public void setLROID(String LROID) {
        this.LROID = LROID;
    }
    public String getLROID() {
        return LROID;
    }
    public void setVersions(String oldVersion, String newVersion) {
        versions[OLD_VERSION] = oldVersion;
        versions[NEW_VERSION] = newVersion;
    }

    public String[] getVersions() {
        // Returns the internal array, so writes by the caller change this result.
        return versions;
    }

    public void setFields(String fields[][]) {
        this.fields = fields;
    }

    public boolean isDifferentLinkPvid() {
        // Objects.equals treats two nulls as equal and tolerates a null on one side, unlike
        // getChange.
        return (!Objects.equals(fields[OLD_VERSION][L_PVID], fields[NEW_VERSION][L_PVID]));
    }

    public boolean isDifferentLinkSide() {
        return (!Objects.equals(fields[OLD_VERSION][L_SIDE], fields[NEW_VERSION][L_SIDE]));
    }

    public boolean isDifferentLinkSpot() {
        return (!Objects.equals(fields[OLD_VERSION][L_SPOT], fields[NEW_VERSION][L_SPOT]));
    }

    public boolean isDifferentLinkDpLongitude() {
        return (!Objects.equals(fields[OLD_VERSION][L_DP_LONGITUDE], fields[NEW_VERSION][L_DP_LONGITUDE]));
    }

    public boolean isDifferentLinkDpLatitude() {
        return (!Objects.equals(fields[OLD_VERSION][L_DP_LATITUDE], fields[NEW_VERSION][L_DP_LATITUDE]));
    }

    public boolean isDifferentLinkRpLongitude() {
        return (!Objects.equals(fields[OLD_VERSION][L_RP_LONGITUDE], fields[NEW_VERSION][L_RP_LONGITUDE]));
    }

    public boolean isDifferentLinkRpLatitude() {
        return (!Objects.equals(fields[OLD_VERSION][L_RP_LATITUDE], fields[NEW_VERSION][L_RP_LATITUDE]));
    }

    public boolean isDifferentPointAddressPvid() {
        return (!Objects.equals(fields[OLD_VERSION][PA_PVID], fields[NEW_VERSION][PA_PVID]));
    }

    public boolean isDifferentPointAddressDpLongitude() {
        return (!Objects.equals(fields[OLD_VERSION][PA_DP_LONGITUDE], fields[NEW_VERSION][PA_DP_LONGITUDE]));
    }

    public boolean isDifferentPointAddressDpLatitude() {
        return (!Objects.equals(fields[OLD_VERSION][PA_DP_LATITUDE], fields[NEW_VERSION][PA_DP_LATITUDE]));
    }

    public boolean isDifferentPointAddressRpLongitude() {
        return (!Objects.equals(fields[OLD_VERSION][PA_RP_LONGITUDE], fields[NEW_VERSION][PA_RP_LONGITUDE]));
    }

    public boolean isDifferentPointAddressRpLatitude() {
        return (!Objects.equals(fields[OLD_VERSION][PA_RP_LATITUDE], fields[NEW_VERSION][PA_RP_LATITUDE]));
    }

    public String getField(int field, int version) {
        // There is no bounds check, so a version outside 0..1 or a field outside 0..11 throws
        // ArrayIndexOutOfBoundsException.
        return fields[version][field];
    }

    public String getLinkPvid(int version) {
        return fields[version][L_PVID];
    }

    public String getLinkSide(int version) {
        return fields[version][L_SIDE];
    }

    public String getLinkSpot(int version) {
        return fields[version][L_SPOT];
    }

    public String getLinkDpLongitude(int version) {
        return fields[version][L_DP_LONGITUDE];
    }

    public String getLinkDpLatitude(int version) {
        return fields[version][L_DP_LATITUDE];
    }

    public String getLinkRpLongitude(int version) {
        return fields[version][L_RP_LONGITUDE];
    }

    public String getLinkRpLatitude(int version) {
        return fields[version][L_RP_LATITUDE];
    }

    public String getPointAddressPvid(int version) {
        return fields[version][PA_PVID];
    }

    public String getPointAddressDpLongitude(int version) {
        return fields[version][PA_DP_LONGITUDE];
    }

    public String getPointAddressDpLatitude(int version) {
        return fields[version][PA_DP_LATITUDE];
    }

    public String getPointAddressRpLongitude(int version) {
        return fields[version][PA_RP_LONGITUDE];
    }

    public String getPointAddressRpLatitude(int version) {
        return fields[version][PA_RP_LATITUDE];
    }

    /**
     * Calls equals on the old value, so it needs non-null entries, which the comparator supplies.
     * An empty string marks an absent value: old "" and new "12.5" give "created", old "3" and new
     * "" give "deleted", and old "3" and new "4" give "updated".
     */
    public String getChange(int field) {
        if (fields[OLD_VERSION][field].equals(fields[NEW_VERSION][field])) {
            return "";
        } else if (fields[OLD_VERSION][field].equals("")) {
            return "created";
        } else if (fields[NEW_VERSION][field].equals("")) {
            return "deleted";
        } else {
            return "updated";
        }
    }

    public ArrayList<String> getChanges() {
        ArrayList<String> result = new ArrayList<String>();
        String fieldResult;
        for (int x = 0; x < 12; x++) {
            // The != test compares references; it holds because getChange returns the same ""
            // literal when nothing changed. Each hit adds an entry such as "Link/Side updated".
            if ((fieldResult = getChange(x)) != "") {
                result.add(fieldNames[x] + " " + fieldResult);
            }
        }
        // When no field changed this returns null rather than an empty list, so callers must check
        // for null.
        if (result.size() == 0) {
            return null;
        }
        return result;
    }

    public String toString() {
        // Shows a result by its LRO ID alone.
        return getLROID();
    }
}
