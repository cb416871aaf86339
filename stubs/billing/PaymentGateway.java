// Stand-in for the third-party payment provider (a billing service, not rebuilt): it keeps the last
// request and answers every request unpaid; only a test's own call to setPaying may make it pay.
package billing;

import java.util.Map;

public class PaymentGateway {
    private static boolean paying;
    private static Map<String, Object> lastRequest;

    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static Map<String, Object> getLastRequest() {
        return lastRequest;
    }

    public static boolean pay(Map<String, Object> request) {
        lastRequest = request;
        return paying;
    }
}
