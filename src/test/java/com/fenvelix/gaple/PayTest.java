package com.fenvelix.gaple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvelix.gaple.bean.PayVOBean;
import com.fenvelix.gaple.util.ConfigEnv;

import billing.PaymentGateway;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class PayTest extends GapleTestBase {
    private static final String ORDER = "{\"price\":\"0.99\",\"productname\":\"Coins\",\"rechargeType\":\"1\","
            + "\"productID\":\"76\",\"TradeClassId\":\"2\",\"moneyType\":\"1\",\"orderid\":\"A1\",\"uid\":7}";

    @Test
    public void payAnswersUnpaidUnlessTheProviderPays() {
        AndroidApi.thirdPartyPay(ORDER, 5);
        assertEquals(Collections.singletonList("{\"result\":false}"), lua(5));
        Map<String, Object> request = PaymentGateway.getLastRequest();
        assertEquals("telkomsel_airtime", request.get("codaPayKey"));
        // The casts matter: assertEquals on Objects compares boxed values, and a Short never
        // equals an Integer, so these pin the request map's value types (short codes, int
        // webType).
        assertEquals((short) 360, request.get("countryCode"));
        assertEquals((short) 360, request.get("currencyCode"));
        assertEquals(220, request.get("webType"));
        // orderid and price from ORDER come through as orderId and a Double amount of 0.99.
        assertEquals("A1", request.get("orderId"));
        assertEquals(0.99, (Double) request.get("amount"), 1e-9);
        assertTrue(logs("AppEventsLogger", "purchase").isEmpty());

        PaymentGateway.setPaying(true);
        // The finally puts the static flag back, so a throwing call cannot leave later tests with
        // a paying gateway.
        try {
            AndroidApi.thirdPartyPay(ORDER, 6);
        } finally {
            PaymentGateway.setPaying(false);
        }
        assertEquals(Collections.singletonList("{\"result\":true}"), lua(6));
        assertEquals(Collections.singletonList(" 0.99 USD"), logs("AppEventsLogger", "purchase"));
    }

    @Test
    public void requestRules() {
        PayVOBean pay = new PayVOBean();
        pay.setPaymentSmsType(2);
        pay.setPaymentRootType(5);
        assertNull(pay.getCodaPayKey());
        pay.setPaymentRootType(13);
        assertEquals("ID_INDOSAT", pay.getCodaPayKey());
        pay.setPaymentSmsType(99);
        assertEquals("ID_INDOSAT", pay.getCodaPayKey());
        pay.setPaymentSmsType(4);
        assertEquals("YOUR_API_KEY_THREE", pay.getCodaPayKey());
        pay.setPaymentSmsType(25);
        ConfigEnv.setDebug(true);
        assertEquals("E_WALLET", pay.getCodaPayKey());
        ConfigEnv.setDebug(false);
        assertEquals("ID_TELKOMSEL", pay.getCodaPayKey());

        // The 608 codes set first are replaced by setCurrencyType, and country and currency always
        // agree: 1 gives 360, 2 and 3 give 458, and 9 gives 608.
        pay.setCoda_country_code((short) 608);
        pay.setCoda_currency_code((short) 608);
        int[][] codes = {{1, 360}, {2, 458}, {3, 458}, {9, 608}};
        for (int[] code : codes) {
            pay.setCurrencyType(code[0]);
            assertEquals(code[1], pay.getCoda_country_code());
            assertEquals(code[1], pay.getCoda_currency_code());
        }
        // Root types 2, 3, 4 and 6 give 220, 224, 223 and 227 in place of the 300 set here. Root 1
        // comes last and gives back the 300.
        pay.setPaymentWebType(300);
        int[][] web = {{2, 220}, {3, 224}, {4, 223}, {6, 227}, {1, 300}};
        for (int[] type : web) {
            pay.setPaymentRootType(type[0]);
            assertEquals(type[1], pay.getPaymentWebType());
        }
    }
}
