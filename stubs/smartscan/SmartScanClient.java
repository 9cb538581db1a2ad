// Stand-in for the "smart scan" service: an AI service that reads a receipt photo with its
// recognised text and answers one "description;subcategory;price;date" line per item. The service
// can't be had here, so every request fails at once and the caller goes on with the on-device result.
package smartscan;

import android.graphics.Bitmap;

import java.util.List;

public final class SmartScanClient {

    public interface Callback {
        void onResult(String lines);

        void onFailure(Exception e);
    }

    private SmartScanClient() {
    }

    public static void scan(Bitmap image, String text, List<String> subcategories, Callback callback) {
        callback.onFailure(new IllegalStateException("The smart scan service is not available"));
    }
}
