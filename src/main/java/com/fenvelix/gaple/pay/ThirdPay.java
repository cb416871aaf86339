package com.fenvelix.gaple.pay;

import com.fenvelix.gaple.AndroidApi;
import com.fenvelix.gaple.MainActivity;
import com.fenvelix.gaple.bean.PayVOBean;
import com.fenvelix.gaple.facebook.FacebookAnalytics;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.GapleJsonUtils;

import java.util.HashMap;
import java.util.Map;

import billing.PaymentGateway;

/**
 * Hands a payment to the payment provider and tells Lua whether it was paid.
 */
public class ThirdPay {

    public static void Pay(PayVOBean payvo) {
        Map<String, Object> request = new HashMap<>();
        request.put("codaPayKey", payvo.getCodaPayKey());
        request.put("countryCode", payvo.getCoda_country_code());
        request.put("currencyCode", payvo.getCoda_currency_code());
        request.put("webType", payvo.getPaymentWebType());
        request.put("amount", payvo.getProductMoney() * payvo.getProductNumber());
        request.put("orderId", payvo.getOrderID());
        request.put("productId", payvo.getProductId());
        request.put("productName", payvo.getProductname());
        request.put("uid", payvo.getUid());
        boolean paid = PaymentGateway.pay(request);
        ConfigEnv.Log("支付结果:" + paid);
        if (paid) {
            FacebookAnalytics.purchaseHistory(MainActivity.getInstance(), payvo.getProductMoney());
        }
        AndroidApi.toLuaFunC(payvo.getCallBackType(), GapleJsonUtils.Json(paid));
    }
}
