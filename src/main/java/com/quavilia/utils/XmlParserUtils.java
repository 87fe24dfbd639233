/*
 * Parses two kinds of XML payload into models: an RSAKeyValue document into a KeyValueModel
 * holding Modulus and Exponent, and an ad config document into an AdContentModel. Both go through
 * getDomElement, which builds a DOM with coalescing enabled. Both then read values with getValue,
 * which takes the first element with a given tag and returns its first text or CDATA child.
 * Contacts arrive as one semicolon-separated string of key|value pairs, and parseNodeContacts
 * spreads them over the model's setters.
 */
package com.quavilia.utils;

import android.util.Log;

import com.quavilia.model.AdContentModel;
import com.quavilia.model.KeyValueModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlParserUtils
{
    private final String TAG = getClass().getSimpleName();

    /**
     * Tag of each ad element; the names below are child tags read inside it, and the contacts keys
     * match the left side of each key|value pair.
     */
    private final String KEY_DATA_CONFIG = "config";
    private final String KEY_ID = "id";
    private final String KEY_TYPE = "type";
    private final String KEY_CAT = "cat_id";
    private final String KEY_CONTENT = "content";
    private final String KEY_ADDITIONAL_INFO = "additional_info";
    private final String KEY_DESCRIPTION = "description";
    //contacts
    private final String KEY_PHONE = "phone";
    private final String KEY_SKYPE = "skype";
    private final String KEY_EMAIL = "email";
    private final String KEY_VK = "vkontakte";
    private final String KEY_FACEBOOK = "facebook";
    private final String KEY_TWEETER = "twiter";
    private final String KEY_SITE = "web-site";

    //params
    private final String KEY_VALID_FROM = "valid_from";
    private final String KEY_VALID_TO = "valid_to";
    private final String KEY_CONTACTS = "contacts";
    private final String KEY_SOCIAL = "social";
    private final String KEY_NAME = "name";
    private final String KEY_LOG_ID = "log_id";
    private final String KEY_ORDER_ID = "order_id";
    private final String KEY_RETARG = "retarg";

    // parse key
    private final String KEY_DATA_KEY = "RSAKeyValue";
    private final String KEY_MODULUS = "Modulus";
    private final String KEY_EXPONENT = "Exponent";

    /**
     * Процедура расшифровки ключа из XML в DOMElement
     *
     * @param xml - входной XML, который предстоит парсить
     */
    public KeyValueModel parseXmlKey(byte[] xml) throws IOException
    {
        Document doc;

        // new String(xml) decodes with the platform default charset, unlike parseXmlConfig, which
        // decodes as UTF-8.
        doc = getDomElement(new String(xml));
        // getDomElement logs and returns null on any parse error; that is turned here into an
        // IOException so callers handle a bad key like a failed read.
        if (doc == null) throw new IOException("Malformed RSA key");

        NodeList nodeListKeyVal = doc.getElementsByTagName(KEY_DATA_KEY);
        // Only the first RSAKeyValue element is read; if there is none, getValue catches the
        // resulting NullPointerException and both values come back null.
        Element nodeKeyElement = (Element) nodeListKeyVal.item(0);
        KeyValueModel keyValueModel = new KeyValueModel();
        keyValueModel.setModulus(getValue(nodeKeyElement, KEY_MODULUS));
        keyValueModel.setExponent(getValue(nodeKeyElement, KEY_EXPONENT));

        return keyValueModel;
    }

    /**
     * Процедура расшифровки рекламы из XML в DOMElement
     *
     * @param xml - входной XML, который предстоит парсить
     */
    public AdContentModel parseXmlConfig(byte[] xml)
    {
        Document doc;
        NodeList nodeListKeyVal;
        AdContentModel adContentModel = null;

        try
        {
            // Null or empty input returns null without logging anything.
            if (xml == null || xml.length <= 0) return null;

            doc = getDomElement(new String(xml, "UTF-8"));
            if (doc != null)
            {
                nodeListKeyVal = doc.getElementsByTagName(KEY_DATA_CONFIG);

                // Each config element builds a fresh model that replaces the previous one, so only
                // the last element's data is returned; with no config element the result stays
                // null.
                for (int i = 0; i < nodeListKeyVal.getLength(); i++)
                {
                    adContentModel = new AdContentModel();

                    Element node = (Element) nodeListKeyVal.item(i);
                    adContentModel.setAdName(getValue(node, KEY_NAME));
                    adContentModel.setLogId(getValue(node, KEY_LOG_ID));
                    adContentModel.setOrderId(getValue(node, KEY_ORDER_ID));
                    adContentModel.setAdSocialNetworks(getValue(node, KEY_SOCIAL));
                    adContentModel.setAdValidFrom(getValue(node, KEY_VALID_FROM));
                    adContentModel.setAdValidTo(getValue(node, KEY_VALID_TO));
                    adContentModel.setAdAdditionalInfo(getValue(node, KEY_ADDITIONAL_INFO));
                    adContentModel.setAdDescription(getValue(node, KEY_DESCRIPTION));
                    // Integer.valueOf throws NumberFormatException for a missing or non-numeric
                    // type, and the outer catch then returns null for the whole document.
                    adContentModel.setAdContentType(Integer.valueOf(getValue(node, KEY_TYPE)));
                    adContentModel.setAdContentCategory(getValue(node, KEY_CAT));
                    adContentModel.setDownloadedTime(System.currentTimeMillis());
                    String strContacts = getValue(node, KEY_CONTACTS);
                    parseNodeContacts(strContacts, adContentModel);
                    adContentModel.setAdContentData(getValue(node, KEY_CONTENT));
                    // Boolean.valueOf yields true only for "true" in any letter case; a missing
                    // retarg becomes false.
                    adContentModel.setAdRetarg(Boolean.valueOf(getValue(node,KEY_RETARG)));
                }
            }
        } catch (Exception e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
            adContentModel = null;
        }
        return adContentModel;
    }

    /**
     * Парсинг данных контактной информации рекламы, хранящейся в формате phone|+7 000 000-00-00;skype|name
     *
     * @param strContacts - строка контактной информации
     * @param adContentModel
     */
    private void parseNodeContacts(String strContacts, AdContentModel adContentModel)
    {
        // A null contacts string leaves every contact field of the model untouched.
        if(strContacts != null)
        {
            // Example: "phone|+7 000;phone|+7 111;skype|name" gives phones "+7 000;+7 111" and
            // skype "name".
            String[] strKeys = strContacts.split(";");
            String adPhones = "";
            for (String str : strKeys)
            {
                // The pipe is escaped because split takes a regex; an entry without a pipe has
                // length 1 and is skipped by the length checks, and any part after a second pipe
                // is ignored.
                String[] subIdStr = str.split("\\|");

                if (subIdStr[0].equals(KEY_PHONE))
                {
                    if(subIdStr.length > 1)
                    {
                        // Several phone entries are joined with ";", unlike the other keys.
                        if(adPhones.length() > 0){ adPhones += ";"; }
                        adPhones += subIdStr[1];
                    }
                    continue;
                }

                // For the remaining keys each setter overwrites, so the last occurrence wins;
                // unknown keys are ignored.
                if (subIdStr[0].equals(KEY_SITE))
                {
                    if(subIdStr.length > 1)
                    adContentModel.setAdHomepage(subIdStr[1]);
                    continue;
                }

                if (subIdStr[0].equals(KEY_SKYPE))
                {
                    if(subIdStr.length > 1)
                    adContentModel.setAdSkype(subIdStr[1]);

                    continue;
                }

                if (subIdStr[0].equals(KEY_EMAIL))
                {
                    if(subIdStr.length > 1)
                    adContentModel.setAdEmail(subIdStr[1]);

                    continue;
                }

                if (subIdStr[0].equals(KEY_VK))
                {
                    if(subIdStr.length > 1)
                    adContentModel.setAdVkontakte(subIdStr[1]);

                    continue;
                }

                if (subIdStr[0].equals(KEY_TWEETER))
                {
                    if(subIdStr.length > 1)
                    adContentModel.setAdTwitter(subIdStr[1]);

                    continue;
                }

                if (subIdStr[0].equals(KEY_FACEBOOK))
                {
                    if(subIdStr.length > 1)
                    adContentModel.setAdFacebook(subIdStr[1]);

                    continue;
                }
            }

            // setAdPhones is called only when at least one number was found.
            if(adPhones.length() > 0) {adContentModel.setAdPhones(adPhones);}
        }
    }


    private Document getDomElement(String xml)
    {
        Document doc;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Coalescing merges CDATA sections into the surrounding text, so getElementValue sees one
        // text node.
        dbf.setCoalescing(true);

        try
        {
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The string is turned back into bytes with the platform default charset before the
            // parser reads it.
            doc = db.parse(new ByteArrayInputStream(xml.getBytes()));
        } catch (ParserConfigurationException e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        } catch (SAXException e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        } catch (IOException e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
        return doc;
    }

    /**
     * Является процедурой упрощения получения элемента по заданному ключу. Уменьшает кол-во кода для получения значения
     *
     * @param node       - Дочерний узел nodes
     * @param tagElement - тэг элемента
     * @return строка
     */
    private String getValue(Element node, String tagElement)
    {
        String str = null;
        try
        {
            // getElementsByTagName searches all descendants in document order, so a nested element
            // with the same tag can be picked if it appears first.
            NodeList nl = node.getElementsByTagName(tagElement);
            // item(0) is null when no element matches, and getElementValue then returns null.
            if (nl != null) str = getElementValue(nl.item(0));
        } catch (Exception e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
        } finally
        {
            // Returning from finally yields str, null after a failure, and suppresses any
            // exception from the try block.
            return str;
        }
    }

    /**
     * Получение значения из дочерних узлов, корневых тагов
     */
    private String getElementValue(Node elem)
    {
        Node child;
        if (elem != null)
        {
            if (elem.hasChildNodes())
            {
                // Only the first text or CDATA child is returned: <name>abc</name> gives "abc",
                // while an element with only element children gives null.
                for (child = elem.getFirstChild(); child != null; child = child.getNextSibling())
                {
                    if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
                    {
                        return child.getNodeValue();
                    }
                }
            }
        }
        return null;
    }

}
