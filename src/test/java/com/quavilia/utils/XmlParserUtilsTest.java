package com.quavilia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavilia.model.AdContentModel;
import com.quavilia.model.KeyValueModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class XmlParserUtilsTest {

    @Test
    public void parsesAdConfigWithContacts() {
        String xml = "<config><name>Cafe</name><log_id>77</log_id><order_id>5</order_id><type>1</type>"
                + "<cat_id>3</cat_id><content>https://app-server.example/ad.png</content>"
                + "<additional_info>&lt;b&gt;Open&lt;/b&gt;</additional_info><retarg>true</retarg>"
                + "<contacts>phone|+1 555;phone|+1 556;skype|cafe.s;email|a@b.c;web-site|https://cafe.example</contacts>"
                + "</config>";
        AdContentModel ad = new XmlParserUtils().parseXmlConfig(xml.getBytes(StandardCharsets.UTF_8));

        assertEquals("77", ad.getLogId());
        assertEquals("5", ad.getOrderId());
        assertEquals(1, ad.getAdContentType());
        assertEquals("https://app-server.example/ad.png", ad.getAdContentData());
        assertEquals("<b>Open</b>", ad.getAdAdditionalInfo());
        assertEquals("+1 555;+1 556", ad.getAdPhones());
        assertEquals("cafe.s", ad.getAdSkype());
        assertEquals("https://cafe.example", ad.getAdHomepage());
        assertTrue(ad.isAdRetarg());
        assertNull(new XmlParserUtils().parseXmlConfig(new byte[0]));
    }

    @Test
    public void parsesRsaKey() throws IOException {
        String xml = "<RSAKeyValue><Modulus>AQAB1234</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
        KeyValueModel key = new XmlParserUtils().parseXmlKey(xml.getBytes(StandardCharsets.UTF_8));

        assertEquals("AQAB1234", key.getModulus());
        assertEquals("AQAB", key.getExponent());
    }

    @Test(expected = IOException.class)
    public void aTruncatedRsaKeyIsAnIoError() throws IOException {
        new XmlParserUtils().parseXmlKey("<RSAKeyValue><Modulus>AQAB".getBytes(StandardCharsets.UTF_8));
    }
}
