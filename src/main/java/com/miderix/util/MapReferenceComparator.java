/*
 * Reads two versions of a map reference from an XML document and packs them into a
 * MapReferenceResult for comparison. getDifferences finds the Reference element of each version's
 * Map and evaluates twelve shared relative XPath expressions against each one. It then adds the
 * LRO ID, read from the whole document. Any failure, including a missing Reference for either
 * version, yields null.
 */
package com.miderix.util;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class MapReferenceComparator {

    private static XPathFactory xPathFactory = XPathFactory.newInstance();
    private static XPath xPath = xPathFactory.newXPath();
    private static XPathExpression[] valuePaths;


    static {
        try {
            // Entries 0 to 11 follow MapReferenceResult's field index constants and are relative
            // to a Reference node; entry 12 starts with "//", so it searches the whole document.
            valuePaths = new XPathExpression[]{
                    xPath.compile("Link/@pvid"),
                    xPath.compile("Link/Side"),
                    xPath.compile("Link/Spot"),
                    xPath.compile("Link/DisplayPoint/Longitude"),
                    xPath.compile("Link/DisplayPoint/Latitude"),
                    xPath.compile("Link/RoutingPoint/Longitude"),
                    xPath.compile("Link/RoutingPoint/Latitude"),
                    xPath.compile("PointAddress/@pvid"),
                    xPath.compile("PointAddress/DisplayPoint/Longitude"),
                    xPath.compile("PointAddress/DisplayPoint/Latitude"),
                    xPath.compile("PointAddress/RoutingPoint/Longitude"),
                    xPath.compile("PointAddress/RoutingPoint/Latitude"),
                    xPath.compile("//LRO/Identity/LROID"),
            };
        } catch (XPathExpressionException e) {
        }
    }

    public static MapReferenceResult getDifferences(Document document, String oldVersion, String newVersion) {
        try {
            // versions are bound as variables so that quotes in them cannot change the expression
            XPath referenceXPath = xPathFactory.newXPath();
            // A fresh XPath is needed because the resolver captures this call's versions; every
            // variable other than oldVersion resolves to newVersion, and a null version becomes
            // the text "null".
            referenceXPath.setXPathVariableResolver(variable ->
                    "oldVersion".equals(variable.getLocalPart()) ? String.valueOf(oldVersion) : String.valueOf(newVersion));
            XPathExpression[] referencePaths = new XPathExpression[]{
                referenceXPath.compile("//Map[@version=$oldVersion]/Reference"),
                referenceXPath.compile("//Map[@version=$newVersion]/Reference")
            };
            // NODE evaluation returns the first matching Reference in document order, or null when
            // none matches.
            Node[] referenceNodes = new Node[]{
                    (Node) referencePaths[0].evaluate(document, XPathConstants.NODE),
                    (Node) referencePaths[1].evaluate(document, XPathConstants.NODE)
            };
            if (referenceNodes[0] == null || referenceNodes[1] == null) {
                return null;
            }
            // Row 0 holds the old version and row 1 the new, matching OLD_VERSION and NEW_VERSION.
            // Every cell gets a value, with "" for absent ones, so the result holds no null, which
            // getChange relies on.
            String[][] data = new String[2][12];
            for (int node = 0; node < 2; node++) {
                for (int value = 0; value < 12; value++) {
                    if (valuePaths[value].evaluate(referenceNodes[node]) != null) {
                        data[node][value] = valuePaths[value].evaluate(referenceNodes[node]);
                    } else {
                        data[node][value] = "";
                    }
                }
            }

            // create result
            MapReferenceResult result = new MapReferenceResult();
            result.setLROID(valuePaths[12].evaluate(document));
            result.setVersions(oldVersion, newVersion);
            result.setFields(data);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

}
