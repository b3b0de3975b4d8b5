package com.jetbrains.net.client;

import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Reads the account hub's XML responses: their {@code responseCode} and {@code message} elements. */
final class ResponseParser {
    private ResponseParser() {
    }

    static AbstractResponse parse(String response, long key) throws ApiException {
        Element root = root(response);
        if (root == null) {
            throw new ApiException("The response is not well-formed XML");
        }
        return new AbstractResponse(code(root), text(root, "message"));
    }

    static ResponseCode parseResponseCode(String response, long key) {
        Element root = root(response);
        return root == null ? null : code(root);
    }

    static String parseMessage(long key, String response) {
        Element root = root(response);
        return root == null ? null : text(root, "message");
    }

    private static ResponseCode code(Element root) {
        String name = text(root, "responseCode");
        for (ResponseCode code : ResponseCode.values()) {
            if (code.name().equals(name)) {
                return code;
            }
        }
        return null;
    }

    private static String text(Element root, String name) {
        NodeList nodes = root.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    private static Element root(String response) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(response))).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            return null;
        }
    }
}
