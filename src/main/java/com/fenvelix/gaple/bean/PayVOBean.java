/*
 * Holds one purchase's details for a payment flow and turns numeric codes into the values that
 * payment requests use. Plain accessors hold product, price, user and order data.
 * getCoda_country_code and getCoda_currency_code return 360 for currencyType 1 and 458 for 2 or 3;
 * getPaymentWebType maps paymentRootType 2, 3, 4 and 6 to fixed channel ids. Each of these falls
 * back to its stored field for other values. getCodaPayKey picks a key string from paymentSmsType,
 * sometimes narrowed by paymentRootType or ConfigEnv.getDebug(), and writes it into codaPayKey
 * before returning it. Because of this, set currencyType, paymentRootType and paymentSmsType
 * before reading the derived getters.
 */
package com.fenvelix.gaple.bean;

import com.fenvelix.gaple.util.ConfigEnv;

public class PayVOBean {
    private int productNumber;
    private double productMoney;
    private String productId;// 购买商品名称
    private String productname;// 角色名称
    /**
     * currencyType drives both coda code getters; values 1, 2 and 3 override whatever codes were
     * stored.
     */
    private int currencyType;
    private int callBackType; // 1: paypal 2:web   3 sms
    /**
     * paymentSmsType selects the branch in getCodaPayKey. Values with no matching case leave
     * codaPayKey as it was.
     */
    private int paymentSmsType; // 验证
    /**
     * paymentRootType is read by getPaymentWebType and by getCodaPayKey cases 2, 6, 7 and 8, where
     * 2 and 13 choose between two keys.
     */
    private int paymentRootType; // 网页 和 验证
    private int paymentWebType;// 渠道id
    /**
     * This field is public, so reading it directly skips the currencyType override that its getter
     * applies.
     */
    public short coda_country_code; // 地区
    public short coda_currency_code;
    private int uid;//角色id
    private String orderID;
    /**
     * codaPayKey is written both by its setter and by getCodaPayKey. A getter call with a matched
     * case overwrites what the setter stored.
     */
    private String  codaPayKey; // 验证ID

    /**
     * These ids are returned by getPaymentWebType in place of the stored paymentWebType.
     */
    private final static int INDOSAT_WAP = 220; // Indosat（印尼 网页邮件） WAP支付
    private final static int TELKOMSEL_WAP = 223;//  Telkomsel（印尼）WAP支付
    private final static int MAXIS_WAP = 224;//  Maxis WAP支付
    private final static int CELCOM_WAP = 227;//  （Malaysia）
    // 签名key
    private static String API_KEY_CELCOM 		= "YOUR_API_KEY_CELCOM";		        // Celcom（Malaysia）
    private static String API_KEY_INDOSAT 		= "YOUR_API_KEY_INDOSAT";		        // Indosat
    private static String API_KEY_TELKOMSEL 	= "YOUR_API_KEY_TELKOMSEL";		    // Telkomsel
    /**
     * API_KEY_THREE is returned by getCodaPayKey for paymentSmsType 4.
     */
    private static String API_KEY_THREE 		= "YOUR_API_KEY_THREE";		        // Three Hutchinson
    private static String API_KEY_XL 			= "YOUR_API_KEY_XL";		            // XL
    /**
     * API_KEY_DIGI is returned for paymentSmsType 11.
     */
    private static String API_KEY_DIGI 			= "YOUR_API_KEY_DIGI";		        // Digi
    /**
     * API_KEY_MAXIS is returned for paymentSmsType 10.
     */
    private static String API_KEY_MAXIS 		= "YOUR_API_KEY_MAXIS";		        // Maxis

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public short getCoda_country_code() {
        // For example, currencyType 2 returns 458 and ignores the stored value; currencyType 0 or
        // 4 returns coda_country_code as set.
        if(currencyType == 1){
            return 360;
        }else if(currencyType == 2 || currencyType == 3 ){
            return 458;
        }
        return coda_country_code;
    }

    public void setCoda_country_code(short coda_country_code) {
        this.coda_country_code = coda_country_code;
    }

    public short getCoda_currency_code() {
        // This follows the same rule as the country code getter, so for currencyType 1 to 3 both
        // getters return the same number.
        if(currencyType == 1){
            return 360;
        }else if(currencyType == 2 || currencyType == 3 ){
            return 458;
        }
        return coda_currency_code;
    }

    public void setCoda_currency_code(short coda_currency_code) {
        this.coda_currency_code = coda_currency_code;
    }

    public int getCallBackType() {
        return callBackType;
    }

