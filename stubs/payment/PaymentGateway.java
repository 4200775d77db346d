/* Stand-in for the payment service that MainActivity.recharg hands an amount to; a billing service is not rebuilt
   here. It answers unpaid, later and on the main thread as a payment screen would; only a test's own call to
   setPaid makes it pay. */
package payment;

import android.os.Handler;
import android.os.Looper;

public class PaymentGateway {
    private static boolean paid;

    public interface Callback {
        void onResult(boolean paid);
    }

    public static void setPaid(boolean paid) {
        PaymentGateway.paid = paid;
    }

    public static void pay(String amount, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(paid));
    }
}