    public void setCallBackType(int callBackType) {
        this.callBackType = callBackType;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getPaymentRootType() {
        return paymentRootType;
    }

    public void setPaymentRootType(int paymentRootType) {
        this.paymentRootType = paymentRootType;
    }

    public int getPaymentSmsType() {
        return paymentSmsType;
    }

    public void setPaymentSmsType(int paymentSmsType) {
        this.paymentSmsType = paymentSmsType;
    }

    public int getPaymentWebType() {
        // For example, paymentRootType 3 gives MAXIS_WAP (224), while paymentRootType 5 returns
        // the stored paymentWebType.
        if(paymentRootType == 2){
            return INDOSAT_WAP;
        }else if(paymentRootType == 3){
            return MAXIS_WAP;
        }else if(paymentRootType == 4){
            return TELKOMSEL_WAP;
        }else if(paymentRootType == 6){
            return CELCOM_WAP;
        }
        return paymentWebType;
    }

    public void setPaymentWebType(int paymentWebType) {
        this.paymentWebType = paymentWebType;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(double productMoney) {
        this.productMoney = productMoney;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getCodaPayKey() {
        // The chosen key is stored in the field, not just returned, so the result depends on
        // earlier calls when no assignment happens. For example, paymentSmsType 6 with
        // paymentRootType 13 gives "ID_ALFAMART".
        switch(paymentSmsType){
            case 1: // Indonesia telkoms 短信验证
                codaPayKey = "telkomsel_airtime";// 验证
                break;
            case 2: // Indonesia indosat 邮件和短信验证
                // A paymentRootType other than 2 or 13 assigns nothing, so the previous codaPayKey
                // is returned, which is null if it was never set. The same holds for cases 6, 7
                // and 8.
                if(paymentRootType == 2){ // 话费
                    codaPayKey = "indosat_airtime";// 验证
                }else if(paymentRootType == 13){ // go pay
                    codaPayKey = "ID_INDOSAT";
                }
                break;
            case 3: // Indonesia XL 短信验证
                codaPayKey = "xl_airtime";// 验证
                break;
            case 4: // three
                codaPayKey = API_KEY_THREE;
                break;
            case 5: // 银行转账
                codaPayKey = "bank_transfer";// 验证
                break;
            case 6: // Indonesia alfaMart 邮件和短信验证
                if(paymentRootType == 2){ // 话费
                    codaPayKey = "alfamart_otc";// 验证
                }else if(paymentRootType == 13){ // go pay
                    codaPayKey = "ID_ALFAMART";
                }
                break;
            case 7: // Indonesia indomaret 邮件和短信验证
                if(paymentRootType == 2){ // 话费
                    codaPayKey = "indomaret_otc";// 验证
                }else if(paymentRootType == 13){ // go pay
                    codaPayKey = "ID_IPAYMENT";
                }

                break;
            case 8: // indonesian DOKU-Wallet
                if(paymentRootType == 2){ // 话费
                    codaPayKey = "doku_wallet";// 验证
                }else if(paymentRootType == 13){ // go pay
                    codaPayKey = "ID_DOKU_WALLET";
                }

                break;
            case 10: // 马来  Maxis ( Malaysia)
                codaPayKey = API_KEY_MAXIS;
                break;
            case 11: // 马来  DiGi ( Malaysia)
                codaPayKey = API_KEY_DIGI; // 短信支付
                break;
            case 12:
                codaPayKey = "ID_GOPAY"; // Indonesia go pay
                break;
            case 19: // three airtime
                codaPayKey = "three_airtime";
                break;
            case 20: // bank_transfer 银行转账
                codaPayKey = "bank_transfer";
                break;
            case 21: // Ovo
                codaPayKey = "ovo_wallet";
                break;
            case 23: // Mobile Banking 银行卡
                codaPayKey = "bank_transfer";//银行卡
                break;
            case 24: // smart airtime
                codaPayKey = "smart_airtime";
                break;
            case 25: //Telkomsel
                // Cases 25 to 30 pick their key from ConfigEnv.getDebug(), so a debug build and a
                // release build send different keys for the same payment type.
                if(ConfigEnv.getDebug()){
                    codaPayKey = "E_WALLET"; // 测试环境
                }else {
                    codaPayKey = "ID_TELKOMSEL";// 正式环境
                }
                break;
            case 26: // XL
                if(ConfigEnv.getDebug()){
                    codaPayKey = "OTC_NON_BANK"; // 测试环境
                }else {
                    codaPayKey = "ID_XL";// 正式环境
                }
                break;
            case 27:
                if(ConfigEnv.getDebug()){
                    codaPayKey = "BANK_TRANSFER"; // 测试环境
                }else {
                    codaPayKey = "ID_HCPT";// 正式环境
                }
                break;
            case 28:
                if(ConfigEnv.getDebug()){
                    codaPayKey = "VOUCHER"; // 测试环境  其他
                }else {
                    codaPayKey = "BANK_TRANSFER";// 正式环境
                }
                break;
            case 29: // 印尼 internet banking
                if(ConfigEnv.getDebug()){
                    codaPayKey = "INTERNET"; // 测试环境
                }else {
                    // Both branches yield "INTERNET", so case 29 does not depend on the debug
                    // flag.
                    codaPayKey = "INTERNET";// 正式环境
                }
                break;
            case 30: // 印尼 internet mobile
                if(ConfigEnv.getDebug()){
                    codaPayKey = "MOBILE"; // 测试环境
                }else {
                    codaPayKey = "CREDIT_CARD";// 正式环境
                }
                break;
            case 31: // 印尼 两个都可以使用
                codaPayKey = "ID_UNIPIN_VOUCHER";
                break;
            case 32: // 印尼 两个都可以使用
                codaPayKey = "ID_UP_GIFTCARD";
                break;
            case 33:
                codaPayKey = "E_WALLET";
                break;
            case 34:
                codaPayKey = "ID_OVO";// ovo
                break;
            // Values with no case, such as 0, 9 or 22, fall here and return whatever codaPayKey
            // already holds.
            default:
                break;
        }
        return codaPayKey;
    }

    public void setCodaPayKey(String codaPayKey) {
        // A value set here lasts only until getCodaPayKey runs with a matched paymentSmsType.
        this.codaPayKey = codaPayKey;
    }
}
